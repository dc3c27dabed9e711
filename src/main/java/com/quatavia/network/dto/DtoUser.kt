/*
 * Gson maps a user JSON object's id and name, either possibly null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoUser(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
)
