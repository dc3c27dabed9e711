/*
 * Holds the account's editable login and email, filled from the account response, and detects
 * edits to the email.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyAccountResponse
import com.quatavia.utils.parseSoAAsString

data class MyAccLoginInfo(var login: String="", var email: String="", var emailConfirmed: Boolean=false, var oldEmail: String="") {
    fun fill(dto: DtoMyAccountResponse) {
        login = dto.parentLogin?.parseSoAAsString() ?: ""
        email = dto.parentEmail?.parseSoAAsString() ?: ""
        // Baseline for isEmailChanged, which is false right after fill.
        oldEmail = email
        emailConfirmed = dto.confirmedEmail ?: false
    }

    val isEmailChanged: Boolean
        get() = email != oldEmail
}
