/*
 * Shared booking colour constants, each parsed once by Color.parseColor into an ARGB int when the
 * companion object first loads.
 */
package com.quatavia.models

import android.graphics.Color

class BookMeColors {

    companion object {
        val BOOK_ME_COLOR_SCHEDULE = Color.parseColor("#ffab1c")
        val BOOK_ME_COLOR_ATTENDANCE = Color.parseColor("#72c43a")
        val BOOK_ME_COLOR_ABSENCE = Color.parseColor("#ff5c33")

        val BOOK_ME_COLOR_AVAILABLE = Color.parseColor("#cbf1f8")
        val BOOK_ME_COLOR_BOOKED = Color.parseColor("#00adde")
        val BOOK_ME_COLOR_CLOSED = Color.parseColor("#bababa")
    }

}
