/*
 * Holds one sleep-report record as Gson reads it, keeping every field as a raw JsonElement so the
 * server may send strings, numbers or nulls. toModel turns it into the app's SleepReportItem. Only
 * the date, start and end times, activity type text and code, and duration reach the model; the
 * ids, names and started/ended fields stay unused.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.quatavia.activities.SleepReportItem
import com.quatavia.helpers.DateHelper
import com.quatavia.utils.parseJsonAsInt
import com.quatavia.utils.parseSoAAsString

data class DtoSleepReport(
    @SerializedName("activity_date") val activityDate: JsonElement?,
    @SerializedName("activity_type") val activityType: JsonElement?,
    @SerializedName("child_id") val childId: JsonElement?,
    @SerializedName("end_time") val endTime: JsonElement?,
    @SerializedName("ended") val ended: JsonElement?,
    @SerializedName("first_name_or_preferred_name") val firstNameOrPreferredName: JsonElement?,
    @SerializedName("human_activity_type") val humanActivityType: JsonElement?,
    @SerializedName("human_duration") val humanDuration: JsonElement?,
    @SerializedName("id") val id: JsonElement?,
    @SerializedName("staff_name") val staffName: JsonElement?,
    @SerializedName("start_time") val startTime: JsonElement?,
    @SerializedName("started") val started: JsonElement?
) {
    fun toModel(): SleepReportItem{
        // The date goes through DateHelper's short server format. Start and end times use the
        // pattern "h:mm a", which matches a value like "9:30 PM". The type text comes from
        // human_activity_type, while the numeric typeCode comes from activity_type.
        return SleepReportItem(
            date = DateHelper.parseServerDateShortNullable(activityDate.parseSoAAsString()),
            start = DateHelper.parseDateNullable(startTime.parseSoAAsString(),"h:mm a"),
            end = DateHelper.parseDateNullable(endTime.parseSoAAsString(),"h:mm a"),
            type = humanActivityType.parseSoAAsString(),
            typeCode = activityType.parseJsonAsInt(),
            duration = humanDuration.parseSoAAsString()
        )

    }
}
