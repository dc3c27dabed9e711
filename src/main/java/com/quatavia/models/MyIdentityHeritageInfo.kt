/*
 * Builds an editable heritage model from a heritage DTO, turning each DTO value into a string or,
 * through parseStatus, a nullable Boolean. Missing values become empty strings or null. Fields
 * that take part in validation are wrapped in DataField with a required flag looked up in
 * requiredFields under a server key. After construction the languages list holds at least one
 * entry, and firstLanguage points at its head. The other methods edit that same mutable list or
 * pass it to ProfileUtils for display, filtering and DTO building.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.network.dto.DtoMyIdentityHeritageInfo
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.ReligionMap
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField
import com.quatavia.utils.validators.DataModelValidator

class MyIdentityHeritageInfo(
    dtoHeritage: DtoMyIdentityHeritageInfo,
    requiredFields: Set<String>
) {

    var background = DataField("")
    /**
     * Kept as a plain String with no required flag; religionDisplay shows it only when
     * religionComment is blank.
     */
    var religion: String
    var religionComment = ""
    var birthCountry = DataField("")
    var languages = DataField(mutableListOf<MyIdLanguageInfo>())
    var indigenousStatus = DataField("")
    var otherAspects = DataField<Boolean?>(null)
    var otherAspectComment = ""
    var isAboriginal: Boolean? = null
    /**
     * This is the same object stored in languages, so after removeLanguage drops it from the list,
     * this reference still holds it.
     */
    var firstLanguage: MyIdLanguageInfo

    init {
        background = DataField(
            value = dtoHeritage.culture.parseSoAAsString() ?: "",
            isRequired = DataModelValidator.isRequired(requiredFields, "culture")
        )
        religion = dtoHeritage.religion.parseSoAAsString() ?: ""
        religionComment = dtoHeritage.religionComment.parseSoAAsString() ?: ""
        birthCountry = DataField(
            value = dtoHeritage.placeOfBirth.parseSoAAsString() ?: "",
            isRequired = DataModelValidator.isRequired(requiredFields, "place_of_birth")
        )
        indigenousStatus = DataField(
            value = dtoHeritage.indigenousStatus.parseSoAAsString() ?: "",
            isRequired = DataModelValidator.isRequired(requiredFields, "indigenous_status")
        )
        // Stays null when southSeeIslanderOrigin is absent, so a missing answer is kept apart from
        // an explicit false.
        isAboriginal = dtoHeritage.southSeeIslanderOrigin?.parseSoAAsString()?.parseStatus()
        otherAspects = DataField(
            value = dtoHeritage.otherBackgroundAspects?.parseSoAAsString()?.parseStatus(),
            isRequired = DataModelValidator.isRequired(requiredFields, "aspects_of_background")
        )
        otherAspectComment =
            dtoHeritage.otherBackgroundAspectComment?.parseSoAAsString() ?: ""
        // A null languages array leaves the list empty, which the blank-entry step below then
        // handles.
        dtoHeritage.languages?.let { langArr ->
            langArr.forEach {
                if(it == null)
                    // Works like continue: null entries in the array are skipped and add no row.
                    return@forEach
                else {
                    // A null language or comment becomes an empty string, so a partly filled entry
                    // still produces a row.
                    languages.value.add(MyIdLanguageInfo(it.language ?: "", it.comment ?: ""))
                }
            }
        }
        // The flag is set on the existing DataField after filling, so the list gathered above is
        // kept.
        languages.isRequired = DataModelValidator.isRequired(requiredFields, "languages")
        // Adds a blank entry so the form always has at least one row to edit, and firstLanguage is
        // never left uninitialised.
        if (languages.value.isEmpty()) {
            firstLanguage = MyIdLanguageInfo("", "")
            languages.value.add(firstLanguage)
        } else {
            firstLanguage = languages.value.first()
        }
    }

    fun atLeastOneLanguageIsFilled() =
        ProfileUtils.atLeastOneLanguageIsFilled(languages.value)

    fun getOtherLanguages() = ProfileUtils.getOtherLanguages(languages.value)

    /**
     * A comment such as "x" is shown as typed; with a blank comment, the religion key is looked up
     * in ReligionMap instead.
     */
    fun religionDisplay(context: Context) =
        if (religionComment.isNotBlank()) religionComment else
            ReligionMap.getInstance(context).getStringKeyParam(religion)

    fun languagesDisplay(languagesMap: ConstantMap) =
        ProfileUtils.languagesDisplay(languages, languagesMap)

    fun addLanguage() {
        languages.value.add(MyIdLanguageInfo("", ""))
    }

    /**
     * Returns whether an element was removed; MutableList.remove drops only the first element
     * equal to the argument.
     */
    fun removeLanguage(language: MyIdLanguageInfo) = languages.value.remove(language)

    fun buildLanguagesDtoList() = ProfileUtils.buildLanguagesDtoList(languages.value)
}
