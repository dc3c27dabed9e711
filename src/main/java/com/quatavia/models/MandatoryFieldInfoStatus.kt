/*
 * Yes-or-no field: null means unanswered and is invalid, and a set value is sent through the
 * toStatus conversion.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.quatavia.utils.bodybuilders.toStatus
import java.io.Serializable

open class MandatoryFieldInfoStatus(fieldInfo: BaseMandatoryFieldInfo) :
    MandatoryFieldInfoBaseData(fieldInfo), Serializable {
    var data: Boolean? = null

    override fun isInvalid(): Boolean {
        return data == null
    }

    override fun buildBodyJsonElement(): JsonElement {
        return JsonPrimitive(data?.toStatus())
    }
}
