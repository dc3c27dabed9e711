/*
 * Language list that starts with one blank row, which the UI can add to or remove from. It is
 * valid once ProfileUtils finds a filled entry.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.quatavia.utils.ProfileUtils
import java.io.Serializable

class MandatoryFieldInfoLanguage(fieldInfo: BaseMandatoryFieldInfo) :
    MandatoryFieldInfoBaseData(fieldInfo), Serializable {
    var firstLanguage = MyIdLanguageInfo("", "")
    /**
     * The list's first element is the same object as firstLanguage, so edits through either
     * reference change one entry.
     */
    var languages = mutableListOf(firstLanguage)

    fun addLanguage() {
        languages.add(MyIdLanguageInfo("", ""))
    }

    fun removeLanguage(language: MyIdLanguageInfo) = languages.remove(language)

    fun atLeastOneLanguageIsFilled() = ProfileUtils.atLeastOneLanguageIsFilled(languages)

    override fun isInvalid() = atLeastOneLanguageIsFilled().not()

    override fun buildBodyJsonElement(): JsonElement {
        return ProfileUtils.buildLanguagesDtoListJson(languages)
    }
}
