/*
 * Extends a profile change with an attachment model built from the change's value and attachment
 * name.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoSyncChange
import com.quatavia.utils.parseSoAAsString

class ApproveProfileInfoAttachment(dto: DtoSyncChange) : ApproveProfileInfo(dto) {
	val attachment: AttachmentCommentModel
	
	init {
		// A blank service name gives an empty uploader label.
		val uploadedBy = if (serviceName.isBlank()) "" else "Uploaded By: $serviceName"
		val attachmentLink = dto.value?.parseSoAAsString()
		val attachmentName = dto.attachment_name?.parseSoAAsString()
		attachment = AttachmentCommentModel.build(attachmentLink, attachmentName, uploadedBy)
	}
}
