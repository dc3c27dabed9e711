/*
 * Holds asthma answers decoded by Gson, with each property bound to the snake_case key in its
 * @SerializedName. A key missing from the JSON leaves its property null. The raw JsonElement
 * fields accept any JSON value. take_medication_for_asthma_comments is decoded as a list of
 * DtoJustTextComment, so that key needs a JSON array or null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MhAsthmaDto(
    @SerializedName("asthma_checkup_due") val asthmaCheckupDue: JsonElement? = null,
    @SerializedName("asthma_plan_provided_to_service") val asthmaPlanProvidedToService: JsonElement? = null,
    @SerializedName("asthma_plan_provided_to_service_comments") val asthmaPlanProvidedToServiceComments: JsonElement? = null,
    @SerializedName("dedicated_asthma") val dedicatedAsthma: JsonElement? = null,
    @SerializedName("take_medication_for_asthma") val takeMedicationForAsthma: JsonElement? = null,
    @SerializedName("take_medication_for_asthma_comments") val takeMedicationForAsthmaComments: List<DtoJustTextComment>? = null,
    @SerializedName("take_medication_for_asthma_comments_from_hw") val takeMedicationShareComments: JsonElement? = null,


)
