/*
 * Sleep report row with all fields nullable, where the type code chooses the row's icon.
 */
package com.quatavia.activities

import com.quatavia.R
import java.util.Date

data class SleepReportItem(
    val date: Date?,
    val start: Date?,
    val end: Date?,
    val type: String?,
    val duration: String?,
    val typeCode: Int?,
) {
    companion object {
        const val TYPE_SLEEP_CHECK = 3
    }

    /**
     * Returns the time icon only when typeCode equals TYPE_SLEEP_CHECK (3); a null code or any
     * other code gets the star icon.
     */
    fun getIcon(): Int {
        return if (typeCode == TYPE_SLEEP_CHECK) {
            R.drawable.ic_sleep_icon_time
        } else {
            R.drawable.ic_sleep_icon_star
        }
    }
}
