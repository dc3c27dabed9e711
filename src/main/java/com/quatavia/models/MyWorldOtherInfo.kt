/*
 * Holds the editable other-info fields of a profile and loads them from a DtoMyWorldOtherInfo.
 * fill passes each nullable DTO value through parseSoAAsString, and the yes/no fields further
 * through parseStatus, while languages go to LanguagesInfo.fill. languagesDisplay renders the
 * stored languages as text through ProfileUtils with a caller-supplied ConstantMap.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyWorldOtherInfo
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField

data class MyWorldOtherInfo(
    val background: DataField<String> = DataField(""),
    val languagesInfo: LanguagesInfo = LanguagesInfo(),
    val billingMaster: DataField<Boolean?> = DataField(null),
    val disability: DataField<Boolean?> = DataField(null),
    val aboriginal: DataField<Boolean?> = DataField(null),
    val primaryCareGiver: DataField<Boolean?> = DataField(null),
    var firstLanguage: MyIdLanguageInfo = MyIdLanguageInfo("", "")
) {

    /**
     * Each of the five DataFields is overwritten, so a value absent from the DTO resets background
     * to "" and a flag to null; firstLanguage is not touched here.
     */
    fun fill(dto: DtoMyWorldOtherInfo) {
        background.value = dto.culturalBackground?.parseSoAAsString() ?: ""
        billingMaster.value = dto.billingMaster?.parseSoAAsString()?.parseStatus()
        disability.value = dto.disability?.parseSoAAsString()?.parseStatus()
        primaryCareGiver.value = dto.primaryCareGiver?.parseSoAAsString()?.parseStatus()
        aboriginal.value = dto.aboriginal?.parseSoAAsString()?.parseStatus()
        languagesInfo.fill(dto.languages)
    }

    fun languagesDisplay(languagesMap: ConstantMap): String{
        return ProfileUtils.languagesDisplay(languagesInfo.languages, languagesMap)
    }
}
