/*
 * Base for items tied to one MyIdentityPoiFields value, holding a status flag, an attachment and a
 * description. Subclasses decide in hasData what counts as filled.
 */
package com.quatavia.models

import com.quatavia.network.dto.MyIdentityPoiFields

abstract class MyIdPoi(
    val field: MyIdentityPoiFields,
) {
    /**
     * Null means unset, and only true enables the item.
     */
    var status: Boolean? = null
    var attachment: AttachmentCommentModel = AttachmentCommentModel.build("")
    var description: String = ""

    fun isEnabled() = status == true

    /**
     * A null argument keeps the current attachment instead of clearing it.
     */
    fun fillAttachment(newAttachment: AttachmentCommentModel?) {
        if (newAttachment != null) {
            this.attachment = newAttachment
        }
    }

    fun updateDescription(newValue: String) {
        this.description = newValue
    }

    abstract fun hasData(): Boolean
}
