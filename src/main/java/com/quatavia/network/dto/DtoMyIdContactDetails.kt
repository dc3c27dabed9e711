/*
 * Maps the JSON contact block of a profile onto one object through Gson. The address is typed as
 * DtoBaseProfileContactAddress and the confirmed_email flag as a Boolean, while every other entry
 * stays a raw JsonElement whose shape a reader must check before use.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys absent from the JSON simply stay null.
 */
data class DtoMyIdContactDetails(

    @SerializedName(value = "contact_address")
    val contactAddress: DtoBaseProfileContactAddress? = null,

    @SerializedName(value = "contact_emails")
    val contactEmails: JsonElement? = null,

    @SerializedName(value = "contact_home_phones")
    val contactHomePhones: JsonElement? = null,

    @SerializedName(value = "contact_method")
    val contactMethod: JsonElement? = null,

    @SerializedName(value = "contact_mobile_phones")
    val contactMobilePhones: JsonElement? = null,

    @SerializedName(value = "contact_parent_to_child")
    val contactParentToChild: JsonElement? = null,

    @SerializedName(value = "contact_websites")
    val contactWebsites: JsonElement? = null,

    @SerializedName(value = "contact_work_phones")
    val contactWorkPhones: JsonElement? = null,

    @SerializedName(value = "confirmed_email")
    val isEmailVerified: Boolean? = null

)
