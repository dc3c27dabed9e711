/*
 * Turns an anaphylaxis DTO into a model with a nullable overall status, three sections that each
 * pair a status with comments, and a list of attachments for the risk plan.
 */
package com.quatavia.models

import com.quatavia.network.dto.MhAnaphylaxisInfoDto
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.parsers.parseStatus

data class MhAnaphylaxisInfoModel(
    val status: Boolean?,
    val planInfo: CommentsData,
    val riskInfo: CommentsData,
    val riskShareAttachments: List<ShareAttachmentModel>,
    val injectionData: CommentsData,
) {
    companion object {
        /**
         * Status stays null when anaphylaxisStatus is null, because the safe calls stop before
         * parsing. The injection section takes its status from autoinjectionStatus but its
         * comments from the general anaphylaxisComments field.
         */
        fun from(dto: MhAnaphylaxisInfoDto) = MhAnaphylaxisInfoModel(
            status = dto.anaphylaxisStatus?.parseSoAAsString()?.parseStatus(),
            planInfo = ProfileParserUtil.parseCommentsData(
                statusString = dto.anaphylaxisPlanProvicedToServiceStatus,
                commentsElement = dto.anaphylaxisPlanProvicedToServiceComments,
            ),
            riskInfo = ProfileParserUtil.parseCommentsData(
                statusString = dto.anaphylaxisRiskPlanCompletedByServiceStatus,
                commentsElement = dto.anaphylaxisRiskPlanCompletedByServiceComments,
            ),
            riskShareAttachments = ProfileParserUtil.parseShareCommentsAttachmentsList(
                dto.anaphylaxisRiskPlanShareCommentsAttachments
            ),
            injectionData = ProfileParserUtil.parseCommentsData(
                statusString = dto.autoinjectionStatus?.parseSoAAsString(),
                commentsElement = dto.anaphylaxisComments,
            ),
        )
    }
}
