/*
 * Gson request body for replacing or deleting a child's picture; each nullable property is written
 * under the snake_case key in its annotation, and the companion factory builds it from app models.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.UpdateAvatarData

data class DtoUpdateChildAvatar(

	@field:SerializedName("_delete_picture")
	val deletePicture: Boolean?,

	@field:SerializedName("hh_child_id")
	val hhChildId: Long?,

	@field:SerializedName("id")
	val id: Long?,

	@field:SerializedName("picture")
	val picture: String?,

	@field:SerializedName("picture_name")
	val pictureName: String?,

	@field:SerializedName("scheme_id")
	val schemeId: Long?,

	@field:SerializedName("service_id")
	val serviceId: Long?
) {
	companion object {
		/**
		 * Copies member.id into both hh_child_id and id, takes the picture data, file name and
		 * delete flag from the avatar data, and takes the scheme and service ids from the scheme
		 * pair.
		 */
		fun from(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId, updateAvatarData: UpdateAvatarData) = DtoUpdateChildAvatar(
			deletePicture = updateAvatarData.deleting,
			hhChildId = member.id,
			id = member.id,
			picture = updateAvatarData.data,
			pictureName = updateAvatarData.fileName,
			schemeId = serviceSchemeId.schemeId,
			serviceId = serviceSchemeId.serviceId,
		)
	}
}
