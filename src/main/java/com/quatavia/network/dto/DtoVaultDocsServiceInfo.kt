/*
 * Gson maps one service entry: its id, name, total count, and a nested vaults array of
 * DtoVaultItem objects.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoVaultDocsServiceInfo(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("total_entries") val totalEntries: Int?,
    @SerializedName("vaults") val vaults: List<DtoVaultItem>?,
)
