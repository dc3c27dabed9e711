/*
 * Turns one account response into account details: the init block builds terms-of-use and privacy
 * legal info with their portal links and fills the login, IPay and service-agreement models.
 * ipayInfo and savedIPayInfo are separate instances filled from the same response; resetIpayInfo
 * refills only ipayInfo from the kept dto. The PIN change info starts null and is set from
 * outside.
 */
package com.quatavia.models

import com.quatavia.R
import com.quatavia.network.dto.DtoLegalInfo
import com.quatavia.network.dto.DtoMyAccountResponse
import com.quatavia.utils.parseSoAAsString

class MyAccountInfoModel(private val dto: DtoMyAccountResponse, val member: FamilyMemberModel, val serviceScheme: ServiceSchemeId) {
    val changePasswordInfo: MyAccChangePasswordInfo
    private val touInf: MyAccLegalInfo
    private val privacyPolicyInfo: MyAccLegalInfo
    var changePinInfo: MyAccChangePinInfo? = null
    var loginInfo = MyAccLoginInfo()
    var ipayInfo = IPayInfo()
    val savedIPayInfo = IPayInfo()
    var serviceAgreement = ServiceAgreementsInfo()

    val legalInfoList: List<MyAccLegalInfo>
        get() = listOf(touInf, privacyPolicyInfo)

    fun setPinInfo(newInfo: MyAccChangePinInfo?) { changePinInfo = newInfo }

    /**
     * Uses the response kept from construction.
     */
    fun resetIpayInfo() {
        ipayInfo.fill(dto)
    }

    /**
     * A null list gives an empty result and null entries are skipped, so [item, null] yields one
     * entry; missing fields become empty strings.
     */
    private fun buildLegalList(list: List<DtoLegalInfo?>?): List<MyAccLegalItem> {
        val res: MutableList<MyAccLegalItem> = mutableListOf()
        if (list == null) return res
        for (dtoLegal in list) {
            if (dtoLegal == null) continue
            val item = MyAccLegalItem(dtoLegal.updatedDate?.parseSoAAsString() ?: "",
                dtoLegal.agreedDate?.parseSoAAsString() ?: "",
                dtoLegal.program?.parseSoAAsString() ?: "")
            res.add(item)
        }
        return res
    }

    init {
        touInf = MyAccLegalInfo(R.string.profile_my_acc_legal_tou, buildLegalList(dto.tOU), "https://portal.example/#profile/All/tou")
        privacyPolicyInfo = MyAccLegalInfo(R.string.profile_my_acc_legal_privacy, buildLegalList(dto.privacy), "https://portal.example/#profile/All/policy")
        changePasswordInfo = MyAccChangePasswordInfo()
        loginInfo.fill(dto)
        ipayInfo.fill(dto)
        savedIPayInfo.fill(dto)
        serviceAgreement.fill(dto)
    }
}
