/*
 * Holds the result of an identity edit; Gson maps each snake_case JSON key through
 * @SerializedName, and every field is nullable, so absent keys stay null.
 */
package com.quatavia.models

import com.google.gson.annotations.SerializedName

data class DtoMyIdentityEditResponse(
    @SerializedName("age")
    val age: Int?,
    @SerializedName("change_verified_mobile")
    val changeVerifiedMobile: Any?,
    @SerializedName("cwa_agreements")
    val cwaAgreements: List<Any?>?,
    @SerializedName("need_go_to_verification_page")
    val needGoToVerificationPage: Boolean?,
    @SerializedName("send_confirmation")
    val sendConfirmation: Boolean?
)
