/*
 * Holds a participant's contact details and fills them from a participant DTO: address, one number
 * per phone type, email, preferred contact and place of birth. Phones are picked through
 * ProfileParserUtil, and text values are parsed with parseSoAAsString, with empty strings standing
 * in for missing data. Once filled, the model can choose a number to show and report whether any
 * detail is present.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyWorldParticipant
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.validators.DataField
import java.io.Serializable

data class MyWorldContactDetails(
    val address: ProfileFullAddress = ProfileFullAddress(),
    var homePhone: DataField<String> = DataField(""),
    var mobilePhone: DataField<String> = DataField(""),
    var workPhone: DataField<String> = DataField(""),
    var email: String = "",
    var preferredContact: String = "",
    var placeOfBirth: String = "",
) : Serializable {

    fun fill(dto: DtoMyWorldParticipant) {
        address.fill(dto.address)
        // Keeps only the first parsed number of each phone type, or an empty string if there is
        // none. A new DataField object is assigned instead of setting value, so a reference to the
        // old field keeps the old number.
        homePhone = DataField(
            ProfileParserUtil.parsePhonesInfoListElement(dto.homePhones, PhoneType.HOME).firstOrNull()?.number ?: ""
        )
        workPhone = DataField(
            ProfileParserUtil.parsePhonesInfoListElement(dto.workPhones, PhoneType.WORK).firstOrNull()?.number ?: ""
        )
        mobilePhone = DataField(
            ProfileParserUtil.parsePhonesInfoListElement(dto.mobilePhones, PhoneType.MOBILE).firstOrNull()?.number
                ?: ""
        )
        email = dto.emails?.parseSoAAsString() ?: ""
        preferredContact = dto.preferredContact?.parseSoAAsString() ?: ""
        placeOfBirth = dto.placeOfBirth?.parseSoAAsString() ?: ""
    }

    fun isPreferredContact(key: String): Boolean = preferredContact == key

    /**
     * Prefers mobile, then home. Work is returned as the fallback even when it is blank, so the
     * result can be an empty string.
     */
    fun getBestNumber(): String {
        return when {
            mobilePhone.value.isNotBlank() -> mobilePhone.value
            homePhone.value.isNotBlank() -> homePhone.value
            else -> workPhone.value
        }
    }

    /**
     * preferredContact is left out of this check, so a contact with only a preferred method set
     * counts as having no data.
     */
    fun hasData(): Boolean {
        return address.hasData() ||
                homePhone.value.isNotBlank() ||
                placeOfBirth.isNotBlank() ||
                mobilePhone.value.isNotBlank() ||
                workPhone.value.isNotBlank() ||
                email.isNotBlank()
    }
}
