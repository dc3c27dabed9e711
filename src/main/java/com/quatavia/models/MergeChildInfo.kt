/*
 * Serializable summary of a child's id, name, service and status, with optional member data.
 */
package com.quatavia.models

import java.io.Serializable

data class MergeChildInfo(
    val id: Long,
    val name: String,
    val service: String,
    val status: String,
    var generalData: FamilyMemberModel? = null
) : Serializable
