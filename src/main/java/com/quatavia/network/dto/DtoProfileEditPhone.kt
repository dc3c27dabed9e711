/*
 * Builds the phone entry list for an edit request.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoProfileEditPhone(
    @SerializedName("number") val number: String?,
) {
    /**
     * from always yields exactly one entry, even for blank input, while fromString filters blank
     * input out.
     */
    companion object {
        fun from(phone: String) = listOf(
            DtoProfileEditPhone(number = phone),
        )

        fun fromString(phoneNumber: String): List<DtoProfileEditPhone> {

            val blank = phoneNumber.isBlank()

            // A blank or whitespace-only number such as "  " gives an empty list instead of an
            // entry with no digits.
            return if (blank)
                emptyList()
            else
                listOf(DtoProfileEditPhone(number = phoneNumber))
        }
    }
}
