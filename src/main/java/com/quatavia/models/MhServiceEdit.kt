/*
 * Holds the editable form of a health service, with the name, person names, street and phone
 * wrapped in DataField. The companion's from builds one from a CiHealthServiceModel.
 */
package com.quatavia.models

import com.quatavia.utils.validators.DataField

data class MhServiceEdit(var type: String,
                         var name: DataField<String> = DataField(""),
                         var titleType: String = "",
                         var firstName: DataField<String> = DataField(""),
                         var lastName: DataField<String> = DataField(""),
                         val address: ProfileGeneralAddress = ProfileGeneralAddress(),
                         var phone: DataField<String> = DataField(""),
                         var email: String = "",
                         var includeToAll: Boolean = false,
                         var isActive:Boolean = true) {

    companion object {

        fun from(ciService: CiHealthServiceModel): MhServiceEdit {

            // Only the first address is used. A null or empty addresses list leaves address null,
            // so every address part below falls back to an empty string. The address's country is
            // passed as countyType.
            val address = ciService.addresses?.firstOrNull()

            // isActive is not passed, so it keeps its default of true. A null syncToAll becomes
            // includeToAll = false.
            return MhServiceEdit(type = ciService.type,
                                 name = DataField(ciService.serviceName),
                                 titleType = ciService.title,
                                 firstName = DataField(ciService.firstName),
                                 lastName = DataField(ciService.lastName),
                                 address = ProfileGeneralAddress(street = DataField(address?.street ?: ""),
                                                                 suburb = address?.suburb ?: "",
                                                                 state = address?.state ?: "",
                                                                 countyType = address?.country ?: "",
                                                                 postcode = address?.postcode ?: ""),
                                 phone = DataField(ciService.phoneNumber),
                                 includeToAll = ciService.syncToAll ?: false,
                                 email = ciService.email)

        }

    }

}
