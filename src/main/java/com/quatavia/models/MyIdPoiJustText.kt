/*
 * Counts as filled only when enabled with a non-blank description.
 */
package com.quatavia.models

import com.quatavia.network.dto.MyIdentityPoiFields

class MyIdPoiJustText(
    field: MyIdentityPoiFields
): MyIdPoi(field) {
    override fun hasData() = isEnabled() && description.isNotBlank()
}
