/*
 * Summary of a child's account built from a snapshot DTO through from. The avatar is always left
 * null there, and gender becomes its string form.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoChildSnapshot

data class ChildAccountSnapshotModel(
    val name : String,
    val ccs: String?,
    val hrsPerFortnite : String?,
    val absences : String?,
    val gender: String?,
    val avatar: String?,
) {
    companion object{
        fun from(dto: DtoChildSnapshot) =
            ChildAccountSnapshotModel(
                name = dto.child.shortName,
                ccs = dto.ccbPercentage,
                hrsPerFortnite = dto.eligibleHours,
                absences = dto.absences,
                gender = dto.child.childGender?.toString(),
                avatar = null
            )
    }
}
