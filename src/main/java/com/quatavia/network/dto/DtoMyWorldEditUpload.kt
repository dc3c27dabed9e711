/*
 * Mutable request body for editing a participant's entry, with every property nullable and
 * settable after construction so a caller can fill in only the ids it has.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name parentId is bound to the key hh_parent_id, so renaming either one changes the
 * JSON that is sent.
 */
data class DtoMyWorldEditUpload(

	@SerializedName("hh_child_id")
	var hhChildId: Long? = null,

	@SerializedName("hh_parent_id")
	var parentId: Long? = null,

	@SerializedName("id")
	var id: Long? = null,

	@SerializedName("participant")
	var participant: DtoParticipantEdit? = null,

	@SerializedName("participant_id")
	var participantId: Long? = null,

	@SerializedName("service_id")
	var serviceId: Long? = null,

	@SerializedName("scheme_id")
	var schemeId: Long? = null,

	@SerializedName("type")
	var type: String? = null
)
