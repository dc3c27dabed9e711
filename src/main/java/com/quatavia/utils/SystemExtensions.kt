/*
 * Looks up the current theme's selectableItemBackground attribute and returns its resource id.
 */
package com.quatavia.utils

import android.content.Context
import android.util.TypedValue
import com.quatavia.R

fun Context.selectableItemBackground(): Int {
    val outValue = TypedValue()
    // Passing true follows references down to the final resource.
    theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    return outValue.resourceId
}
