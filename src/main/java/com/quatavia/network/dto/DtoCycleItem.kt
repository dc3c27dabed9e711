/*
 * Holds one entry of the items list in DtoCycleOfPlanningResponse; createdAt and startedAt stay
 * raw strings, and status stays an integer code.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; hhEvidence nests a further object, while userName arrives directly on the
 * item.
 */
data class DtoCycleItem(
    @SerializedName("commentable_type")     val commentableType: String?,
    @SerializedName("created_at")           val createdAt: String?,
    @SerializedName("id")                   val id: Long,
    @SerializedName("intentional_teaching") val intentionalTeaching: String?,
    @SerializedName("started_at")           val startedAt: String?,
    @SerializedName("status")               val status: Int?,
    @SerializedName("title")                val title: String?,
    @SerializedName("hh_evidence")          val hhEvidence: DtoHhEvidence?,
    @SerializedName("user_name")            val userName: String?
)
