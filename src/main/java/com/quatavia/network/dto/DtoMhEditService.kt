/*
 * Gson-mapped payload for editing a service, nesting DtoMhEditAddress entries with the email and
 * phone DTOs in lists.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Addresses, emails and phones have no defaults, so each construction must pass them, even as
 * null, while flags such as active and syncToAllProfiles are strings defaulting to empty.
 */
data class DtoMhEditService(

    @SerializedName("active")
    val active: String? = "",

    @SerializedName("type")
    val type: String? = "",

    @SerializedName("addresses")
    val addresses: List<DtoMhEditAddress>?,

    @SerializedName("emails")
    val emails: List<DtoProfileEditEmail>?,

    @SerializedName("phones")
    val phones: List<DtoProfileEditPhone>?,

    @SerializedName("first_name")
    val firstName: String? = "",

    @SerializedName("last_name")
    val lastName: String? = "",

    @SerializedName("service_name")
    val serviceName: String? = "",

    @SerializedName("sync_to_all_profiles")
    val syncToAllProfiles: String? = "",

    @SerializedName("title")
    val title: String? = "",

)
