/*
 * Gson-mapped address entry for an edit request, built from a ProfileGeneralAddress by the
 * companion factory.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import com.quatavia.models.ProfileGeneralAddress

data class DtoMhEditAddress(

    @SerializedName("country")
    val country: String?,

    @SerializedName("postcode")
    val postcode: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("street")
    val street: String?,

    @SerializedName("suburb")
    val suburb: String?
) {
    companion object {
        /**
         * Country is read from countyType, and street comes from a wrapper whose value is cast to
         * String?, so any other held type throws at runtime.
         */
        fun from(model: ProfileGeneralAddress): DtoMhEditAddress =
            model.run {
                DtoMhEditAddress(
                    country = countyType,
                    postcode = postcode,
                    state = state,
                    street = street.value as String?,
                    suburb = suburb
                )
            }
    }
}
