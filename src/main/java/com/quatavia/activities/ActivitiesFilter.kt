/*
 * Describes which activities to show: a date period or the latest N entries. Latest gives null
 * dates and a page limit, while every Period gives dates and a null limit; Today, Week and Month
 * read the clock anew on each call, so two calls can return different dates.
 */
package com.quatavia.activities

import com.quatavia.helpers.DateHelper
import java.util.Date

sealed class ActivitiesFilter {

    fun startDate() = when(this) {
        is Period.Custom -> start
        Period.Today -> Date()
        Period.Week -> DateHelper.getStripedWeekStartDate(Date())
        Period.Month -> DateHelper.getStripedMonthStartDate(Date())
        is Latest -> null
    }

    fun endDate() = when(this) {
        is Period.Custom -> end
        Period.Today,
        Period.Week,
        Period.Month -> Date()
        is Latest -> null
    }

    fun pageLimit(): Int? = when(this) {
        is Latest -> number
        else -> null
    }

    sealed class Period : ActivitiesFilter(){

        data class Custom(val start: Date, val end: Date) : Period()

        object Today : Period()

        object Week : Period()

        object Month : Period()
    }

    sealed class Latest(val number: Int) : ActivitiesFilter(){
        /**
         * Latest5 is also the filter given by the dialog's no-argument constructor.
         */
        object Latest5 : Latest(5)
        object Latest10 : Latest(10)
    }
}
