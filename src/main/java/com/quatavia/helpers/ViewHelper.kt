/*
 * Companion helpers that set the start, top, or both start and end margins of a view without
 * needing an instance.
 */
package com.quatavia.helpers

import android.view.View
import android.view.ViewGroup

/**
 * Each update changes only the named margins, and only when the view's layout params carry
 * margins.
 */
class ViewHelper {
    companion object {
        fun updateStartMargin(view: View, margin: Int) {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.marginStart = margin
            // Assigning the edited params back makes the view lay out again; start and end swap
            // sides in right-to-left layouts.
            view.layoutParams = params
        }

        fun updateTopMargin(view: View, margin: Int) {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.topMargin = margin
            view.layoutParams = params
        }

        fun updateHorizontalMargins(view: View, margin: Int) {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.marginStart = margin
            params.marginEnd = margin
            view.layoutParams = params
        }
    }
}
