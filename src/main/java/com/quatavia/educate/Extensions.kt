/*
 * Shortcuts for showing or hiding a view, reading a color resource, and reacting only to new tab
 * selections.
 */
package com.quatavia.educate

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also gives up the view's layout space, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * ContextCompat resolves the color against this context's theme.
 */
@ColorInt
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Calls the block with the newly selected tab's position; reselecting or leaving a tab does not.
 */
fun TabLayout.onTabSelected(block: (position: Int) -> Unit) {
    // Each call adds another listener and none is removed, so two calls run both blocks.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            block(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
}
