/*
 * Holds a fixed-length list of per-position strings that callers fill by index, and returns them
 * as one joined string or as a Gson array of strings.
 */
package com.quatavia.models

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import java.io.Serializable

data class LinkingCrnInfo(
    val digitsInfo: MutableList<String> = MutableList(CRN_LENGTH) { "" }
) : Serializable {
    fun setValue(index: Int, value: String) {
        // Indexes outside 0 until CRN_LENGTH are dropped without error.
        if (index < 0 || index >= CRN_LENGTH) return

        digitsInfo[index] = value
    }

    val fullString: String get() = digitsInfo.joinToString("")

    companion object {
        const val CRN_LENGTH = 10
    }

    fun buildCrnDigitsArray(): JsonArray {
        val jsonArray = JsonArray()
        digitsInfo.forEach { jsonArray.add(JsonPrimitive(it)) }
        return jsonArray
    }
}
