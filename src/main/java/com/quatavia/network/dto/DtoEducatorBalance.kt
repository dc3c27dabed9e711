/*
 * Holds one educator's balance entry as raw JSON elements; toModel parses each element with shared
 * helpers into an AccountsEducatorModel.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.quatavia.models.AccountsEducatorModel
import com.quatavia.utils.parseDouble
import com.quatavia.utils.parseJsonAsLong
import com.quatavia.utils.parseSoAAsString

data class DtoEducatorBalance(
    @SerializedName("balance")
    val balance: JsonElement?,
    @SerializedName("id")
    val id: JsonElement?,
    @SerializedName("name")
    val name: JsonElement?
){
    fun toModel(): AccountsEducatorModel? {
        // Returns null, dropping the entry, when the name or id helper yields null; a null balance
        // result becomes 0.0 instead.
        return AccountsEducatorModel(
        name = this.name.parseSoAAsString() ?: return null,
        id = this.id.parseJsonAsLong() ?: return null,
        balance = this.balance.parseDouble() ?: 0.0
    )
    }
}
