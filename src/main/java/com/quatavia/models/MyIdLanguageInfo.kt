/*
 * Pairs a language key with a comment and converts it to a DtoLanguage or a JSON object. The
 * comment is kept only for the other key.
 */
package com.quatavia.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.network.dto.DtoLanguage
import com.quatavia.singleton.maps.LanguageMap
import java.io.Serializable

data class MyIdLanguageInfo(
    var language: String,
    var comment: String,
): Serializable {
    fun toDto() = DtoLanguage(
        language = language,
        comment = if (LanguageMap.isOtherKey(language)) comment else ""
    )
    fun toDtoJson(gson: Gson): JsonObject = gson.fromJson(
        gson.toJson(toDto()),
        JsonObject::class.java
    )
    /**
     * Empty when no language is set, or when other is chosen without a comment.
     */
    fun isEmpty() = language.isBlank() || (LanguageMap.isOtherKey(language) && comment.isBlank())
}
