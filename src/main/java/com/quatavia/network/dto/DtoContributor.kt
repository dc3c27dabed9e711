/*
 * Binds a contributor's avatar, id and nested user from JSON; every field may be null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoContributor(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("id")     val id:     Int?,
    @SerializedName("user")   val user:   DtoUser?
)
