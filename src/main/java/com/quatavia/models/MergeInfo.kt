/*
 * Holds two merge children under one merge id, and fills in each child's family-member data by
 * matching ids.
 */
package com.quatavia.models

import java.io.Serializable

data class MergeInfo(
    val mergeId: Long,
    val mainChild: MergeChildInfo,
    val otherChild: MergeChildInfo,
) : Serializable {

    val childList: List<MergeChildInfo>
        get() = listOf(mainChild, otherChild)

    /**
     * Members matching neither child are ignored; a later member with the same id overwrites an
     * earlier one.
     */
    fun fillChildData(familyList: List<FamilyMemberModel>) {
        familyList.forEach { familyMember ->
            when (familyMember.id) {
                mainChild.id -> mainChild.generalData = familyMember
                otherChild.id -> otherChild.generalData = familyMember
            }
        }
    }
}
