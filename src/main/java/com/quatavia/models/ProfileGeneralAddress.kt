/*
 * Holds an editable profile address, with the street wrapped in a DataField, and refills it in
 * place from a network address DTO.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoBaseProfileContactAddress
import com.quatavia.utils.validators.DataField
import java.io.Serializable

data class ProfileGeneralAddress(
    var street : DataField<String> = DataField(""),
    var suburb : String = "",
    var countyType : String = "",
    var state : String = "",
    var postcode : String = "",
) : Serializable {

    /**
     * A null DTO or any null part becomes an empty string, so all five fields are always replaced.
     */
    fun fill(dtoAddress: DtoBaseProfileContactAddress?){
        street = DataField(dtoAddress?.street ?: "")
        suburb = dtoAddress?.suburb ?: ""
        countyType = dtoAddress?.country ?: ""
        state = dtoAddress?.state ?: ""
        postcode = dtoAddress?.postcode ?: ""
    }
}
