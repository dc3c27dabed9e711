package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.Serializable

/**
 * Sign state of a single item: `id` identifies the item, `signed` is the
 * sign state to apply.
 *
 * [asJsonObject] converts the item to a JsonObject through the given Gson.
 */
data class DtoCwaSignItem(
    val id: String,
    val signed: Boolean
) : Serializable {
    /**
     * Round-trips through the given Gson so the object's keys and naming follow that Gson's
     * policy, not a hand-built map.
     */
    fun asJsonObject(gson: Gson): JsonObject =
        gson.fromJson(gson.toJson(this), JsonObject::class.java)
}
