/*
 * Groups medical conditions parsed by Gson: allergies as one Allergies object, and eyes,
 * intolerances and others as DtoMedicalInfoDetail lists.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves that value null, not an empty list.
 */
data class MedicalConditionsDetails(
    @SerializedName("allergies") val allergies: Allergies?,
    @SerializedName("eyes") val eyes: List<DtoMedicalInfoDetail>?,
    @SerializedName("intolerances") val intolerances: List<DtoMedicalInfoDetail>?,
    @SerializedName("others") val others: List<DtoMedicalInfoDetail>?
)
