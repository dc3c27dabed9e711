/*
 * Comment with text, counted as data when the text is non-blank or an attachment is present.
 */
package com.quatavia.models

import com.quatavia.utils.validators.DataField
import java.io.Serializable

interface BaseComment : Serializable {
    var text: DataField<String>

    fun hasAnyData(): Boolean = text.value.isNotBlank() || hasAttachment()

    /**
     * Any other implementation reports false.
     */
    fun hasAttachment(): Boolean = this is AttachmentCommentModel && hasUrl()
}
