/*
 * Static helpers, callable from Java through @JvmStatic, for ending RxJava subscriptions, showing
 * and hiding the soft keyboard, setting view visibility and margins, and checking email text. Each
 * keyboard helper looks up the InputMethodManager from the given context or activity and does
 * nothing when the activity is null or the service lookup fails the cast. The top-level extension
 * lets Kotlin callers write view.updateViewVisibility(flag) and goes through the same companion
 * method.
 */
package com.quatavia.helpers

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class CommonHelper {
    companion object {
        @JvmStatic
        fun unsubscribeDisposable(disposable: Disposable?) {
            // The comparison with false is false for a null disposable, so null and already
            // disposed ones are both skipped.
            if (disposable?.isDisposed == false) {
                disposable.dispose()
            }
        }

        @JvmStatic
        fun unsubscribeDisposeBag(disposeBag: CompositeDisposable) {
            // clear() disposes every member but leaves the bag open for new additions, unlike
            // dispose().
            disposeBag.clear()
        }

        /**
         * True when there is nothing running: no disposable yet, or it has finished or been
         * disposed. Callers use it as "a new request may start".
         */
        @JvmStatic
        fun isDisposed(disposable: Disposable?): Boolean {
            return disposable?.isDisposed ?: true
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            val inputMethodManager = activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }

        @JvmStatic
        fun hideKeyboardFrom(context: Context, view: View) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun showKeyboard(activity: Activity?, view: View) {
            view.requestFocus()
            val inputMethodManager = activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun updateViewVisibility(view: View, visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden view gives up its space in the layout.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.setMargins(left, top, right, bottom)
                // Editing the params in place does not lay the view out again, so a layout is
                // requested; views without margin params are left unchanged.
                view.requestLayout()
            }
        }

        @JvmStatic
        fun isValidEmail(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }
}

fun View.updateViewVisibility(visible: Boolean) {
    CommonHelper.updateViewVisibility(this, visible)
}
