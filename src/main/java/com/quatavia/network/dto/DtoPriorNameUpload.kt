/*
 * Outgoing prior name for Gson, with typed fields; middle names are sent as a list, and any field
 * left unset defaults to null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoPriorNameUpload(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("middle_names") val middleNames: List<String>? = null,
    @SerializedName("type") val type: String? = null,
)
