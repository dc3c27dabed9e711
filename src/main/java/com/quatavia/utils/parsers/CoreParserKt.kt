/*
 * Adds extension functions for reading Gson JSON trees: yes/blank status strings, language lists
 * built from objects, and optional field lookups that return null instead of throwing when a field
 * is absent. parseLanguages relies on asLanguage, which reads fields through getFieldStringOrNull,
 * and getBooleanFieldFromDto builds on getFieldFromDto.
 */
@file:JvmName("CoreParserKt")

package com.quatavia.utils.parsers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.models.LanguageModel

/**
 * A blank string gives null; any other text is true only for "yes" in any letter case, so "no" and
 * "maybe" both give false.
 */
fun String.parseStatus(): Boolean? {
    if (isBlank()) return null

    return this.equals("yes", ignoreCase = true)
}

fun JsonElement.parseLanguages(): List<LanguageModel> {
    val result = mutableListOf<LanguageModel>()
    if (isJsonArray) {
        val array = asJsonArray
        array.forEach { element ->
            val language = element.asLanguage() ?: return@forEach
            result.add(language)
        }
    }

    return result
}

fun JsonElement.asLanguage(): LanguageModel? {
    if (isJsonObject) {
        val obj = asJsonObject
        val languageName = obj.getFieldStringOrNull("language")
        if (languageName.isNullOrBlank()) return null
        // A missing or non-primitive comment becomes an empty string.
        val comments = obj.getFieldStringOrNull("comment") ?: ""
        return LanguageModel(languageName, comments)
    }
    return null
}

fun JsonObject.getFieldStringOrNull(fieldName: String): String? {
    if (has(fieldName) && get(fieldName).isJsonPrimitive) {
        return get(fieldName).asString
    }
    return null
}

fun JsonObject.getFieldIfExist(fieldName: String): JsonElement? {
    if (has(fieldName))
        return get(fieldName)
    return null
}

fun JsonObject.getFieldFromDto(fieldName: String): JsonElement? {
    return if (has(fieldName))
        get(fieldName)
    else null
}

fun JsonObject.getBooleanFieldFromDto(fieldName: String): Boolean? {
    // An absent or non-primitive field gives null, as does a primitive whose boolean conversion
    // throws.
    return getFieldFromDto(fieldName)?.let {
        if (it.isJsonPrimitive) {
            return@let try {
                it.asBoolean
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
        return@let null
    }
}
