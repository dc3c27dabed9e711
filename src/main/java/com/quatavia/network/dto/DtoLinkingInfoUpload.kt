/*
 * Mirrors DtoLinkingInfo with the same JSON keys, but uses plain String values where that class
 * uses JsonElement.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson's default settings leave null properties out when serializing. The keys must stay identical
 * to DtoLinkingInfo's for both classes to map the same JSON record.
 */
data class DtoLinkingInfoUpload(
    @SerializedName("available_values_of_main_question_fields")
    val availableValuesOfMainQuestionFields: List<String>?,
    @SerializedName("available_values_of_secondary_question_fields")
    val availableValuesOfSecondaryQuestionFields: List<String>?,
    @SerializedName("child_id")
    val childId: Long,
    @SerializedName("child_name")
    val childName: String?,
    @SerializedName("friendly_service_name")
    val friendlyServiceName: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_avaliable_main_question_fields")
    val isAvaliableMainQuestionFields: Boolean?,
    @SerializedName("is_avaliable_secondary_question_fields")
    val isAvaliableSecondaryQuestionFields: Boolean?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("show_warning_hello_page")
    val showWarningHelloPage: Boolean?
)
