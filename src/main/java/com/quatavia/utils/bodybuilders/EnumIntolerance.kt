/*
 * Lists food intolerances as ItemType values, each taking a text comment. getName adds the prefix
 * intolerance_ to each field name, for example intolerance_msg.
 */
package com.quatavia.utils.bodybuilders

enum class EnumIntolerance(val fieldName: String, private val labelText: String) : ItemType {
    MSG("msg", "MSG"),
    COLOR("color","Colours"),
    PRESERV("preservatives", "Preservatives"),
    GLUTEN("gluten", "Gluten"),
    SALICYLATE("salicylate", "Salicylates"),
    AMINES("amines", "Amines"),
    LACTOSE("lactose", "Lactose");

    override val label: String get() {
        return labelText
    }

    override val commentType: CommentType get() {
        return CommentType.JUST_TEXT
    }

    override fun getName(): String {
        return "intolerance_" + fieldName
    }

    /**
     * There is no catch-all entry, so lastItem is null, as in EnumEyesIssues.
     */
    override val lastItem: ItemType? get() {
        return null
    }

    companion object {
        fun getOrderedList(): List<ItemType> = values().map { it as ItemType }
    }
}
