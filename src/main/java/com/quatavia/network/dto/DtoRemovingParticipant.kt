/*
 * Bundles four optional ids. Each is a var that defaults to null, so a caller can build it empty
 * and set the ids later.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoRemovingParticipant(
    @SerializedName("hh_parent_id") var parentId: Long? = null,
    @SerializedName("participant_id") var participantId: Long? = null,
    @SerializedName("service_id") var serviceId: Long? = null,
    @SerializedName("hh_child_id") var hhChildId: Long? = null
)
