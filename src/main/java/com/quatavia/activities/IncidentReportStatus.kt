/*
 * Pairs each numeric status code with a label string and a colour resource.
 */
package com.quatavia.activities

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.quatavia.R

enum class IncidentReportStatus(val code: Int, @StringRes val labelId: Int, @ColorRes val color: Int) {
    SIGNED(2, R.string.activities_incident_reported_signed, R.color.accepted_color),
    UNSIGNED(1, R.string.activities_incident_reported_unsigned, R.color.hh_error_bright)

    ;

    companion object {
        /**
         * Lookup by code, e.g. map[1] gives UNSIGNED; an unknown code gives null.
         */
        val map = values().associateBy { it.code }
    }
}
