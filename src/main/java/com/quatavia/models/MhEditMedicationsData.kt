package com.quatavia.models

import com.quatavia.network.dto.MhMedicationsDto
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.MyHealthParser
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField

/**
 * My Health - Medical Treatment/Medications section.
 * MedicalTreatment model has both status-level comment AND child-level medication info.
 */
class MhEditMedicationsData(dto: MhMedicationsDto) {
    var isRequired: Boolean = false
    var status: Boolean? = dto.status?.let {
        val str = it.parseSoAAsString()
        // Status stays null both when dto.status is missing and when it does not convert to a
        // string, so false only comes from parsing.
        if (str != null) str.parseStatus() else null
    }
    /**
     * Here a missing status becomes an empty string instead of null, which is not what the status
     * property above does.
     */
    val commentsData: CommentsData =
        ProfileParserUtil.parseCommentsData(dto.status?.parseSoAAsString() ?: "", dto.comments, dto.shareComments)
    val comment: AttachmentCommentModel = ProfileUtils.createAttachmentComment(commentsData.comments)  // Medical treatment has top-level comment
    val regularMedication: DataField<MhMedicationInfo> = DataField(
        MyHealthParser.parseMedicationInfo(dto.regularMedicationStatus, dto.regularMedicationsList)
    )
    val nonRegularMedication: MhMedicationInfo = MyHealthParser.parseMedicationInfo(
        dto.irregularMedicationStatus, dto.irregularMedicationsList
    )

    /**
     * Get comment as list for display.
     */
    fun getAttachmentCommentAsFilledList(): List<BaseComment> = if (hasCommentData()) listOf(comment) else emptyList()

    /**
     * Get comments if status is true (show comments).
     */
    val commentsByStatus: List<BaseComment> get() = if (status == true) listOf(comment) else emptyList()

    /**
     * Checks if this section contains any meaningful data.
     */
    fun hasAnyData(): Boolean {
        // A share comment by itself counts as data, even when there is no comment text and no
        // medication entry.
        return hasCommentData() || hasAnyMedicalInfo() || commentsData.shareComment.isNotEmpty()
    }

    /**
     * Checks if any medication list contains actual data.
     */
    private fun hasAnyMedicalInfo(): Boolean {
        // Both medication groups count: one non-empty list is enough.
        return regularMedication.value.hasAnyMedications() ||
               nonRegularMedication.hasAnyMedications()
    }

    /**
     * Checks if comment has any meaningful data.
     */
    fun hasCommentData(): Boolean = comment.hasAnyData()
}
