/*
 * Converts server approval payloads into approval models: payment entries become bank-account or
 * card items, profile changes are grouped per child with their verification items also gathered
 * into one list, and CWA changes are grouped by service name. Each method builds fresh collections
 * and keeps no state between calls. splitPaymentChangesByServices works on the list that
 * parseAcnPaymentInfo returns.
 */
package com.quatavia.utils.parsers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.quatavia.models.ApproveCwaChangesInfo
import com.quatavia.models.ApproveCwaServiceChanges
import com.quatavia.models.ApproveInfoBankAcc
import com.quatavia.models.ApproveInfoCard
import com.quatavia.models.ApprovePaymentInfo
import com.quatavia.models.ApproveProfileChangesInfo
import com.quatavia.models.ApproveProfileInfo
import com.quatavia.models.ApproveProfileInfoAttachment
import com.quatavia.models.ApproveProfileInfoVerification
import com.quatavia.models.CWAChangeInfo
import com.quatavia.models.ChildApproveProfileChangesInfo
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.dto.DtoAcnPaymentInfo
import com.quatavia.network.dto.DtoApprovalFields
import com.quatavia.network.dto.DtoCWAChange
import com.quatavia.network.dto.DtoSyncChange
import com.quatavia.utils.parseSoAAsString

class LoginApproveParser {

    companion object {
        private val LOG_TAG = LoginApproveParser::class.java

        /**
         * Each non-null element is deserialized to DtoAcnPaymentInfo. The bank-account flag is
         * checked first, so an entry with both flags set becomes ApproveInfoBankAcc. Entries with
         * neither flag true are dropped. A failure on one element is printed and skipped, so the
         * other elements are still parsed, in input order.
         */
        fun parseAcnPaymentInfo(jsonList: List<JsonElement?>): List<ApprovePaymentInfo> {
            val ret = mutableListOf<ApprovePaymentInfo>()
            val gson = Gson()
            for (item in jsonList) {
                try {
                    if (item != null) {
                        val dtoInfo = gson.fromJson(item, DtoAcnPaymentInfo::class.java)
                        // The flags are nullable, so comparing with true treats null as false.
                        if (dtoInfo.use_bank_account == true) {
                            ret.add(ApproveInfoBankAcc(dtoInfo))
                        } else if (dtoInfo.use_credit_card == true) {
                            ret.add(ApproveInfoCard(dtoInfo))
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            return ret
        }

        /**
         * Groups items by serviceName and keeps input order inside each group. For example,
         * [A-card, B-bank, A-bank] gives {A: [A-card, A-bank], B: [B-bank]}. Key order follows
         * HashMap and is not defined. Empty input gives an empty map.
         */
        fun splitPaymentChangesByServices(originList: List<ApprovePaymentInfo>): HashMap<String, MutableList<ApprovePaymentInfo>> {
            val serviceMap = HashMap<String, MutableList<ApprovePaymentInfo>>()
            for (item in originList) {
                if (!serviceMap.containsKey(item.serviceName)) {
                    serviceMap.put(item.serviceName, mutableListOf<ApprovePaymentInfo>())
                }
                serviceMap[item.serviceName]?.add(item)
            }
            return serviceMap
        }

        /**
         * Null entries are skipped. Service names from every entry go into one set, so a service
         * named by several children appears once. Verification items are taken only from
         * sync_changes and also stay in that child's sync list. A missing child name becomes "".
         */
        fun parseProfileChanges(originList: List<DtoApprovalFields?>): ApproveProfileChangesInfo {
            val childChangesList = mutableListOf<ChildApproveProfileChangesInfo>()
            val changedServicesList = mutableSetOf<String>()
            val twoFaActionsList = mutableListOf<ApproveProfileInfoVerification>()
            for (itm in originList) {
                if (itm == null) continue
                // Null names, and names that parseSoAAsString turns into null, are left out of the
                // set.
                itm.service_names?.forEach {
                    if (it != null) {
                        val strServiceName = it.parseSoAAsString()
                        if (strServiceName != null) {
                            changedServicesList.add(strServiceName)
                        }
                    }
                }
                val childSyncChangesList = mapDtoChangesListToInfoList(itm.sync_changes)
                val childOtherChangesList = mapDtoChangesListToInfoList(itm.changes)
                childSyncChangesList.forEach {
                    if (it is ApproveProfileInfoVerification) {
                        twoFaActionsList.add(it)
                    }
                }
                childChangesList.add(
                    ChildApproveProfileChangesInfo(
                        itm.child_id,
                        itm.child_name?.let { it1 -> it1.parseSoAAsString() } ?: "",
                        childSyncChangesList,
                        childOtherChangesList
                    )
                )
            }
            return ApproveProfileChangesInfo(
                changedServicesList,
                twoFaActionsList,
                childChangesList
            )
        }

        /**
         * A null list gives an empty result. Null elements are skipped and the order of the rest
         * is kept.
         */
        private fun mapDtoChangesListToInfoList(dtoList: List<DtoSyncChange?>?): List<ApproveProfileInfo> {
            val list = mutableListOf<ApproveProfileInfo>()

            dtoList?.forEach {
                if (it == null) return@forEach
                list.add(syncDtoToItem(it))
            }
            return list
        }

        /**
         * The verification flag is tested before the attachment flag, so an entry with both flags
         * set becomes ApproveProfileInfoVerification. Null flags count as false and fall through
         * to a plain ApproveProfileInfo.
         */
        private fun syncDtoToItem(syncDto: DtoSyncChange): ApproveProfileInfo {
            return if (syncDto.is_verification_field == true) {
                ApproveProfileInfoVerification(syncDto)
            } else if (syncDto.is_attachment == true) {
                ApproveProfileInfoAttachment(syncDto)
            } else {
                ApproveProfileInfo(syncDto)
            }
        }

        /**
         * Null inner lists and null changes are skipped after flattening. Changes are then grouped
         * by serviceName. Each group's ServiceSchemeId comes from the first change seen for that
         * service. Later changes with other service_id or scheme_id values join that group without
         * changing it. The result order follows HashMap key iteration, not input order.
         */
        fun parseCwaChanges(originList: List<List<DtoCWAChange?>?>): ApproveCwaChangesInfo {
            val serviceMap = HashMap<String, Pair<ServiceSchemeId, MutableList<CWAChangeInfo>>>()
            val flatList = mutableListOf<DtoCWAChange?>()
            for (item in originList) {
                if (item == null) continue
                flatList.addAll(item)
            }
            for (item in flatList) {
                if (item == null) continue
                val cwaChange = CWAChangeInfo(item)
                if (!serviceMap.contains(cwaChange.serviceName)) {
                    serviceMap.put(
                        cwaChange.serviceName,
                        Pair(
                            ServiceSchemeId(item.service_id, item.scheme_id, 0L),
                            mutableListOf<CWAChangeInfo>()
                        )
                    )
                }
                serviceMap[cwaChange.serviceName]?.second?.add(cwaChange)
            }
            val resultList = mutableListOf<ApproveCwaServiceChanges>()

            serviceMap.keys.forEach {
                // The keys come from this same map, so the lookup finds an entry; the elvis only
                // handles the nullable return type.
                val (serviceSchemeId, cwaChanges) = serviceMap[it] ?: return@forEach
                resultList.add(ApproveCwaServiceChanges(it, serviceSchemeId, cwaChanges))
            }

            return ApproveCwaChangesInfo(resultList)
        }

    }
}
