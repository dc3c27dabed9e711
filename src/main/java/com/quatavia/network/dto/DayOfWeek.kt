/*
 * Lists the seven weekdays from Monday to Sunday, each holding a string resource id for its short
 * label.
 */
package com.quatavia.network.dto

import com.quatavia.R

enum class DayOfWeek(val shortName: Int) {
    MONDAY(R.string.dow_short_monday),
    TUESDAY(R.string.dow_short_tuesday),
    WEDNESDAY(R.string.dow_short_wednesday),
    THURSDAY(R.string.dow_short_thursday),
    FRIDAY(R.string.dow_short_friday),
    SATURDAY(R.string.dow_short_saturday),
    SUNDAY(R.string.dow_short_sunday)
}
