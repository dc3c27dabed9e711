/*
 * Filter choices for the activities list: three preset periods, or a custom range given by a start
 * date and an end date.
 */
package com.quatavia.activities

import java.util.Date

sealed class Period : ActivitiesFilter() {
    object Today : Period()
    object Week : Period()
    object Month : Period()
    data class Custom(
        val start: Date,
        val end: Date,
    ) : Period()
}
