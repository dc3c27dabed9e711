/*
 * Holds the health-care card values that Gson maps to and from JSON. There are six card kinds, and
 * each has a value field and a date field whose key is the same prefix plus _date.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null. The dates stay raw
 * strings and are not parsed.
 */
data class HealthCareCards(
    @SerializedName("excarer_allowance_hcard") val excarerAllowanceHcard: String?,
    @SerializedName("excarer_allowance_hcard_date") val excarerAllowanceHcardDate: String?,
    @SerializedName("foster_child_hcard") val fosterChildHcard: String?,
    @SerializedName("foster_child_hcard_date") val fosterChildHcardDate: String?,
    @SerializedName("health_hcard") val healthHcard: String?,
    @SerializedName("health_hcard_date") val healthHcardDate: String?,
    @SerializedName("low_income_hcard") val lowIncomeHcard: String?,
    @SerializedName("low_income_hcard_date") val lowIncomeHcardDate: String?,
    @SerializedName("pensioner_hcard") val pensionerHcard: String?,
    @SerializedName("pensioner_hcard_date") val pensionerHcardDate: String?,
    @SerializedName("seniors_hcard") val seniorsHcard: String?,
    @SerializedName("seniors_hcard_date") val seniorsHcardDate: String?
)
