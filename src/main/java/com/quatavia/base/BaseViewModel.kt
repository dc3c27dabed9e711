/*
 * Gives view models a coroutine scope on the IO dispatcher and a bag for Rx disposables, both torn
 * down in onCleared.
 */
package com.quatavia.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.quatavia.helpers.CommonHelper

import io.reactivex.rxjava3.disposables.CompositeDisposable

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private var viewModelJob: CompletableJob = Job()
    internal val viewModelScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    internal val viewModelBag = CompositeDisposable()

    override fun onCleared() {
        CommonHelper.unsubscribeDisposable(viewModelBag)
        // Cancelling the job cancels every coroutine started in viewModelScope; subclasses that
        // override onCleared must still call super.
        viewModelJob.cancel()
        super.onCleared()
    }

}
