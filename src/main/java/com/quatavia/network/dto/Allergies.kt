package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The allergies group of the medical conditions, one list per kind; a missing key leaves its
 * list null.
 */
data class Allergies(
    @SerializedName("food") val food: List<DtoMedicalInfoDetail>?,
    @SerializedName("medication") val medication: List<DtoMedicalInfoDetail>?,
    @SerializedName("insect") val insect: List<DtoMedicalInfoDetail>?,
    @SerializedName("other") val other: List<DtoMedicalInfoDetail>?
)
