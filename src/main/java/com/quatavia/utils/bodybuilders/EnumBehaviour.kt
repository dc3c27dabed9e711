/*
 * Lists behaviour questions as ItemType values. getName adds the prefix behav_ to each field name,
 * for example behav_non_communicative. Each entry reports OTHER as the last item, and
 * getOrderedList returns the entries in declaration order.
 */
package com.quatavia.utils.bodybuilders

enum class EnumBehaviour(val fieldName: String, private val labelText: String) : ItemType {
    DIFF("difficult", "Behavioural Difficulties?"),
    EXPRESS("difficult_express_need","Difficulty expressing needs?"),
    LEARN_DIF("learning_difficult", "Learning Difficulties?"),
    NIGHTMARE("nightmare", "Nightmares?"),
    NON_COM("non_communicative", "Non communicative"),
    EAT_HABBIT("eating_habit", "Particular eating habits?"),
    PH_DELAY("physical_delay", "Physical disability or delay, including intellectual or physical impairment"),
    SENS_DELAY("sensory_delay", "Sensory disability or delay, speech disorders?"),
    SLEEP("sleeping", "Sleeping problems?"),
    SPECIAL("special_need", "Special needs"),
    WETTING("wetting", "Wetting or soiling accidents?"),
    OTHER("other", "Other");

    override val label: String get() {
        return labelText
    }

    /**
     * Unlike the allergy enums, every entry here takes a text comment, not only OTHER.
     */
    override val commentType: CommentType get() {
        return CommentType.JUST_TEXT
    }

    override fun getName(): String {
        return "behav_" + fieldName
    }

    override val lastItem: ItemType get() {
        // Returns the same constant for every entry, whichever entry it is called on.
        return OTHER
    }

    companion object {
        fun getOrderedList(): List<ItemType> = values().map { it as ItemType }
    }
}
