/*
 * Gson upload body for anaphylaxis sub-items: three string answers, with text comments for
 * autoinjection and attachment comments for each of the two plan answers.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and defaults to an empty string or empty list, so a no-argument
 * instance can be filled in field by field.
 */
data class DtoMhAnaphylaxisSubitemsUpload(
    @SerializedName("autoinjection") var autoinjection: String? = "",
    @SerializedName("autoinjection_comments") var autoinjectionComments: List<DtoJustTextComment>? = listOf(),
    @SerializedName("anaphylaxis_plan_proviced_to_service") var anaphylaxisPlanProvicedToService: String? = "",
    @SerializedName("anaphylaxis_risk_plan_completed_by_service") var anaphylaxisRiskPlan: String? = "",
    @SerializedName("anaphylaxis_plan_proviced_to_service_comments") var anaphylaxisPlanProvicedToServiceComments: List<DtoJustAttachmentComment>? = listOf(),
    @SerializedName("anaphylaxis_risk_plan_completed_by_service_comments") var anaphylaxisRiskPlanCompletedByServiceComments: List<DtoJustAttachmentComment>? = listOf(),
)
