/*
 * Holds a linking record read through Gson. The record is keyed by id and child_id and carries
 * optional question-field lists and flags. Property names can change freely, but each quoted
 * @SerializedName key must match the JSON exactly.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * JsonElement fields accept any JSON shape, including numbers or objects, so callers must inspect
 * the element before reading it as text.
 */
data class DtoLinkingInfo(
        @SerializedName("available_values_of_main_question_fields")
    val availableValuesOfMainQuestionFields: List<JsonElement>?,
        @SerializedName("available_values_of_secondary_question_fields")
    val availableValuesOfSecondaryQuestionFields: List<JsonElement>?,
    @SerializedName("child_id")
    val childId: Long,
    @SerializedName("child_name")
    val childName: JsonElement?,
    @SerializedName("friendly_service_name")
    val friendlyServiceName: JsonElement?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_avaliable_main_question_fields")
    val isAvaliableMainQuestionFields: Boolean?,
    @SerializedName("is_avaliable_secondary_question_fields")
    val isAvaliableSecondaryQuestionFields: Boolean?,
    @SerializedName("phone")
    val phone: JsonElement?,
    @SerializedName("show_warning_hello_page")
    val showWarningHelloPage: Boolean?
)
