/*
 * Disclaimer that reuses the Boolean status storage but counts as answered only when true, and it
 * sends the raw Boolean.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.io.Serializable

class MandatoryFieldInfoDisclaimer(fieldInfo: BaseMandatoryFieldInfo) :
    MandatoryFieldInfoStatus(fieldInfo), Serializable {
    override fun isInvalid(): Boolean {
        return data != true
    }

    override fun buildBodyJsonElement(): JsonElement {
        return JsonPrimitive(data)
    }
}
