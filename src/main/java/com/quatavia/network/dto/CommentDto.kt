package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * A comment written into a profile upload body; each kind gives its own JSON form.
 */
interface CommentDto {
    fun jsonStringRepresentation(gson: Gson): String

    fun asJsonObject(gson: Gson): JsonObject =
        gson.fromJson(jsonStringRepresentation(gson), JsonObject::class.java)
}
