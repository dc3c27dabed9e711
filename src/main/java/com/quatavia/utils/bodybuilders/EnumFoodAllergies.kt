/*
 * Lists food allergies as ItemType values. getName adds the prefix food_allergy_ to each field
 * name, for example WEED gives food_allergy_wheat.
 */
package com.quatavia.utils.bodybuilders

enum class EnumFoodAllergies(val fieldName: String, private val labelText: String) : ItemType {
    CHOCO("chocolate", "Chocolate"),
    EGGS("eggs", "Eggs"),
    FISH("fish", "Fish, shellfish and all seafood"),
    FRUITS("fruits", "Fruits and vegetables"),
    HONEY("honey", "Honey"),
    MILK("milk", "Milk and all dairy food (lactose)"),
    NUTS("nuts", "Nuts (including tree nuts, coconut and legumes)"),
    SEEDS("seeds", "Seeds (including corn and sesame)"),
    SOY("soy", "Soy and soybeans"),
    WEED("wheat", "Wheat and gluten (including oats)"),
    OTHER("other", "Other");

    override val label: String get() {
        return labelText
    }

    override fun getName(): String {
        return "food_allergy_" + fieldName
    }

    override val commentType: CommentType get() {
        // Only OTHER asks for free text; the named foods take no comment.
        return if (this == OTHER) {
            CommentType.JUST_TEXT
        } else {
            CommentType.NONE
        }
    }

    override val lastItem: ItemType get() {
        // Every entry reports OTHER as the last item, and OTHER is also declared last.
        return OTHER
    }

    companion object {
        /**
         * Returns the entries in declaration order, ending with OTHER.
         */
        fun getOrderedList(): List<ItemType> = values().map { it as ItemType }
    }

}
