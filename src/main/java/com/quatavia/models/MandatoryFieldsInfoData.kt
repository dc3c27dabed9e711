package com.quatavia.models

import java.io.Serializable

data class MandatoryFieldsInfoData(
    val membersList: List<MandatoryFieldMemberInfo>
) : Serializable {
    /**
     * Returns the section index of the first invalid field.
     * Otherwise, returns -1.
     */
    fun sectionIndexOfFirstEmptyItem(): Int {
        // Members are checked in order and the first member with an invalid field wins.
        membersList.forEach { member ->
            member.sectionIndexOfFirstEmptyItem().let { if (it >= 0) return it }
        }
        return -1
    }
}
