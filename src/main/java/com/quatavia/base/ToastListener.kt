/*
 * Declares toast display from a string or a string resource, with long duration by default, and a
 * hideToast call restricted to the main thread.
 */
package com.quatavia.base

import android.widget.Toast

import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.UiThread

interface ToastListener {
    @UiThread
    fun showToast(message: String, toastDuration: Int = Toast.LENGTH_LONG)

    @UiThread
    fun showToast(@StringRes messageId: Int, toastDuration: Int = Toast.LENGTH_LONG)

    @MainThread
    fun hideToast()
}
