/*
 * Maps a profile address read by Gson into the ProfileFullAddress model, with each of its five
 * parts wrapped in a DataField.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import com.quatavia.models.ProfileFullAddress
import com.quatavia.utils.validators.DataField

data class DtoProfileGeneralAddress(
    @SerializedName("country") val country: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("suburb") val suburb: String?,
) {
    /**
     * Each null part becomes an empty string before wrapping, so a response with no postcode
     * yields DataField("") for postcode rather than a null field.
     */
    fun toFullAddress() = ProfileFullAddress(
        country = DataField(country.orEmpty()),
        postcode = DataField(postcode.orEmpty()),
        state = DataField(state.orEmpty()),
        street = DataField(street.orEmpty()),
        suburb = DataField(suburb.orEmpty()),
    )
}
