package com.quatavia.utils.bodybuilders

/**
 * Only OTHER takes free text; the name sent is the field name with an "allergy_" prefix.
 */
enum class EnumAllergies(val fieldName: String, private val label: String): ItemType {
    LATEX("latex", "Latex"),
    ALCOHOL("alcohol", "Alcohol"),
    SULFITE("sulfite_sensitivity", "Sulfite Sensitivity"),
    PET("pet", "Pet"),
    DUST_MITE("dust_mite", "Dust Mite"),
    MOLD("mold", "Mold"),
    OTHER("other", "Other");

    override fun getLabel(): String {
        return label
    }

    override fun getName(): String {
        return "allergy_" + fieldName
    }

    override fun getCommentType(): CommentType {
        return if(this == OTHER){
            CommentType.JUST_TEXT
        } else {
            CommentType.NONE
        }
    }

    /**
     * OTHER is reported as the last item, and it is also last in declaration order.
     */
    override fun getLastItem(): ItemType {
        return OTHER
    }

    companion object {
        /**
         * Order follows declaration order, so reordering constants changes the list shown.
         */
        fun getOrderedList(): List<ItemType> = values().map { it as ItemType }
    }
}
