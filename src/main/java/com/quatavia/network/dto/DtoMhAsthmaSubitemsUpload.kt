/*
 * Gson-mapped payload that uploads asthma sub-item answers, pairing each answer string with an
 * optional list of attachment comments or text comments.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, empty strings and empty lists, so a no-argument instance still sends
 * every key with an empty value.
 */
data class DtoMhAsthmaSubitemsUpload(
    @SerializedName("asthma_checkup_due")
    var asthmaCheckupDue: String? = "",

    @SerializedName("asthma_plan_provided_to_service")
    var asthmaPlanProvidedToService: String? = "",

    @SerializedName("asthma_plan_provided_to_service_comments")
    var asthmaPlanProvidedToServiceComments: List<DtoJustAttachmentComment>? = listOf(),

    @SerializedName("take_medication_for_asthma")
    var takeMedicationForAsthma: String? = "",

    @SerializedName("take_medication_for_asthma_comments")
    var takeMedicationForAsthmaComments: List<DtoJustTextComment>? = listOf(),
)
