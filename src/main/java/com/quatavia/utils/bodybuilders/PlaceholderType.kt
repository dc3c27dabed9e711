/*
 * An ItemType holding only its label, with CommentType.NONE and no lastItem.
 */
package com.quatavia.utils.bodybuilders

data class PlaceholderType(override val label: String) : ItemType{

    override val commentType
        get() = CommentType.NONE

    override val lastItem: ItemType?
        get() = null

    override fun getName(): String = ""


}
