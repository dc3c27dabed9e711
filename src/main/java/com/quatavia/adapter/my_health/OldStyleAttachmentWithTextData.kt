/*
 * Pairs a single-line title with a validated comments field for one attachment entry.
 */
package com.quatavia.adapter.my_health

import com.quatavia.models.CommentsData
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.validators.DataField

data class OldStyleAttachmentWithTextData(
    val title: SingleLineLabel,
    val comment: DataField<CommentsData>
)
