/*
 * Abstract base for one required profile field. The companion's build turns a server field DTO
 * into the matching subclass, and each subclass keeps its own entered value. That value goes back
 * out through prepareBodyJson. Subclasses supply only buildBodyJsonElement and isInvalid; the base
 * wraps the element with the field id and profile key. sectionIndex stays at -1 until a caller
 * sets it.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.network.dto.DtoMandatoryFieldsList
import com.quatavia.utils.MandatoryFieldsUtil
import java.io.Serializable

abstract class MandatoryFieldInfoBaseData(
    val fieldInfo: BaseMandatoryFieldInfo,
    var sectionIndex: Int = -1
) : Serializable {

    companion object {
        /**
         * Returns null when the DTO, its id or its profile key is null, or when its type code is
         * unknown to getByValue; a missing label becomes an empty string.
         */
        fun build(dto: DtoMandatoryFieldsList.DtoMandatoryField?): MandatoryFieldInfoBaseData? {
            val id = dto?.id ?: return null
            val profileKey = dto.profileKey ?: return null
            val fieldType = MandatoryFieldType.getByValue(dto.fieldType) ?: return null
            val baseInfo = BaseMandatoryFieldInfo(fieldType, id, dto.label ?: "", profileKey)

            return when (fieldType) {
                MandatoryFieldType.STATUS -> {
                    // Only STATUS fields pick a subclass by profile key. The anaphylaxis and
                    // asthma keys get types that also carry the DTO's sub keys and prefilled
                    // values, and any other status key gets a plain Boolean status.
                    if (profileKey == FIELD_NAME_ANAPHYLAXIS) {
                        MandatoryFieldInfoAnaphylaxis(
                            fieldInfo = baseInfo,
                            subItems = dto.subHhKeys,
                            prefilledValues = dto.valueInfo
                        )
                    } else if (profileKey == FIELD_NAME_ASTHMA) {
                        MandatoryFieldInfoAsthma(
                            fieldInfo = baseInfo,
                            subItems = dto.subHhKeys,
                            prefilledValues = dto.valueInfo
                        )
                    } else {
                        MandatoryFieldInfoStatus(baseInfo)
                    }
                }

                MandatoryFieldType.ATTACHMENT -> {
                    MandatoryFieldInfoAttachment(baseInfo)
                }

                MandatoryFieldType.LANGUAGES_SELECTOR -> {
                    MandatoryFieldInfoLanguage(baseInfo)
                }

                MandatoryFieldType.DATE -> {
                    MandatoryFieldInfoDate(baseInfo)
                }

                MandatoryFieldType.FULL_ADDRESS -> {
                    MandatoryFieldInfoAddress(baseInfo)
                }

                MandatoryFieldType.EDIT_PHONE -> {
                    MandatoryFieldInfoPhone(baseInfo)
                }

                MandatoryFieldType.DISCLAIMER -> {
                    MandatoryFieldInfoDisclaimer(baseInfo)
                }

                else -> {
                    // Types without a branch here are stored as free text, such as EDIT_TEXT, CRN,
                    // GENDER and every spinner and selector type.
                    MandatoryFieldInfoString(baseInfo)
                }
            }
        }

        const val FIELD_NAME_ANAPHYLAXIS = "anaphylaxis"
        const val FIELD_NAME_ASTHMA = "dedicated_asthma"

        const val FIELD_NAME_ID = "id"
        const val FIELD_NAME_MEDICAL_PLAN = "anaphylaxis_plan_proviced_to_service"
        const val FIELD_NAME_RISK_PLAN = "anaphylaxis_risk_plan_completed_by_service"
        const val FIELD_NAME_AUTO_INJECTION = "autoinjection"
    }

    /**
     * Puts the field id at the top level, then passes the subclass's element to
     * MandatoryFieldsUtil.setValueToObject with the profile key as the path.
     */
    fun prepareBodyJson() = JsonObject().apply {
        addProperty(FIELD_NAME_ID, fieldInfo.id)
        MandatoryFieldsUtil.setValueToObject(
            jsonObject = this,
            path = fieldInfo.profileKey,
            value = buildBodyJsonElement()
        )
    }

    /**
     * Each subclass converts the value it holds here, and prepareBodyJson calls it.
     */
    protected abstract fun buildBodyJsonElement(): JsonElement

    /**
     * True while the entry does not satisfy the field; the member and list lookups use it to find
     * the first section still needing input.
     */
    abstract fun isInvalid(): Boolean
}
