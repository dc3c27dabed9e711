/*
 * Holds shared OffsetsInfo presets built from dimension resource ids: horizontal, vertical,
 * top-only, half-top and all-sides margins. Each preset is a single instance held by the object,
 * so every user gets the same value.
 */
package com.quatavia.adapter.decorators

import com.quatavia.R

object OffsetConstants {

    val defaultHorizontal = OffsetsInfo(
        left = R.dimen.default_details_margin,
        right = R.dimen.default_details_margin
    )

    val defaultVertical = OffsetsInfo(
        top = R.dimen.default_details_margin,
        bottom = R.dimen.default_details_margin
    )

    val defaultTop = OffsetsInfo(
        top = R.dimen.default_details_margin
    )

    val defaultHalfTop = OffsetsInfo(
        top = R.dimen.default_details_margin_half
    )

    val defaultAll = OffsetsInfo(
        left = R.dimen.default_details_margin,
        top = R.dimen.default_details_margin,
        right = R.dimen.default_details_margin,
        bottom = R.dimen.default_details_margin
    )

}
