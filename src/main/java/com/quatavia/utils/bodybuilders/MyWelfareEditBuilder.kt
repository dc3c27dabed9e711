/*
 * Assembles the section 5 welfare upload for one child from a MyWelfareInfoModel. buildBody
 * delegates to buildWelfare, which sets the ids and section and then fills the child block through
 * buildChildInfo. That step uses buildCourtOrderComment for each court order answered yes and
 * buildParentCustody for the two parent entries.
 */
package com.quatavia.utils.bodybuilders

import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.network.dto.CircumstanceCourtOrdersComment
import com.quatavia.network.dto.DtoWelfareChildDataUpload
import com.quatavia.network.dto.MyWelfareEditUpload
import com.quatavia.network.dto.ParentCustody

class MyWelfareEditBuilder {

    companion object {

        fun buildBody(info: MyWelfareInfoModel): MyWelfareEditUpload {
            return buildWelfare(info)
        }

        private fun buildWelfare(info: MyWelfareInfoModel): MyWelfareEditUpload {
            val result = MyWelfareEditUpload()
            result.hhChildId = info.id.toInt()
            // A null serviceId stays null rather than being converted.
            result.serviceId = info.serviceId?.toInt()
            result.section = 5
            result.child = buildChildInfo(info)
            return result
        }

        private fun buildChildInfo(info: MyWelfareInfoModel): DtoWelfareChildDataUpload {
            val result = DtoWelfareChildDataUpload()
            result.familyStatus = info.familyStatus.value
            result.familyStatusComment = info.familyStatusComment
            // A null answer skips toStatus and falls to orEmpty(); the comment list is built only
            // for true, so false or null leaves circumstanceCourtOrdersComments unset.
            result.circumstanceCourtOrders = info.courtOrderInfo.status.value?.toStatus().orEmpty()
            if (info.courtOrderInfo.status.value == true) {
                result.circumstanceCourtOrdersComments = buildCourtOrderComment(info.courtOrderInfo.comment.value)
            }
            // Same rule as the circumstance court orders, applied to the other court order answer
            // and its comments.
            result.otherCourtOrders = info.otherCourtOrderInfo.status.value?.toStatus().orEmpty()
            if (info.otherCourtOrderInfo.status.value == true) {
                result.otherCourtOrdersComments = buildCourtOrderComment(info.otherCourtOrderInfo.comment.value)
            }

            result.legalCustody = info.legalCustody.value
            result.parentCustodies = buildParentCustody(info)
            result.parent1AccessComment = info.parentMainInfo.comment.value
            result.parent2AccessComment = info.parentSecondInfo.comment.value
            return result
        }

        /**
         * Wraps the single text and attachment id from the model's value holders into a
         * one-element list.
         */
        private fun buildCourtOrderComment(info: AttachmentCommentModel): List<CircumstanceCourtOrdersComment> {
            val result = CircumstanceCourtOrdersComment()
            result.text = info.text.value
            result.attachmentId = info.id.value
            return listOf(result)
        }

        /**
         * Always two entries, main parent first and second parent next, matching the parent1 and
         * parent2 access comments.
         */
        private fun buildParentCustody(info: MyWelfareInfoModel): List<ParentCustody> =
            mutableListOf(
                ParentCustody(
                    info.parentMainInfo.label,
                    info.parentMainInfo.access.value
                ),
                ParentCustody(
                    info.parentSecondInfo.label,
                    info.parentSecondInfo.access.value
                )
            )
    }
}
