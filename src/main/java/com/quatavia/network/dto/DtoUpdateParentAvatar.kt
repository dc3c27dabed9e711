/*
 * Gson body like the child variant, but keyed by hh_parent_id and without scheme or service ids.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.UpdateAvatarData

data class DtoUpdateParentAvatar(

	@field:SerializedName("_delete_picture")
	val deletePicture: Boolean?,

	@field:SerializedName("hh_parent_id")
	val hhParentId: Long?,

	@field:SerializedName("id")
	val id: Long?,

	@field:SerializedName("picture")
	val picture: String?,

	@field:SerializedName("picture_name")
	val pictureName: String?,
) {
	companion object {
		/**
		 * Sends member.id as both hh_parent_id and id; _delete_picture, picture and picture_name
		 * come straight from the avatar data.
		 */
		fun from(member: FamilyMemberModel, updateAvatarData: UpdateAvatarData) = DtoUpdateParentAvatar(
			deletePicture = updateAvatarData.deleting,
			hhParentId = member.id,
			id = member.id,
			picture = updateAvatarData.data,
			pictureName = updateAvatarData.fileName,
		)
	}
}
