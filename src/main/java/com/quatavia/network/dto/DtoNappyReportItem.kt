package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.quatavia.activities.NappyChangeItem
import com.quatavia.helpers.DateHelper
import com.quatavia.utils.parseSoAAsString

/**
 * DtoNappyReportItem representa la estructura de datos recibida desde el servidor
 * para un registro de cambio de pañal. Contiene información general del evento,
 * incluyendo tipos de pañal, nombre del educador y fechas.
 */
data class DtoNappyReportItem(
    @SerializedName("child_id") val childId: JsonElement?,
    @SerializedName("educator_name") val educatorName: JsonElement?,
    @SerializedName("first_name_or_preferred_name") val firstNameOrPreferredName: JsonElement?,
    @SerializedName("human_additional_info") val humanAdditionalInfo: JsonElement?,
    @SerializedName("human_nappy_type") val humanNappyType: JsonElement?,
    @SerializedName("id") val id: JsonElement?,
    @SerializedName("nappy_date") val nappyDate: JsonElement?,
    @SerializedName("nappy_datetime") val nappyDatetime: JsonElement?,
    @SerializedName("nappy_type") val nappyType: JsonElement?,
    @SerializedName("note") val note: JsonElement?,
    @SerializedName("start_time") val startTime: JsonElement?,
    @SerializedName("started") val started: JsonElement?
) {

    /**
     * Convierte este DTO en un modelo [NappyChangeItem] para uso en la UI.
     * Aplica parsers flexibles sobre los datos crudos retornados por el servidor.
     */
    fun toModel(): NappyChangeItem {
        // Each raw field goes through parseSoAAsString, so the server may send it in more than one
        // JSON shape. Only nappy_date, start_time, educator_name, nappy_type, note and
        // human_additional_info are mapped; the other fields never reach the model. The start time
        // is parsed with the pattern "h:mm a", for example "2:05 PM", and goes through the
        // Nullable date helpers, as does the date.
        return NappyChangeItem(
            date = DateHelper.parseServerDateShortNullable(nappyDate.parseSoAAsString()),
            start = DateHelper.parseDateNullable(startTime.parseSoAAsString(), "h:mm a"),
            educator = educatorName.parseSoAAsString(),
            type = nappyType.parseSoAAsString(),
            notes = note.parseSoAAsString(),
            additionalInfo = humanAdditionalInfo.parseSoAAsString(),
        )
    }
}
