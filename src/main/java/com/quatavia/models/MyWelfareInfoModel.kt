/*
 * Builds an editable welfare model for one family member from a DtoMyWelfareResponse, wrapping
 * each editable value in a DataField whose required flag comes from the server's requiredFields
 * list. Property initializers parse the DTO first, then the init block marks the court-order
 * comment text and attachment ids as required, clears literal "null" strings, and copies parent
 * custody entries into the two ParentInfo slots. Initializer order matters, because init reads
 * requiredFields and the section properties, so they must already be built.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyWelfareResponse
import com.quatavia.network.dto.DtoParentCustody
import com.quatavia.utils.parseSharedCommentsList
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField
import com.quatavia.utils.validators.DataModelValidator

class MyWelfareInfoModel(dtoResponse: DtoMyWelfareResponse, val member: FamilyMemberModel, val serviceScheme: ServiceSchemeId) {
    /**
     * A null list becomes an empty set, so every contains check below yields false and those
     * fields are not required.
     */
    val requiredFields = dtoResponse.requiredFields?.toSet() ?: emptySet()

    /**
     * Both parent slots start with placeholder labels and empty values until init fills them. The
     * access flag is looked up by indexed key, for example parent_custodies[0][access], while the
     * comment flag goes through DataModelValidator with a plain key.
     */
    var parentMainInfo = ParentInfo("Parent 1", comment = DataField("", DataModelValidator.isRequired(requiredFields, "parent_1_access_comment")), access = DataField("", requiredFields.contains(FIELD_PARENT1_ACCESS) ))
    var parentSecondInfo = ParentInfo("Parent 2", comment =DataField("", DataModelValidator.isRequired(requiredFields, "parent_2_access_comment") ), access = DataField("",  requiredFields.contains(FIELD_PARENT2_ACCESS) ))
    /**
     * The status is parsed to a nullable Boolean, so a missing DTO value leaves it null, which
     * hasAnyData reads as no data. Only the first parsed attachment comment is kept, and an empty
     * list falls back to AttachmentCommentModel.build("").
     */
    var courtOrderInfo = CourtOrdersInfo(
        status = DataField(dtoResponse.circumstanceCourtOrders?.parseSoAAsString()?.parseStatus(), DataModelValidator.isRequired(requiredFields,"circumstance_court_orders")),
        comment = DataField(ProfileParserUtil.parseAttachmentComments(dtoResponse.circumstanceCourtOrdersComments).firstOrNull() ?: AttachmentCommentModel.build("")),
        shareComments = dtoResponse.circumstanceCourtOrdersCommentsFromHw?.parseSharedCommentsList() ?: emptyList(),
        shareAttachments = ProfileParserUtil.parseShareCommentsAttachmentsList(dtoResponse.circumstanceCourtOrdersCommentsFromHwAttachments)
    )

    /**
     * Same shape as courtOrderInfo, but it reads the other_court_orders fields and the FromHv
     * shared comments.
     */
    var otherCourtOrderInfo =  CourtOrdersInfo(
        status = DataField(dtoResponse.otherCourtOrders?.parseSoAAsString()?.parseStatus(), DataModelValidator.isRequired(requiredFields,"other_court_orders")),
        comment = DataField(ProfileParserUtil.parseAttachmentComments(dtoResponse.otherCourtOrdersComments).firstOrNull() ?: AttachmentCommentModel.build("")),
        shareComments = dtoResponse.courtOrderProvidedCommentsFromHv?.parseSharedCommentsList() ?: emptyList(),
        shareAttachments = ProfileParserUtil.parseShareCommentsAttachmentsList(dtoResponse.courtOrderProvidedCommentsFromHvAttachments)
    )

    var familyStatusComment = dtoResponse.familyStatusComment.parseSoAAsString() ?: ""
    var familyStatus = DataField(dtoResponse.familyStatus?.parseSoAAsString() ?:"", DataModelValidator.isRequired(requiredFields, "family_status"))
    var legalCustody = DataField(dtoResponse.legalCustody.parseSoAAsString() ?: "", DataModelValidator.isRequired(requiredFields, "legal_custody"))
    val familyStatusCommentsFromHv = dtoResponse.familyStatusCommentsFromHv?.parseSharedCommentsList() ?: emptyList()
    val familyStatusCommentsAttachmentsFromHv = ProfileParserUtil.parseAttachmentComments(dtoResponse.familyStatusCommentsFromHvAttachments)

    var serviceId: Long? = serviceScheme.serviceId
    var id = member.id

    init {
        // The comment DataFields above were built without a required flag, so the nested text and
        // id fields get theirs here. The keys use index 0 because only the first comment is kept.
        courtOrderInfo.comment.value.text.isRequired = requiredFields.contains(FIELD_NAME_COURT_ORDERS_TEXT)
        courtOrderInfo.comment.value.id.isRequired = requiredFields.contains(FIELD_NAME_COURT_ORDERS_ATTACHMENT)
        otherCourtOrderInfo.comment.value.text.isRequired = requiredFields.contains(FIELD_NAME_OTHER_COURT_ORDERS_TEXT)
        otherCourtOrderInfo.comment.value.id.isRequired = requiredFields.contains(FIELD_NAME_OTHER_COURT_ORDERS_ATTACHMENT)

        // A literal "null" string is treated as an empty value
        if (familyStatusComment == "null") {
            familyStatusComment = ""
        }

        if (familyStatus.value == "null") {
            familyStatus.value = ""
        }

        if (legalCustody.value == "null") {
            legalCustody.value = ""
        }

        // Null entries are skipped. An entry with both flags set fills only parent 1, and an entry
        // with neither flag is ignored. If two entries claim the same slot, the later one
        // overwrites the earlier one, since fill reassigns every field.
        dtoResponse.parentCustodies?.forEachIndexed { _, parent ->
            parent ?: return@forEachIndexed
            if (parent.parent1 == true) {
                parentMainInfo.fill(parent)
            } else if (parent.parent2 == true) {
                parentSecondInfo.fill(parent)
            }

        }
    }

    data class CourtOrdersInfo (
        var status: DataField<Boolean?>,
        var comment: DataField<AttachmentCommentModel>,
        var shareComments: List<ShareComment>,
        var shareAttachments: List<ShareAttachmentModel>) {

        /**
         * Only the status counts here. Comments and shared items alone do not make a section
         * report data.
         */
        fun hasAnyData() : Boolean {
            return status.value != null
        }
    }


    data class ParentInfo(
        var label: String = "",
        var comment: DataField<String>,
        var access: DataField<String>,
        var shareComments: List<ShareComment> = emptyList(),
        var shareAttachments: List<ShareAttachmentModel> = emptyList()
    ) {

        /**
         * Overwrites the placeholder label and all values. Missing DTO values become empty strings
         * or lists, while each DataField keeps its required flag because only its value is
         * reassigned.
         */
        fun fill(dto: DtoParentCustody) {
            label = dto.name?.parseSoAAsString() ?: ""

            comment.value = dto.parentAccessComment?.parseSoAAsString() ?: ""
            access.value = dto.access?.parseSoAAsString() ?: ""
            shareComments = dto.parentAccessCommentFromHw?.parseSharedCommentsList() ?: emptyList()
            shareAttachments = ProfileParserUtil.parseShareCommentsAttachmentsList(dto.parentAccessCommentFromHwAttachments)
        }

        /**
         * The label is ignored, so a slot that still holds only its placeholder label reports
         * false.
         */
        fun hasData() = access.value.isNotBlank() || comment.value.isNotBlank() || shareComments.isNotEmpty() || shareAttachments.isNotEmpty()
    }

    companion object {
        private const val FIELD_NAME_CUSTODIES = "parent_custodies"
        private const val FIELD_NAME_ACCESS = "access"

        /**
         * Expands to parent_custodies[0][access] and parent_custodies[1][access], matching the
         * indexed keys in requiredFields.
         */
        private const val FIELD_PARENT1_ACCESS = "$FIELD_NAME_CUSTODIES[0][$FIELD_NAME_ACCESS]"
        private const val FIELD_PARENT2_ACCESS = "$FIELD_NAME_CUSTODIES[1][$FIELD_NAME_ACCESS]"

        private const val FIELD_NAME_COURT_ORDERS = "circumstance_court_orders_comments"
        private const val FIELD_NAME_COURT_ORDERS_TEXT = "$FIELD_NAME_COURT_ORDERS[0][text]"
        private const val FIELD_NAME_COURT_ORDERS_ATTACHMENT = "$FIELD_NAME_COURT_ORDERS[0][attachment_id]"

        private const val FIELD_NAME_OTHER_COURT_ORDERS = "court_order_provided_comments"
        private const val FIELD_NAME_OTHER_COURT_ORDERS_TEXT = "$FIELD_NAME_OTHER_COURT_ORDERS[0][text]"
        private const val FIELD_NAME_OTHER_COURT_ORDERS_ATTACHMENT = "$FIELD_NAME_OTHER_COURT_ORDERS[0][attachment_id]"
    }
}
