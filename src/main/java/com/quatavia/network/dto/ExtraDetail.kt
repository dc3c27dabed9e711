/*
 * Gson-mapped pair of display text and label, either possibly null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class ExtraDetail(
    @SerializedName("display")
    val display: String?,
    @SerializedName("label")
    val label: String?
)
