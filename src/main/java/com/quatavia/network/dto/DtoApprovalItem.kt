/*
 * Carries an item id and its accepted flag.
 */
package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.Serializable

data class DtoApprovalItem(
    val accepted: Boolean,
    val id: Long
) : Serializable {
    /**
     * Serializes to a JSON string and parses it back, giving a JsonObject with accepted and id
     * keys.
     */
    fun asJsonObject(gson: Gson): JsonObject = gson.fromJson(gson.toJson(this), JsonObject::class.java)
}
