/*
 * Builds the asthma section's editable state from an MhAsthmaDto, wrapping each parsed status in a
 * DataField. Property initializers run in declaration order before init, so newPlanInfo can read
 * hasAsthma. The plan data and the medication comment are copied from the dto only when hasAsthma
 * is true; otherwise they start empty.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.MhAsthmaDto
import com.quatavia.utils.parseSharedCommentsList
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField
import java.io.Serializable
import java.util.Date

class AsthmaInfo(dto: MhAsthmaDto) : Serializable {
    var hasAsthma = DataField(dto.dedicatedAsthma?.parseSoAAsString()?.parseStatus())
    var nextCheckup = DataField<Date?>(null)
    var takeMedications = DataField(dto.takeMedicationForAsthma?.parseSoAAsString()?.parseStatus())
    var takeMedicationComment = TextCommentModel(DataField(""))
    var takeMedicationShareComments = dto.takeMedicationShareComments?.parseSharedCommentsList()
        ?: emptyList()

    /**
     * A null or false hasAsthma yields empty CommentsData, so the dto's plan answer is ignored.
     */
    val newPlanInfo = if (hasAsthma.value == true) {
        val value = dto.asthmaPlanProvidedToService?.parseSoAAsString()
        val comments = ProfileParserUtil.parseCommentsData(value, dto.asthmaPlanProvidedToServiceComments)
        MedicalInfoModelWithMultipleAttachments(comments)
    } else {
        MedicalInfoModelWithMultipleAttachments(CommentsData(null, emptyList()))
    }

    /**
     * Re-checks hasAsthma on each read, so setting it away from true later hides the plan
     * comments, though newPlanInfo itself stays fixed.
     */
    val planComments: List<AttachmentCommentModel> get() = if (hasAsthma.value == true) newPlanInfo.attachmentsByStatus else emptyList()

    init {
        nextCheckup.value = DateHelper.parseServerDateNullable(dto.asthmaCheckupDue?.parseSoAAsString())
        if (hasAsthma.value == true && takeMedications.value == true) {
            // Only the first comment in the dto list is kept; an absent or empty list gives "".
            takeMedicationComment.text.value =
                dto.takeMedicationForAsthmaComments?.firstOrNull()?.text ?: ""
        }
        // Set whatever the asthma status is.
        newPlanInfo.multipleComments.isRequired = true
    }

    /**
     * A parsed false counts as information too; only a missing status gives false.
     */
    fun hasAnyInfo() = hasAsthma.value != null
    fun hasManagementInfo() = newPlanInfo.status != null
    fun hasMedicationInfo() = takeMedications.value != null
    fun shouldShowMedicationData() = hasAsthma.value == true && takeMedications.value == true
}
