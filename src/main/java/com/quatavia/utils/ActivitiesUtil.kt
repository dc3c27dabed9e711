/*
 * Builds the label shown for an activities filter. Latest and the fixed periods read a string
 * resource. A custom period is shown as its formatted start and end dates. The when is used as an
 * expression, so every filter case must be handled.
 */
package com.quatavia.utils

import android.content.Context
import com.quatavia.R
import com.quatavia.activities.ActivitiesFilter
import com.quatavia.activities.ActivitiesFilter.Latest
import com.quatavia.activities.ActivitiesFilter.Period
import com.quatavia.helpers.format

object ActivitiesUtil {

    fun getFilterText(context: Context, filter: ActivitiesFilter): String =
        when (filter) {
            is Latest -> context.getString(R.string.activities_filter_latest)
            Period.Today -> context.getString(R.string.activities_filter_period_today)
            Period.Week -> context.getString(R.string.activities_filter_period_week)
            Period.Month -> context.getString(R.string.activities_filter_period_month)
            is Period.Custom -> customRange(filter)
        }

    /**
     * Both ends use the same pattern: abbreviated month, two-digit day and four-digit year, joined
     * by " - ".
     */
    private fun customRange(filter: Period.Custom): String {
        val start = filter.start.format("MMM dd, yyyy")
        val end = filter.end.format("MMM dd, yyyy")
        return "$start - $end"
    }

}
