/*
 * Gson shape of a status entry, with a nullable numeric id and name.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoStatus(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
