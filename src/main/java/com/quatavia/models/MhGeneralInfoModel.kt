/*
 * Holds a profile's height, weight, blood type and private health fund details, built from a
 * possibly null DTO, and tracks whether the fund section was edited. from() fills every string
 * with an empty value when the DTO or one of its fields is null. When a DTO is present, the
 * health-cover status is set to true. The fund, fund number and copy-to-all setters all raise
 * fundUpdated, which lifts the lock reported by privateHealthLocked.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.R
import com.quatavia.network.dto.MhGeneralInfoDto
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.validators.DataField
import com.quatavia.utils.validators.DataModelValidator

data class MhGeneralInfoModel(
    var height: String,
    var weight: String,
    var bloodType: String,
    var privateHealthStatus: DataField<Boolean?>,
    var privateHealthFund: DataField<String>,
    var privateHealthFundNumber: String,
    var privateHealthSyncToAllProfilesStatus: Boolean?,
    var fundUpdated: Boolean = false
) {

    /**
     * True only while the copy-to-all status is true and nothing has set fundUpdated since the
     * model was built. For example, status true with no edits gives true, and a later
     * updateFundNumber call makes it false.
     */
    fun privateHealthLocked(): Boolean {
        return privateHealthSyncToAllProfilesStatus == true && !fundUpdated
    }

    /**
     * A blank height yields an empty string rather than the template filled with nothing.
     */
    fun getHeightDisplayString(context: Context) =
        if (height.isNotBlank()) context.getString(R.string.profile_height_template, height) else ""

    fun getWeightDisplayString(context: Context) =
        if (weight.isNotBlank()) context.getString(R.string.profile_weight_template, weight) else ""

    /**
     * The health-cover status and the copy-to-all status do not count towards having info.
     */
    fun hasInfo() =
        height.isNotBlank() || weight.isNotBlank() ||
                bloodType.isNotBlank() || privateHealthFund.value.isNotBlank() ||
                privateHealthFundNumber.isNotBlank()

    companion object {
        fun from(dto: MhGeneralInfoDto?, requiredFields: Set<String>): MhGeneralInfoModel {
            // One required flag, looked up once, is shared by both the status field and the fund
            // field.
            val privateHealthFundFieldRequired = DataModelValidator.isRequired(requiredFields, "private_health_fund")
            if (dto == null) {
                return MhGeneralInfoModel(
                    height = "",
                    weight = "",
                    bloodType = "",
                    privateHealthStatus = DataField(null, privateHealthFundFieldRequired),
                    privateHealthFund = DataField("", privateHealthFundFieldRequired),
                    privateHealthFundNumber = "",
                    privateHealthSyncToAllProfilesStatus = null
                )
            }

            // The status is true whenever a DTO exists, whatever its fund fields hold.
            return MhGeneralInfoModel(
                height = dto.height.orEmpty(),
                weight = dto.weight.orEmpty(),
                bloodType = dto.bloodType.orEmpty(),
                privateHealthStatus = DataField(true, privateHealthFundFieldRequired),
                privateHealthFund = DataField(
                    dto.privateHealthFund.orEmpty(), privateHealthFundFieldRequired
                ),
                privateHealthFundNumber = dto.privateHealthFundNumber.orEmpty(),
                privateHealthSyncToAllProfilesStatus = ProfileParserUtil.parseStatus(dto.privateHealthSyncToAllProfilesStatus)
            )
        }
    }

    fun setCopyToAllStatus(status: Boolean) {
        privateHealthSyncToAllProfilesStatus = status
        fundUpdated = true
    }

    fun updateFund(key: String) {
        // Selecting the fund that is already chosen leaves fundUpdated untouched, so the lock
        // stays in place.
        if (key != privateHealthFund.value) {
            privateHealthFund.value = key
            fundUpdated = true
        }
    }

    fun updateFundNumber(newNumber: String) {
        // Marks the fund as updated even when the number is unchanged.
        privateHealthFundNumber = newNumber
        fundUpdated = true
    }

    fun updateHealthCoverStatusIfRequired() {
        // When the field is not required, the status is left as it was, which may be null.
        if (privateHealthStatus.isRequired) {
            privateHealthStatus.value = true
        }
    }
}
