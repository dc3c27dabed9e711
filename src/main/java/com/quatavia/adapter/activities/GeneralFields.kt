/*
 * Lists the general fields of an incident report. Each entry pairs a title string resource with a
 * getter that reads its value from an IncidentGeneralInfo, so callers can loop over the entries to
 * build labelled rows.
 */
package com.quatavia.adapter.activities

import com.quatavia.R
import com.quatavia.activities.IncidentGeneralInfo

enum class GeneralFields(val titleId: Int) {
    Activity(
        R.string.activities_incident_general_activity
    ),
    Cause(
        R.string.activities_incident_general_cause
    ),
    Circumstances(
        R.string.activities_incident_general_circumstances
    ),
    Missing(
        R.string.activities_incident_general_missing
    ),
    Removed(
        R.string.activities_incident_general_removed
    );

    /**
     * The result can be null when the report has no value for that field.
     */
    fun getField(info: IncidentGeneralInfo): String? = when (this) {
        Activity -> info.activity
        Cause -> info.cause
        Circumstances -> info.circumstances
        Missing -> info.missing
        Removed -> info.removed
    }
}
