/*
 * Lists the fields shown for an incident action, each paired with its title string resource and a
 * way to read its value from an IncidentActionInfo. getField chooses the property by enum
 * constant. The two yes/no answers are turned into text with toStatus, and a null answer stays
 * null.
 */
package com.quatavia.adapter.activities

import androidx.annotation.StringRes
import com.quatavia.R
import com.quatavia.activities.IncidentActionInfo
import com.quatavia.utils.bodybuilders.toStatus

enum class ActionFields(@StringRes val titleId: Int) {
    Action(R.string.activities_incident_action_action),
    NotifiedPerson(R.string.activities_incident_action_person),
    EmergencyServices(R.string.activities_incident_action_emergency),
    MedicalAttention(R.string.activities_incident_action_attention),
    IfYes(R.string.activities_incident_action_if_yes),
    Steps(R.string.activities_incident_action_steps);

    fun getField(info: IncidentActionInfo): String? {
        return when (this) {
            Action -> info.actionDetails
            NotifiedPerson -> info.personDetails
            EmergencyServices -> info.didEmergencyAttend?.toStatus()
            MedicalAttention -> info.medicalAttention?.toStatus()
            IfYes -> info.ifYes
            Steps -> info.steps
        }
    }
}
