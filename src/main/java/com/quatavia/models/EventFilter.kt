/*
 * Lists the event filters, each with a title string resource and a display color, plus checks for
 * the ALL and CLOSED cases.
 */
package com.quatavia.models

import android.graphics.Color
import androidx.annotation.StringRes
import com.quatavia.R

enum class EventFilter(@StringRes val titleId: Int) {
    ALL(R.string.bm_filter_all),

    SCHEDULE(R.string.bm_filter_schedule),

    ATTENDANCE(R.string.bm_filter_attendance),

    ABSENCES(R.string.bm_filter_absences),

    AVAILABLE(R.string.bm_filter_available),
    BOOKED(R.string.bm_filter_booked),
    CLOSED(R.string.bm_filter_closed);

    /**
     * Computed on each access: ALL is plain black, and every other filter takes its matching
     * BookMeColors constant.
     */
    val color get() = when (this) {
        ALL -> Color.BLACK
        SCHEDULE -> BookMeColors.BOOK_ME_COLOR_SCHEDULE
        ATTENDANCE -> BookMeColors.BOOK_ME_COLOR_ATTENDANCE
        ABSENCES -> BookMeColors.BOOK_ME_COLOR_ABSENCE
        AVAILABLE -> BookMeColors.BOOK_ME_COLOR_AVAILABLE
        BOOKED -> BookMeColors.BOOK_ME_COLOR_BOOKED
        CLOSED -> BookMeColors.BOOK_ME_COLOR_CLOSED
    }

    fun isAll() = this == ALL
    fun isClosed() = this == CLOSED
}
