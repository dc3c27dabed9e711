/*
 * One member's named field list, which reports the section of its first invalid field.
 */
package com.quatavia.models

import java.io.Serializable

data class MandatoryFieldMemberInfo(
    val name: String,
    val fieldsList: List<MandatoryFieldInfoBaseData>
) : Serializable {
    fun sectionIndexOfFirstEmptyItem(): Int {
        fieldsList.forEach {
            // Checks the fields in list order. An unset sectionIndex also yields -1, the same as
            // no invalid field.
            if (it.isInvalid()) return it.sectionIndex
        }
        return -1
    }
}
