/*
 * Adds an expiry date. When the item is enabled, an attachment URL, a description or a set expiry
 * date counts as data.
 */
package com.quatavia.models

import com.quatavia.network.dto.MyIdentityPoiFields
import java.util.Date

class MyIdPoiTextFileExpire(field: MyIdentityPoiFields): MyIdPoi(field) {
    var expiryDate: Date? = null

    override fun hasData() = isEnabled() && (
            attachment.hasUrl() || description.isNotBlank() || expiryDate != null
            )
}
