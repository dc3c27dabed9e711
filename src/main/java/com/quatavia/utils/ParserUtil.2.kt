package com.quatavia.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.models.ShareComment

fun JsonElement.asObject(): JsonObject? {
    if (!this.isJsonObject || this.isJsonNull) return null
    return try {
        this.asJsonObject
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement.asArray(): JsonArray? {
    if (!this.isJsonArray || this.isJsonNull) return null
    return try {
        this.asJsonArray
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement?.parseJsonAsLong(crashlytics: FirebaseCrashlytics? = null): Long? {
    if (this == null || this.isJsonNull) return null

    return try {
        when {
            // Numeric strings such as "42" also parse. Non-numeric text throws, is reported when a
            // crashlytics instance is given, and yields null.
            this.isJsonPrimitive -> this.asLong
            // Arrays supply their first element as a Long, so both 5 and [5] give 5.
            this.isJsonArray -> ParserUtil.getFirstLongFromJsonArray(this.asJsonArray)
            else -> null
        }
    } catch (e: Exception) {
        crashlytics?.recordException(e)
        null
    }
}

fun JsonElement?.parseJsonAsInt(crashlytics: FirebaseCrashlytics? = null): Int? {
    if (this == null || this.isJsonNull) return null

    return try {
        when {
            // Same primitive-or-array handling as parseJsonAsLong, but values that don't fit an
            // Int fall into the catch and return null.
            this.isJsonPrimitive -> this.asInt
            this.isJsonArray -> ParserUtil.getFirstIntFromJsonArray(this.asJsonArray)
            else -> null
        }
    } catch (e: Exception) {
        crashlytics?.recordException(e)
        null
    }
}

fun JsonElement?.parseSoAAsString(): String? {
    if (this == null || this.isJsonNull) return null
    // No try/catch here; any primitive, numeric or boolean included, comes back as its string
    // form.
    if (this.isJsonPrimitive) return this.asString
    if (this.isJsonArray) return ParserUtil.getFirstStringFromJsonArray(this.asJsonArray)
    return null
}

fun JsonElement.parseSoAAsStringWithObject(): String? {
    return when {
        this.isJsonPrimitive -> this.asString
        this.isJsonArray -> ParserUtil.getStringObjectFromJsonArray(this.asJsonArray)
        else -> null
    }
}

fun JsonElement.parseSoAAsCombinedString(separator: String): String? {
    return when {
        this.isJsonPrimitive -> this.asString
        // For example, ["a","b"] with separator ", " gives "a, b". An empty array gives "", not
        // null.
        this.isJsonArray -> ParserUtil.getStringListFromJsonArray(this.asJsonArray)
            .joinToString(separator = separator)

        else -> null
    }
}

fun JsonElement.parseSharedCommentsList(): List<ShareComment> {
    return when {
        this.isJsonPrimitive -> listOf()
        // A lone object becomes a one-element list, or an empty list when it can't be parsed.
        this.isJsonObject -> listOfNotNull(this.parseSharedComment())
        this.isJsonArray -> ParserUtil.parseSharedCommentsList(this.asJsonArray)
        else -> listOf()
    }
}

fun JsonElement.parseSharedComment(): ShareComment? {
    return when {
        this.isJsonPrimitive -> null
        this.isJsonObject -> ParserUtil.parseSharedCommentElement(
            this.asJsonObject
        )

        else -> null
    }
}

/**
 * Returns null for a missing value, JSON null, or any object or array.
 */
fun JsonElement?.parseNumberedBool(): Boolean? {
    if (this == null) return null

    if (!this.isJsonPrimitive || this.isJsonNull) {
        return null
    }

    // Try to parse as boolean first
    return try {
        this.asBoolean
    } catch (e: Exception) {
        e.printStackTrace()
        // If not a boolean, try to parse as double
        try {
            val doubleValue = this.asDouble
            // Convert to boolean based on non-zero value
            doubleValue != 0.0
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

fun JsonElement?.parseDouble(crashlytics: FirebaseCrashlytics? = null): Double? {
    if (this == null) return null

    if (!this.isJsonPrimitive || this.isJsonNull) {
        return null
    }

    return try {
        // Numeric strings such as "3.5" parse too. Anything else is reported and returns null.
        val doubleValue = this.asDouble

        doubleValue
    } catch (e: Exception) {
        crashlytics?.recordException(e)
        e.printStackTrace()
        null
    }
}
