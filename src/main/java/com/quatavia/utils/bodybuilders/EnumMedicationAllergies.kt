/*
 * Lists medication allergies as ItemType items whose server names carry an "allergy_" prefix. For
 * example, ASPIRIN becomes "allergy_aspirin" and its comments go under "allergy_aspirin_comments".
 * Only MEDICATION_OTHER takes a text comment, and the other items send only a status.
 */
package com.quatavia.utils.bodybuilders

enum class EnumMedicationAllergies(val fieldName: String, override val label: String) : ItemType {
    ASPIRIN("aspirin", "Aspirin"),
    SULFONAMIDE("sulfonamide", "Sulfonamide antibiotic"),
    MEDICATION_OTHER("medication_other", "Other");

    override fun getName(): String {
        return "allergy_$fieldName"
    }

    override val commentType: CommentType
        get() {
            return when {
                this == MEDICATION_OTHER -> CommentType.JUST_TEXT
                else -> CommentType.NONE
            }
        }

    override val lastItem: ItemType
        get() = MEDICATION_OTHER

    companion object {
        fun getOrderedList(): List<ItemType> {
            return values().toList()
        }
    }
}
