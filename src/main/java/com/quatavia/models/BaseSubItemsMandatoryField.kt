/*
 * Base for mandatory fields holding a set of enabled sub-items; subclasses build and prefill the
 * sub-items JSON, which fillSubitemsData stores under a key made from the field id.
 */
package com.quatavia.models

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.Serializable

abstract class BaseSubItemsMandatoryField(
    fieldInfo: BaseMandatoryFieldInfo,
    subItems: List<String?>?
) : MandatoryFieldInfoBaseData(fieldInfo), Serializable
{
    val enabledSubitems = subItems?.filterNotNull()?.toSet()?: setOf()

    abstract fun buildSubItemsJson(gson: Gson): JsonElement


    fun subItemsPropertyName() = "section_${fieldInfo.id}"


    fun fillSubitemsData(dataJson: JsonObject, gson: Gson) {
        try {
            val subitemsJson = buildSubItemsJson(gson)
            dataJson.add(subItemsPropertyName(), subitemsJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    abstract fun prefillValues(valuesJson: JsonElement)
}
