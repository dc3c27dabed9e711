/*
 * Maps the server's integer field-type codes to enum constants, and build uses getByValue for the
 * lookup.
 */
package com.quatavia.models

import java.io.Serializable

enum class MandatoryFieldType(val value: Int) : Serializable {
    EDIT_TEXT(0x0),
    LANGUAGES_SELECTOR(0x1),
    DATE(0x02),
    STATUS(0x03),
    FULL_ADDRESS(0x04),
    EDIT_PHONE(0x05),
    CRN(0x07),
    ATTACHMENT(0x08),
    GENDER(0x09),
    SPINNER_RELATIONSHIP(0xA),
    SPINNER_STATE(0xB),
    SPINNER_COUNTRY(0xC),
    SPINNER_PREFERRED_CONTACT_METHOD(0xD),
    SPINNER_WORK_TIME(0xE),
    SPINNER_INDIGENOUS_STATUS(0xF),
    SPINNER_FAMILY_STATUS(0x10),
    SELECTOR_LEGAL_CUSTODY(0x11),
    SELECTOR_PARENT_ACCESS(0x12),
    SPINNER_PRIVATE_HEALTH_FUND(0x13),
    DISCLAIMER(0x14);

    companion object {
        /**
         * Code 6 is added as a second code for EDIT_PHONE, so getByValue(5) and getByValue(6) both
         * return it. A null code becomes -1, which no entry has, so it returns null, as does any
         * other unlisted code.
         */
        private val valuesMap = values().associateBy { it.value }.toMutableMap().apply {
            put(0x6, EDIT_PHONE)
        }

        fun getByValue(value: Int?) = valuesMap[value ?: -1]
    }
}
