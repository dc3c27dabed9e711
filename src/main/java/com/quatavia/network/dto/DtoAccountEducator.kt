/*
 * Per-educator balance entry, carried in an account invoice's educator_balances list.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoAccountEducator(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("balance")
    val balance: Double,
)
