/*
 * Editable pair of a number field and its attachment comment.
 */
package com.quatavia.models

import com.quatavia.utils.validators.DataField

data class MedicareInfoEditModel(
    var number: DataField<String>,
    val comment: AttachmentCommentModel
)
