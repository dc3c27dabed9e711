/*
 * Maps behaviour and family JSON through Gson, where each topic pairs a string status with
 * comments kept as raw JsonElement of any JSON type.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Wire keys differ from property names here: behaviours fills status and behaviour_details fills
 * items.
 */
data class MhBehaviourDto(
    @SerializedName("behaviour_details")
    val items: JsonElement? = null,
    @SerializedName("behaviours")
    val status: String? = null,
    @SerializedName("family_parent_disability")
    val familyParentDisabilityStatus: String? = null,
    @SerializedName("family_parent_disability_comments")
    val familyParentDisabilityComments: JsonElement? = null,
    @SerializedName("family_parent_disability_comments_from_hw")
    val familyParentDisabilityShareComments: JsonElement? = null,
    @SerializedName("family_single_parent")
    val singleParentStatus: String? = null,
    @SerializedName("family_single_parent_comments")
    val singleParentComments: JsonElement? = null,
    @SerializedName("family_single_parent_comments_from_hw")
    val singleParentShareComments: JsonElement? = null,
)
