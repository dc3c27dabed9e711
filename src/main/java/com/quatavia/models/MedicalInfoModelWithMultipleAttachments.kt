/*
 * Tracks a list of attachments for one medical entry. Added and removed items are found by
 * comparing the current list against the ids captured at construction.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoJustAttachmentComment
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.validators.DataField
import java.io.Serializable

class MedicalInfoModelWithMultipleAttachments(
    commentsData: CommentsData
) : MedicalInfoModel(
    "",
    commentsData
), Serializable {

    var multipleComments = DataField(ProfileUtils.rebuildToAttachmentComments(originComments).toMutableList())

    /**
     * Taken once from the initial attachments, so later edits to multipleComments don't change it;
     * getNewComments and removeIds both compare against it.
     */
    private val originCommentsIds = ProfileUtils.buildCommentsIdSet(multipleComments.value)

    val attachmentsDtoList: List<DtoJustAttachmentComment> get() {
        return multipleComments.value.map { DtoJustAttachmentComment(it.id.value) }
    }

    fun getNewComments(): List<AttachmentCommentModel> {
        return ProfileUtils.getNewAttachments(multipleComments.value, originCommentsIds)
    }

    val removeIds: List<String> get() {
        return ProfileUtils.getRemovedAttachmentIds(multipleComments.value, originCommentsIds)
    }

    /**
     * Returns multipleComments rather than the base list, so edits made through base comment
     * methods are not reflected here.
     */
    override fun getCommentsList(): List<BaseComment> {
        return multipleComments.value
    }

    val attachmentsByStatus: List<AttachmentCommentModel> get() {
        return if (status == true) multipleComments.value else emptyList()
    }
}
