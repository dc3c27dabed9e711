/*
 * Lists insect allergies as ItemType values. Only INSECT_OTHER takes a text comment and is
 * reported as the last item.
 */
package com.quatavia.utils.bodybuilders

enum class EnumInsectAllergies(val fieldName: String, private val labelText: String): ItemType {
    JUMPER_ANT("jack_jumper_ant", "Jack Jumper Ant"),
    TICK("tick", "Tick"),
    INSECT_OTHER("insect_other", "Other");

    override val label: String get() {
        return labelText
    }

    override fun getName(): String {
        // Uses the same allergy_ prefix as EnumAllergies; the field name insect_other keeps this
        // entry apart from that enum's allergy_other.
        return "allergy_" + fieldName
    }

    override val commentType: CommentType get() {
        return if(this == INSECT_OTHER){
            CommentType.JUST_TEXT
        } else {
            CommentType.NONE
        }
    }

    override val lastItem: ItemType get() {
        return INSECT_OTHER
    }

    companion object {
        fun getOrderedList(): List<ItemType> = values().map { it as ItemType }
    }
}
