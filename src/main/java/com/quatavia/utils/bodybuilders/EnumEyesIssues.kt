/*
 * Lists eye conditions as ItemType values. All of them take a text comment, and getName returns
 * the field name with no prefix.
 */
package com.quatavia.utils.bodybuilders

enum class EnumEyesIssues(val fieldName: String, private val labelText: String): ItemType {
    EYE_LAZY("eye_lazy", "Amblyopia (Lazy Eyes)"),
    EYE_FAR("eye_far_sighted", "Far Sightedness"),
    EYE_SHORT("eye_short_sighted", "Short Sightedness");

    override val label: String get() {
        return labelText
    }

    override fun getName(): String {
        return fieldName
    }

    override val commentType: CommentType get() {
        return CommentType.JUST_TEXT
    }

    /**
     * There is no catch-all entry, so no entry is reported as the last item.
     */
    override val lastItem: ItemType? get() {
        return null
    }

    companion object {
        fun getOrderedList(): List<ItemType> = values().map { it as ItemType }
    }
}
