/*
 * Keeps the parent's blank-text check, but it sends the number as a one-element array holding an
 * object with a number property.
 */
package com.quatavia.models

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.Serializable

class MandatoryFieldInfoPhone(fieldInfo: BaseMandatoryFieldInfo) :
    MandatoryFieldInfoString(fieldInfo), Serializable {
    override fun buildBodyJsonElement(): JsonElement {
        return JsonArray().apply {
            add(JsonObject().apply {
                addProperty("number", data)
            })
        }
    }
}
