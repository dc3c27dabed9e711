/*
 * Counts as filled only when enabled and its attachment has a URL.
 */
package com.quatavia.models

import com.quatavia.network.dto.MyIdentityPoiFields

class MyIdPoiJustFile(
    field: MyIdentityPoiFields
): MyIdPoi(field) {
    override fun hasData() = attachment.hasUrl() && isEnabled()
}
