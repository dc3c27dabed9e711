// Stand-in for Play services' Task: an already finished result or failure, called members only.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

/**
 * Holds either a result or an exception. Listeners run later on the main thread, never inside the
 * add call, so code after the add runs before them.
 */
class Task<T> internal constructor(private val result: T?, private val exception: Exception?) {

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        if (exception == null) {
            @Suppress("UNCHECKED_CAST")
            post { listener.onSuccess(result as T) }
        }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let { e -> post { listener.onFailure(e) } }
        return this
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
