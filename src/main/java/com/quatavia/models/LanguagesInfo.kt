/*
 * Holds the editable list of languages wrapped in a DataField, plus a tracked first entry. fill()
 * loads DTOs into the list and keeps firstLanguage in step with its head. addLanguage() and
 * removeLanguage() then edit the rows. Emptiness checks and the non-first entries come from
 * ProfileUtils.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoLanguage
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.validators.DataField

data class LanguagesInfo(
    val languages: DataField<MutableList<MyIdLanguageInfo>> = DataField(mutableListOf()),
    var firstLanguage: MyIdLanguageInfo = MyIdLanguageInfo("","")
) {
    fun addLanguage() {
        languages.value.add(MyIdLanguageInfo("",""))
    }
    /**
     * Searches from the end down to index 1, so index 0 is never removed. Only the last entry
     * equal to the argument is removed. With one or zero entries the range is empty and it returns
     * false.
     */
    fun removeLanguage(language: MyIdLanguageInfo): Boolean {
        (languages.value.size-1 downTo 1).forEach {
            if(languages.value.getOrNull(it) == language) {
                languages.value.removeAt(it)
                return true
            }
        }
        return false
    }

    fun atLeastOneLanguageIsFilled() = ProfileUtils.atLeastOneLanguageIsFilled(languages.value)

    /**
     * Appends to existing entries and does not clear the list first.
     */
    fun fill(dtoList: List<DtoLanguage?>?) {
        if (dtoList != null) {
            for (language in dtoList) {
                if (language == null) {
                    continue
                }
                val languageItem =
                    MyIdLanguageInfo(language.language ?: "", language.comment ?: "")
                if (!languageItem.isEmpty()) {
                    languages.value.add(languageItem)
                }
            }
        }

        // Keeps at least one row. An empty list gets the firstLanguage object itself; otherwise
        // firstLanguage is set to the head.
        if (languages.value.isEmpty()) {
            languages.value.add(firstLanguage)
        } else {
            firstLanguage = languages.value.first()
        }
    }

    fun getOtherLanguagesList(): List<MyIdLanguageInfo> = ProfileUtils.getOtherLanguages(languages.value)
}
