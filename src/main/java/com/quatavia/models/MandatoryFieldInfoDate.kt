/*
 * Required date field: it is invalid until a Date is set, and it is sent as the text that
 * serverDateShort produces for that date.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.quatavia.helpers.serverDateShort
import java.io.Serializable
import java.util.Date

class MandatoryFieldInfoDate(fieldInfo: BaseMandatoryFieldInfo) :
    MandatoryFieldInfoBaseData(fieldInfo), Serializable {
    var data: Date? = null

    override fun isInvalid(): Boolean {
        return data == null
    }

    override fun buildBodyJsonElement(): JsonElement {
        return JsonPrimitive(data?.serverDateShort())
    }
}
