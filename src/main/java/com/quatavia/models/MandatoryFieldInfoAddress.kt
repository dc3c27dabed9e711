/*
 * Holds a profile address as a mandatory field, validated by its short address items and uploaded
 * as the address's DTO object.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.utils.validators.DataField
import java.io.Serializable

class MandatoryFieldInfoAddress(fieldInfo: BaseMandatoryFieldInfo): MandatoryFieldInfoBaseData(fieldInfo), Serializable {

    val data: DataField<ProfileFullAddress> = DataField(ProfileFullAddress(), true)

    override fun isInvalid(): Boolean {
        return !data.value.hasShortAddressItems()
    }

    override fun buildBodyJsonElement(): JsonElement {
        // Falls back to an empty JSON object when the address gives no DTO object.
        return data.value.toDtoJsonObject() ?: JsonObject()
    }
}
