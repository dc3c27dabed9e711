/*
 * Pairs a family member with their immunisation attachment comment.
 */
package com.quatavia.models

data class MemberBmRequiredFieldsInfo(
    val member: FamilyMemberModel,
    val immunisation: AttachmentCommentModel
)
