/*
 * Adds expiry date and country of issue. When the item is enabled, an attachment URL, description,
 * expiry date or country alone counts as data.
 */
package com.quatavia.models

import com.quatavia.network.dto.MyIdentityPoiFields
import java.util.Date

class MyIdPoiPassport(field: MyIdentityPoiFields): MyIdPoi(field) {
    var expiryDate: Date? = null
    var countryOfIssue: String = ""

    override fun hasData() = isEnabled() && (
            attachment.hasUrl() ||
                    description.isNotBlank() ||
                    expiryDate != null ||
                    countryOfIssue.isNotBlank()
            )
}
