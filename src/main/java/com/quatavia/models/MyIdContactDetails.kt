/*
 * Holds a profile's contact details and fills them from a DtoMyIdContactDetails. Most values are
 * wrapped in DataField, with a flag taken from the server's set of required field keys. fill keeps
 * the loaded email in originEmail so that isEmailChanged can later compare it with the edited
 * value. That comparison only means something after fill has run. hasData and hasChildData then
 * report whether any contact data is present.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyIdContactDetails
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.validators.DataField

data class MyIdContactDetails(
    val address: DataField<ProfileFullAddress> = DataField(ProfileFullAddress()),
    var copyToAllChildren: Boolean = false,
    var email: DataField<String> = DataField(""),
    var isEmailVerified: Boolean = false,
    var originEmail: String = "",
    var homePhone: DataField<PhoneInfo> = DataField(value = PhoneInfo("", PhoneType.HOME)),
    var mobilePhone: DataField<PhoneInfo> = DataField(value = PhoneInfo("", PhoneType.MOBILE)),
    var workPhone: DataField<PhoneInfo> = DataField(value = PhoneInfo("", PhoneType.WORK)),
    var preferredMethod: DataField<String> = DataField(""),
    var website: String = "",
    var parentName: String? = null

) {
    fun fill(dto: DtoMyIdContactDetails, requiredFields: Set<String>) {
        with(dto) {
            // address is a val, so its existing DataField is updated in place, while email, phones
            // and preferredMethod are replaced by new DataField instances.
            address.isRequired = requiredFields.contains("contact_address")
            address.value.fillMyIdentity(contactAddress, requiredFields)
            this@MyIdContactDetails.isEmailVerified = isEmailVerified ?: false
            // A missing or unparseable parent-to-child value makes parseStatus yield null, which
            // falls back to false.
            copyToAllChildren = ProfileParserUtil.parseStatus(contactParentToChild?.parseSoAAsString()) ?: false
            // Keep the loaded email so later edits can be detected
            email = DataField(ProfileParserUtil.parseEmailFromEmailElement(contactEmails), true).apply {
                originEmail = value
            }
            // Only the first parsed home phone is kept, and an empty list gives a blank HOME entry
            // so the field is never null.
            homePhone = DataField(
                ProfileParserUtil.parsePhonesInfoListElement(contactHomePhones, PhoneType.HOME).firstOrNull() ?: PhoneInfo(
                    "",
                    PhoneType.HOME
                ), requiredFields.contains("contact_home_phones")
            )
            // mobilePhone is always given true here, unlike the home and work phones whose flag
            // depends on requiredFields.
            mobilePhone = DataField(
                ProfileParserUtil.parsePhonesInfoListElement(contactMobilePhones, PhoneType.MOBILE).firstOrNull() ?: PhoneInfo(
                    "",
                    PhoneType.MOBILE
                ), true
            )
            workPhone = DataField(
                ProfileParserUtil.parsePhonesInfoListElement(contactWorkPhones, PhoneType.WORK).firstOrNull() ?: PhoneInfo(
                    "",
                    PhoneType.WORK
                ), requiredFields.contains("contact_work_phones")
            )

            // website stays a plain String, so unlike the other fields it carries no DataField
            // flag.
            website = ParserUtil.parseStringFromJsonElementStringOrArray(contactWebsites) ?: ""
            preferredMethod = DataField(ParserUtil.parseStringFromJsonElementStringOrArray(contactMethod) ?: "",
                requiredFields.contains("contact_method")
            )
        }
    }

    /**
     * Before fill runs, both sides are empty strings, so this reports false.
     */
    val isEmailChanged get() = originEmail != email.value

    /**
     * preferredMethod is not checked, so any address data or any non-blank phone number, email or
     * website makes this true.
     */
    fun hasData() =
        address.value.hasData()
                || homePhone.value.number.isNotBlank()
                || mobilePhone.value.number.isNotBlank()
                || workPhone.value.number.isNotBlank()
                || email.value.isNotBlank()
                || website.isNotBlank()

    /**
     * Only the address is checked here; phones, email and website are ignored.
     */
    fun hasChildData() = address.value.hasData()
}
