/*
 * Builds edit payloads for an account by filling a DtoMyAccountUpdate, turning it into a Gson
 * JsonObject, and wrapping that with an id in ProfileEditBaseParentUpload. The parent path always
 * copies the email. It adds the password and payment sections only when their status flag is true,
 * and CWA agreements only when the list is non-empty. The disclaimer path swaps one updated entry
 * into the agreement list and flattens its conditions into a keyed map. Every helper writes into
 * the DTO it is handed, so a skipped section leaves its fields at their defaults.
 */
package com.quatavia.utils.bodybuilders

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.models.IPayInfo
import com.quatavia.models.MyAccChangePasswordInfo
import com.quatavia.models.MyAccChangePinInfo
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.network.dto.CWAAgreement
import com.quatavia.network.dto.DtoCwaSignItem
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.network.dto.DtoMyAccountUpdate
import com.quatavia.network.dto.ProfileEditBaseParentUpload
import com.quatavia.network.dto.isTheSame

class MyAccountEditBuilder {

    companion object {
        /**
         * The DTO is serialized and parsed back, so the upload carries a plain JsonObject;
         * info.member.id becomes the upload's id.
         */
        fun buildParentBody(info: MyAccountInfoModel): ProfileEditBaseParentUpload {
            val gson = Gson()
            val jsonObj =
                gson.fromJson(gson.toJson(buildParent(info)), JsonObject::class.java)
            return ProfileEditBaseParentUpload(jsonObj, info.member.id, null, null, null)
        }

        fun buildDisclaimerBody(
            agreementDtoList: List<DtoDisclaimerServicesChildren>,
            parentId: Long,
            updatedDto: DtoDisclaimerServicesChildren
        ): ProfileEditBaseParentUpload {
            val gson = Gson()
            val mainDto = DtoMyAccountUpdate()

            // The swap happens before flattening, so the map reflects the updated entry's
            // conditions rather than the stale ones.
            fillServiceAgreements(mainDto, buildUpdatedList(agreementDtoList, updatedDto))
            val jsonObj = gson.fromJson(gson.toJson(mainDto), JsonObject::class.java)
            return ProfileEditBaseParentUpload(jsonObj, parentId, null, null, null)
        }

        /**
         * Keeps the input's order and length and replaces every entry that isTheSame matches. If
         * nothing matches, updatedDto is not appended and the result is a plain copy.
         */
        fun buildUpdatedList(
            agreementDtoList: List<DtoDisclaimerServicesChildren>,
            updatedDto: DtoDisclaimerServicesChildren
        ): List<DtoDisclaimerServicesChildren> {
            val updateList = ArrayList<DtoDisclaimerServicesChildren>()

            for (dto in agreementDtoList) {
                if (dto.isTheSame(updatedDto)) {
                    updateList.add(updatedDto)
                } else {
                    updateList.add(dto)
                }
            }

            return updateList
        }


        private fun buildParent(info: MyAccountInfoModel): DtoMyAccountUpdate {
            val json = DtoMyAccountUpdate()

            json.parentEmail = info.loginInfo.email
            fillPasswordInfo(json, info.changePasswordInfo)
            fillIPayInfo(json, info.ipayInfo)
            fillCwaAgreements(json, info.serviceAgreement.cwaAgreements)

            return json
        }

        private fun fillCwaAgreements(
            json: DtoMyAccountUpdate,
            cwaAgreements: List<CWAAgreement>
        ) {
            // An empty list returns early, leaving cwaAgreements at its default instead of an
            // empty object.
            if (cwaAgreements.isNullOrEmpty()) {
                return
            }

            val agreements = JsonObject()

            for (agreement in cwaAgreements) {
                // A null signed value is sent as unsigned.
                val status = agreement.signed ?: false

                // Child id 7 gives key "c7", so two agreements for the same child leave only the
                // later one in the object.
                agreements.add(
                    "c${agreement.childId}",
                    DtoCwaSignItem(agreement.childId.toString(), status).asJsonObject(Gson())
                )
            }

            json.cwaAgreements = agreements
        }

        private fun fillPasswordInfo(json: DtoMyAccountUpdate, info: MyAccChangePasswordInfo) {
            // When status is false, changePassword and all password fields keep their defaults.
            if (!info.status) {
                return
            }
            json.changePassword = true
            json.currentPassword = info.current
            json.password = info.new
            json.passwordConfirmation = info.confirm
        }

        private fun fillPinInfo(json: DtoMyAccountUpdate, info: MyAccChangePinInfo) {
            if (!info.status) {
                return
            }
            json.pinEnabled = info.status
            json.pin = info.new
            json.pinConfirmation = info.confirm
        }

        private fun fillIPayInfo(json: DtoMyAccountUpdate, info: IPayInfo) {
            // A false status skips everything below, including services.
            if (!info.status) {
                return
            }

            if (info.creditCardEnabled) {
                json.creditCardName = info.creditCardName
                json.creditCardNumber = info.creditCardNumber
                json.creditCardExpiryMonth = info.creditCardExpiryMonth
                json.creditCardExpiryYear = info.creditCardExpiryYear
            }
            if (info.bankAccEnabled) {
                json.bankName = info.bankName
                json.bankBranch = info.bankBranch
                json.bankBsbNumber = info.bankBranchNumber
                json.bankAccNumber = info.bankAccNumber
            }
            if (info.iPayAgreementChecked) {
                json.agreedDdrAck = true
            }

            // Services are sent even when neither card nor bank details are enabled.
            json.services = info.changedServices.toList()
        }

        private fun fillServiceAgreements(
            json: DtoMyAccountUpdate,
            disclaimerServices: List<DtoDisclaimerServicesChildren>?
        ) {
            // Keyed by "<childId>_<conditionId>"; accepted conditions carry their id, others an empty value
            val map = mutableMapOf<String, String>()
            disclaimerServices?.forEach { dto ->
                dto.conditions?.let { conditions ->
                    conditions.forEach { condition ->
                        if (condition.accepted == true) {
                            map["${condition.childId}_${condition.id}"] = condition.id.toString()
                        } else {
                            map["${condition.childId}_${condition.id}"] = ""
                        }
                    }
                }
            }
            // With no conditions, disclaimerConditions stays at its default rather than becoming
            // an empty map.
            if (!map.isNullOrEmpty()) {
                json.disclaimerConditions = map
            }

        }
    }
}
