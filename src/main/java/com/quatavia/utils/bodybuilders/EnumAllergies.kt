/*
 * Lists allergy choices as ItemType values. getName adds the prefix allergy_ to each field name,
 * for example allergy_dust_mite. Only OTHER takes a text comment, and every entry reports OTHER as
 * the last item.
 */
package com.quatavia.utils.bodybuilders

enum class EnumAllergies(val fieldName: String, private val labelText: String): ItemType {
    LATEX("latex", "Latex"),
    ALCOHOL("alcohol", "Alcohol"),
    SULFITE("sulfite_sensitivity", "Sulfite Sensitivity"),
    PET("pet", "Pet"),
    DUST_MITE("dust_mite", "Dust Mite"),
    MOLD("mold", "Mold"),
    OTHER("other", "Other");

    override val label: String get() {
        return labelText
    }

    override fun getName(): String {
        return "allergy_" + fieldName
    }

    override val commentType: CommentType get() {
        return if(this == OTHER){
            CommentType.JUST_TEXT
        } else {
            CommentType.NONE
        }
    }

    override val lastItem: ItemType get() {
        return OTHER
    }

    companion object {
        /**
         * Returns the entries in declaration order, so OTHER comes last.
         */
        fun getOrderedList(): List<ItemType> = values().map { it as ItemType }
    }
}
