/*
 * Holds one attachment comment as a mandatory field; it is invalid until the comment has upload
 * data, and the body carries the attachment id.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.io.Serializable

open class MandatoryFieldInfoAttachment(fieldInfo: BaseMandatoryFieldInfo) : MandatoryFieldInfoBaseData(fieldInfo), Serializable {

    var data: AttachmentCommentModel = AttachmentCommentModel.build("")

    override fun isInvalid(): Boolean {
        return !data.hasUploadData()
    }

    override fun buildBodyJsonElement(): JsonElement {
        return JsonPrimitive(data.id.value)
    }
}
