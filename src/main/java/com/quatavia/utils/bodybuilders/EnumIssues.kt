/*
 * Lists the medical conditions a family member can report, each with a server field name and a
 * display label, and implements ItemType so that ItemType's fill methods can write a status and
 * comments for each one. getOrderedList picks which conditions to show by member type: children
 * get febrile convulsion and nappy rash but not asthma, parents get asthma but not those two, and
 * OTHER ends both lists.
 */
package com.quatavia.utils.bodybuilders

import com.quatavia.models.FamilyMemberModel
import com.quatavia.network.MemberType

enum class EnumIssues(val fieldName: String, override val label: String) : ItemType {
    ASTHMA("asthma", "Asthma"),
    CYSTIC("cystic_fibrosis", "Cystic Fibrosis"),
    DIABETES("diabetes", "Diabetes"),
    ECZEMA("eczema", "Eczema"),
    EARS("ears", "Ears"),
    FEBRILE("febrile_convulsion", "Febrile Convulsion"), // only for child
    NAPPY("nappy_rash", "Nappy Rash"), // only for child
    OTHER("medical_cond_other", "Other");

    override fun getName(): String {
        return fieldName
    }

    /**
     * Only OTHER takes a BOTH comment and every other condition uses JUST_TEXT, which decides the
     * comment DTO that fillMedicalItem builds.
     */
    override val commentType: CommentType
        get() {
            return when {
                this == OTHER -> CommentType.BOTH
                else -> CommentType.JUST_TEXT
            }
        }

    override val lastItem: ItemType
        get() = OTHER

    companion object {
        fun getOrderedList(familyMember: FamilyMemberModel): List<ItemType> {
            // The when has no else, so adding a MemberType value stops compilation until a branch
            // is added here.
            return when (familyMember.type) {
                MemberType.CHILD ->
                listOf(
                    CYSTIC,
                    DIABETES,
                    ECZEMA,
                    EARS,
                    FEBRILE,
                    NAPPY,
                    OTHER
                )
                MemberType.PARENT ->
                    listOf(
                        ASTHMA,
                        CYSTIC,
                        DIABETES,
                        ECZEMA,
                        EARS,
                        OTHER
                    )
            }
        }
    }
}
