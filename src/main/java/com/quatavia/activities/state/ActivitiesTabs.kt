/*
 * Defines the three activity tabs, each with an icon, title and colour resource, plus the label
 * and text shown when a tab has no data. Both methods map every constant through an exhaustive
 * when, so adding a constant will not compile until both mappings cover it.
 */
package com.quatavia.activities.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatavia.R

enum class ActivitiesTabs(@DrawableRes val iconId: Int, @StringRes val text: Int, @ColorRes val color: Int) {
    IncidentReport(
        R.drawable.ic_incident_report_icon,
        R.string.tab_incident,
        R.color.activities_incidents
    ),
    SleepReport(
        R.drawable.ic_sleep_icon_star,
        R.string.tab_sleep,
        R.color.activities_sleep
    ),
    NappyChange(
        R.drawable.ic_nappy_icon,
        R.string.tab_nappy_change,
        R.color.activities_nappy
    );

    /**
     * Returns a resource id, not text; callers must resolve it against resources.
     */
    @StringRes
    fun noDataLabel() =
        when (this) {
            IncidentReport -> R.string.activities_incident_no_data_label
            SleepReport -> R.string.activities_sleep_no_data_label
            NappyChange -> R.string.activities_nappy_no_data_label
        }

    @StringRes
    fun noDataText() =
        when (this) {
            IncidentReport -> R.string.activities_incident_no_data_text
            SleepReport -> R.string.activities_sleep_no_data_text
            NappyChange -> R.string.activities_nappy_no_data_text
        }

}
