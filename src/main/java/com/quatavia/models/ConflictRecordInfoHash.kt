/*
 * Parses the record's value as a JSON object. Its non-blank primitive entries are split into
 * general values and contact permission flags.
 */
package com.quatavia.models

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.Serializable

class ConflictRecordInfoHash(display: String, value: String, id: Long):
        ConflictRecordInfo(display, value, id), Serializable {

    val valuesHash = HashMap<String, String>()
    val valuesList = mutableListOf<Pair<String, String>>()
    val permissionsList = mutableListOf<Pair<String, String>>()

    init {
        // The value must hold a JSON object, or construction fails.
        val json = Gson().fromJson(value, JsonObject::class.java)
        json.entrySet().forEach {
            // Nested objects, arrays and JSON null are ignored, and blank strings are skipped as
            // well.
            if (it.value.isJsonPrimitive) {
                val valueString = it.value.asString
                if (valueString.isNotBlank()) {
                    valuesHash[it.key] = valueString
                    // Contact keys are kept out of valuesList but remain in valuesHash.
                    if (!contactInfoKeys.contains(it.key))
                        valuesList.add(Pair(it.key, valueString))
                }
            }
        }

        contactInfoKeys.forEach {
            // Every contact key gets an entry, in the order of contactInfoKeys, and the value is
            // "no" when the key is missing or blank. For example, {"a":"x"} gives valuesList
            // [(a,x)] and sets every permission to "no".
            permissionsList.add(Pair(it, valuesHash[it] ?: "no"))
        }
    }

    override fun toString(): String = display

    companion object {
        val contactInfoKeys = listOf(
            EmergencyContactHashFields.COLLECT.fieldName,
            EmergencyContactHashFields.EXCURSIONS.fieldName,
            EmergencyContactHashFields.CONSENT.fieldName,
            EmergencyContactHashFields.TRANSPORTATION.fieldName,
            EmergencyContactHashFields.REQUEST_MED.fieldName,
            EmergencyContactHashFields.NOTIFIED.fieldName
        )
    }

}
