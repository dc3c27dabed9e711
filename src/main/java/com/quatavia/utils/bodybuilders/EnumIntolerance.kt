package com.quatavia.utils.bodybuilders

/**
 * Every item takes a text comment; names get an "intolerance_" prefix.
 */
enum class EnumIntolerance(val fieldName: String, private val label: String) : ItemType {
    MSG("msg", "MSG"),
    COLOR("color","Colours"),
    PRESERV("preservatives", "Preservatives"),
    GLUTEN("gluten", "Gluten"),
    SALICYLATE("salicylate", "Salicylates"),
    AMINES("amines", "Amines"),
    LACTOSE("lactose", "Lactose");

    override fun getLabel(): String {
        return label
    }

    override fun getCommentType(): CommentType {
        return CommentType.JUST_TEXT
    }

    override fun getName(): String {
        return "intolerance_" + fieldName
    }

    /**
     * No item is marked as last, so there is no catch-all entry here.
     */
    override fun getLastItem(): ItemType? {
        return null
    }

    companion object {
        fun getOrderedList(): List<ItemType> = values().map { it as ItemType }
    }
}
