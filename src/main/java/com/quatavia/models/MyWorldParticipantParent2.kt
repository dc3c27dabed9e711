/*
 * Extends the basic emergency contact with work, bank, other-info, card status and a MyIdPoi list.
 * Passing an existing instance to the constructor builds new nested sections from that instance's
 * field copies, and copy relies on this before filling the inherited fields through fill(this).
 * Loading goes through fill(dto, originJson): the inherited fill(dto) runs first, then the work,
 * bank and other-info sections are parsed from the raw JSON, and finally fillCardsInfo sets the
 * card status and fills the MyIdPoi list from the DTO.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.network.dto.DtoMyWorldParticipant
import com.quatavia.network.dto.MyIdentityDtoParser
import com.quatavia.network.dto.MyIdentityPoiFields
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.MyIdentityParser
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField
import java.io.Serializable

class MyWorldParticipantParent2(base: MyWorldParticipantParent2?=null): MyWorldEmergencyContactBasic(), Serializable {
    /**
     * Filled in place by fillCardsInfo; when built from a base, the base's entries are added to it
     * in init.
     */
    val listOfPoi: MutableList<MyIdPoi> = mutableListOf()
    // Nested fields of base are copied so the new instance can be edited independently
    val workInfo: MyIdWorkInfo = base?.workInfo?.let {
        MyIdWorkInfo(
            startTime = it.startTime.copy(), endTime = it.endTime.copy(),
            placeOfWork = it.placeOfWork.copy(),
            occupation = it.occupation.copy(),
            workDays = it.workDays.copy()
        )
    } ?: MyIdWorkInfo()

    val bankInfo: MyWorldContactBankInfo = base?.bankInfo?.let {
        MyWorldContactBankInfo(
            status = it.status.copy(), bankName = it.bankName.copy(),
            accountName = it.accountName.copy(), accountNumber = it.accountNumber.copy(), bsbNumber = it.bsbNumber.copy()
        )
    } ?: MyWorldContactBankInfo()

    val otherInfo: MyWorldOtherInfo = base?.otherInfo?.let {
        MyWorldOtherInfo(
            background = it.background.copy(),
            languagesInfo = LanguagesInfo(languages = it.languagesInfo.languages.copy(), firstLanguage = it.languagesInfo.firstLanguage.copy()),
            billingMaster = it.billingMaster.copy(), disability = it.disability.copy(), aboriginal = it.aboriginal.copy(),
            primaryCareGiver = it.primaryCareGiver.copy(),
            firstLanguage = it.firstLanguage.copy()
        )
    } ?: MyWorldOtherInfo()
    /**
     * Null means no card status was given.
     */
    val cardsStatus: DataField<Boolean?> = base?.cardsStatus?.copy() ?: DataField(null)

    init {
        base?.listOfPoi?.let { listOfPoi.addAll(it) }
    }

    override fun copy(): MyWorldEmergencyContact {
        val newEC = MyWorldParticipantParent2(this)
        newEC.fill(this)
        return newEC
    }

    /**
     * True as soon as any one of these is set; primaryCareGiver, work info, card status and the
     * MyIdPoi list are not checked, so a record holding only primaryCareGiver = true returns
     * false.
     */
    fun hasOtherInfoData() =   bankInfo.status.value != null || otherInfo.aboriginal.value != null
            || otherInfo.billingMaster.value != null || otherInfo.disability.value != null
            || otherInfo.background.value.isNotBlank() ||
            otherInfo.languagesInfo.atLeastOneLanguageIsFilled()

    private fun fillCardsInfo(dto: DtoMyWorldParticipant) {
        val parser = MyIdentityParser()
        cardsStatus.value = dto.holdHealthCareCards?.parseSoAAsString()?.parseStatus()
        ProfileUtils.fillPoiList(0, true, listOfPoi,
            MyIdentityPoiFields.myWorldSecondParentCards, parser, dto.healthCareCards?.let {
                // A missing, JSON-null or non-object healthCareCards value becomes an empty
                // JsonObject, so fillPoiList is always handed an object.
                if (it.isJsonNull|| !it.isJsonObject) null else
                return@let it.asJsonObject
            } ?: JsonObject())
    }

    fun fill(dto: DtoMyWorldParticipant, originJson: JsonElement) {
        fill(dto)
        val parser = MyIdentityDtoParser()
        val workInfo = parser.parseWorkInfo(originJson)
        val bankInfo = parser.parseBankInfo(originJson)
        val otherInfo = parser.parseWorldOtherInfo(originJson)
        // The locals shadow the properties of the same name, so the targets are reached through
        // this.
        this.workInfo.fill(workInfo, setOf())
        // Bank and other-info sections are only filled when parsing gives a value; otherwise their
        // earlier values stay.
        bankInfo?.let { this.bankInfo.fill(it) }
        otherInfo?.let { this.otherInfo.fill(it) }
        fillCardsInfo(dto)
    }

    /**
     * Returns only the entries whose hasData is true; listOfPoi itself is left unchanged.
     */
    fun getListOfFilledPoi() = listOfPoi.filter { it.hasData() }

    fun addLanguage() {
        otherInfo.languagesInfo.addLanguage()
    }

    fun removeLanguage(language: MyIdLanguageInfo) = otherInfo.languagesInfo.removeLanguage(language)
}
