/*
 * Caches the primary HH color from resources in a companion field, so it is looked up once per
 * process.
 */
package com.quatavia.helpers

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.quatavia.R

class ColorHelper {
    companion object {
        @ColorInt
        private var primaryHhColor: Int? = null

        @ColorInt
        fun getPrimaryHh(context: Context?): Int {
            if (primaryHhColor == null)
                context?.let {
                    primaryHhColor = ContextCompat.getColor(context, R.color.colorPrimaryHH)
                }

            // Until a non-null context arrives, the result is transparent.
            return primaryHhColor ?: Color.TRANSPARENT
        }
    }


}
