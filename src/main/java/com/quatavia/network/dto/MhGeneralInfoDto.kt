/*
 * Maps general health JSON through Gson, carrying every value, height and weight included, as a
 * nullable string, so callers must parse any number themselves.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Null defaults mean a key missing from the JSON leaves its property null.
 */
data class MhGeneralInfoDto(
    @SerializedName("height")
    val height: String? = null,
    @SerializedName("weight")
    val weight: String? = null,
    @SerializedName("blood_type")
    val bloodType: String? = null,
    @SerializedName("private_health")
    val privateHealthStatus: String? = null,
    @SerializedName("private_health_fund")
    val privateHealthFund: String? = null,
    @SerializedName("private_health_fund_number")
    val privateHealthFundNumber: String? = null,
    @SerializedName("private_health_sync_to_all_profiles")
    val privateHealthSyncToAllProfilesStatus: String? = null,
)
