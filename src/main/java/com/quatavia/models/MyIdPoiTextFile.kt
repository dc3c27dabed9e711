/*
 * Counts as filled when enabled and it has an attachment URL or a description.
 */
package com.quatavia.models

import com.quatavia.network.dto.MyIdentityPoiFields

class MyIdPoiTextFile(field: MyIdentityPoiFields): MyIdPoi(field) {
    override fun hasData() = isEnabled() && (attachment.hasUrl() || description.isNotBlank())
}
