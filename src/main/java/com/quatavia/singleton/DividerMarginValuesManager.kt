/*
 * Reads three dimension sizes in pixels from the app resources once. It exposes them, together
 * with PaddingInfo and DividerInfo objects built from them, as shared values for list decorators.
 * getInstance creates the single instance on its first call and reuses it afterwards. The sizes
 * therefore come from the resources of the context passed on that first call.
 */
package com.quatavia.singleton

import android.content.Context
import android.content.res.Resources
import com.quatavia.R
import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.PaddingInfo

class DividerMarginValuesManager private constructor(
    resources: Resources
){
    companion object {
        private var privateInstance: DividerMarginValuesManager? = null

        fun getInstance(context: Context): DividerMarginValuesManager {
            return privateInstance ?: DividerMarginValuesManager(context.resources).apply {
                privateInstance = this
            }
        }
    }

    /** -- dimens used for divider info --*/
    val defaultMargin = resources.getDimensionPixelSize(R.dimen.default_details_margin)
    val defaultMarginHalf = resources.getDimensionPixelSize(R.dimen.default_details_margin_half)
    val defaultMarginClose =
        resources.getDimensionPixelSize(R.dimen.profile_items_top_margin_close)
    /**
     * These are declared after the margins because Kotlin initializes properties in order; if
     * moved above them, they would read 0.
     */
    val defaultTopPadding = PaddingInfo(0, defaultMarginHalf, 0, 0)
    val bigTopPadding = PaddingInfo(0, defaultMargin, 0, 0)
    val closeTopPadding = PaddingInfo(0, defaultMarginClose, 0, 0)
    val defaultHorizontalPadding = PaddingInfo(defaultMargin, 0, defaultMargin, 0)
    val dividerFull = DividerInfo(0, 0)
    val dividerLeftDefault = DividerInfo(defaultMargin, 0)
    val dividerLeftDefaultTop = DividerInfo(defaultMargin, 0, false, true)
}
