/*
 * Two LiveData helpers: one sets a value only when it differs by equals, so observers are not
 * notified for an unchanged value; the other passes on a single change and then unregisters
 * itself.
 */
package com.quatavia.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<T>.changeValueIfDiffer(newValue: T) {
    if (this.value != newValue) {
        this.value = newValue
    }
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}
