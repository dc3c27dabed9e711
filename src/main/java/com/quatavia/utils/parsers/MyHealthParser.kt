/*
 * Builds health-profile models from a raw JSON object. For each requested ItemType it reads the
 * status value, comment and share-comment fields, wraps them with the field info, and can keep
 * only items whose status is set. It also parses a medication status with its item list and passes
 * medical conditions to CiMedicalCondition.from. Every helper sits in the companion and keeps no
 * state.
 */
package com.quatavia.utils.parsers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quatavia.models.CiMedicalCondition
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.MedicalInfoModelWithFieldInfo
import com.quatavia.models.MedicationItem
import com.quatavia.models.MhMedicationInfo
import com.quatavia.network.dto.MedicationDto
import com.quatavia.network.dto.MhMedicalOperationsDto
import com.quatavia.utils.bodybuilders.ItemType
import com.quatavia.utils.parseSoAAsString

class MyHealthParser {

    companion object {
        /**
         * Results follow the order of fieldsList. When onlyActive is true, items without a status
         * value are removed through getOnlyFilledItems.
         */
        fun parseMedicalItems(dto: JsonObject, fieldsList: List<ItemType>, onlyActive: Boolean): List<MedicalInfoModelWithFieldInfo> {
            val list = fieldsList.map { MedicalItemType ->
                parseMedicalItem(dto, MedicalItemType)
            }
            return if (onlyActive) getOnlyFilledItems(list) else list
        }

        /**
         * Only the status field is turned into a string before parseCommentsData. The comment and
         * share-comment fields are passed as they are read.
         */
        private fun parseMedicalItem(dto: JsonObject, fieldInfo: ItemType): MedicalInfoModelWithFieldInfo {
            return MedicalInfoModelWithFieldInfo(
                fieldInfo, ProfileParserUtil.parseCommentsData(
                    dto.getFieldFromDto(fieldInfo.getName())?.let { it.parseSoAAsString() },
                    dto.getFieldFromDto(fieldInfo.commentFieldName),
                    dto.getFieldFromDto(fieldInfo.shareCommentFieldName)
                )
            )
        }

        /**
         * An item counts as filled when statusData.value is non-null. Order is kept.
         */
        fun getOnlyFilledItems(originList: List<MedicalInfoModelWithFieldInfo>): List<MedicalInfoModelWithFieldInfo> {
            val ret = mutableListOf<MedicalInfoModelWithFieldInfo>()
            originList.forEach {
                if (it.statusData.value != null) ret.add(it)
            }

            return ret
        }

        /**
         * The same filter as getOnlyFilledItems, for plain MedicalInfoModel lists.
         */
        fun getOnlyFilledItemsBase(originList: List<MedicalInfoModel>): List<MedicalInfoModel> {
            val ret = mutableListOf<MedicalInfoModel>()
            originList.forEach {
                if (it.statusData.value != null) ret.add(it)
            }
            return ret
        }

        fun parseMedicalConditions(
            dto: JsonObject,
            onlyActive: Boolean = true,
            member: FamilyMemberModel,
            dtoMedicalOperations: MhMedicalOperationsDto,
        ): CiMedicalCondition? {
            return CiMedicalCondition.from(dto, onlyActive, member, dtoMedicalOperations)
        }

        /**
         * statusBool is null when the raw status is missing or its string gives null. Items are
         * parsed only when the status is true. False or null gives an empty list even when item
         * data is present.
         */
        fun parseMedicationInfo(rawStatus: JsonElement?, rawItemsList: JsonElement?): MhMedicationInfo {
            val statusBool = rawStatus?.let { it.parseSoAAsString() }?.let { it.parseStatus() }
            return if (statusBool == true) {
                MhMedicationInfo(
                    statusBool, parseMedicationDtoList(rawItemsList)
                )
            } else {
                MhMedicationInfo(
                    statusBool, mutableListOf()
                )
            }
        }

        /**
         * A null or non-array element gives an empty list. Null entries are skipped, and a missing
         * name or dosage becomes "". An exception is printed and the items added before it are
         * returned.
         */
        private fun parseMedicationDtoList(json: JsonElement?): MutableList<MedicationItem> {
            val list = mutableListOf<MedicationItem>()
            if (json == null) return list

            val gson = Gson()

            try {
                if (json.isJsonArray) {
                    // The TypeToken keeps the generic element type, so Gson builds MedicationDto
                    // objects rather than untyped maps.
                    for (itm in gson.fromJson<List<MedicationDto?>>(json, object : TypeToken<List<MedicationDto?>>() {}.type)) {
                        if (itm == null) continue

                        val itemName = itm.name?.let { itName ->
                            itName.parseSoAAsString()
                        } ?: ""

                        val dosage = itm.dosage?.let { dosageValue ->
                            dosageValue.parseSoAAsString()
                        } ?: ""

                        list.add(
                            MedicationItem(
                                itemName, dosage
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return list
        }
    }


}
