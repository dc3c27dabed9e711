/*
 * Free-text field: text that is empty or only whitespace is invalid, and the text is sent as a
 * plain JSON string.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.io.Serializable

open class MandatoryFieldInfoString(fieldInfo: BaseMandatoryFieldInfo) :
    MandatoryFieldInfoBaseData(fieldInfo), Serializable {
    var data: String = ""

    override fun isInvalid(): Boolean {
        return data.isBlank()
    }

    override fun buildBodyJsonElement(): JsonElement {
        return JsonPrimitive(data)
    }
}
