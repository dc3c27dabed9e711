/*
 * Keeps two separate nullable lists of field names, under care_giver and emergency_contact.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoRequiredFields(
    @SerializedName("care_giver") val careGiver: List<String>?,
    @SerializedName("emergency_contact") val emergencyContact: List<String>?
)
