/*
 * Medical entry whose label comes from the given ItemType and whose status and comments come from
 * CommentsData.
 */
package com.quatavia.models

import com.quatavia.utils.bodybuilders.ItemType

class MedicalInfoModelWithFieldInfo(
    val field: ItemType,
    private val commentsData: CommentsData
) : MedicalInfoModel(
    field.label,
    commentsData.status,
    commentsData.comments,
    commentsData.shareComment
)
