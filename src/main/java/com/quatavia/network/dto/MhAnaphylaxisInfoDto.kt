/*
 * Holds anaphylaxis answers decoded by Gson, with each property bound to the snake_case key in its
 * @SerializedName. Most values stay raw JsonElement, so a string, number, object or array all
 * decode. The two plan status fields are typed String, so an object or array under those keys
 * fails to decode. Any key missing from the JSON leaves its property null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MhAnaphylaxisInfoDto(
    @SerializedName("anaphylaxis") val anaphylaxisStatus: JsonElement? = null,
    @SerializedName("anaphylaxis_comments") val anaphylaxisComments: JsonElement? = null,
    @SerializedName("anaphylaxis_plan_proviced_to_service") val anaphylaxisPlanProvicedToServiceStatus: String? = null,
    @SerializedName("anaphylaxis_plan_proviced_to_service_comments") val anaphylaxisPlanProvicedToServiceComments: JsonElement? = null,
    @SerializedName("anaphylaxis_risk_plan_completed_by_service") val anaphylaxisRiskPlanCompletedByServiceStatus: String? = null,
    @SerializedName("anaphylaxis_risk_plan_completed_by_service_comments") val anaphylaxisRiskPlanCompletedByServiceComments: JsonElement? = null,
    @SerializedName("anaphylaxis_risk_plan_completed_by_service_comments_from_hw_attachments") val anaphylaxisRiskPlanShareCommentsAttachments: JsonElement? = null,
    @SerializedName("autoinjection") val autoinjectionStatus: JsonElement? = null,

)
