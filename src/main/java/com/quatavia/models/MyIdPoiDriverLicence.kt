/*
 * Adds a state of issue, which counts as data alongside attachment and description, but only while
 * the item is enabled.
 */
package com.quatavia.models

import com.quatavia.network.dto.MyIdentityPoiFields

class MyIdPoiDriverLicence(
    field: MyIdentityPoiFields,
): MyIdPoi(field) {
    var stateOfIssue: String = ""
    override fun hasData() = isEnabled() && (
            attachment.hasUrl() ||
                    description.isNotBlank() ||
                    stateOfIssue.isNotBlank()
            )
}
