package com.quatavia.models

import java.io.Serializable

/**
 * Gallery item model.
 *
 * @property url URL of an image or file
 * @property date Date when the image or file was added. If it does not matter pass an empty string
 * @property caption Description or name of an image or file
 * @property currentPlayPosition Position of the item, exposed through [position]. If it does not matter pass zero value
 */
data class DefaultGalleryItem(
    val url: String,
    val date: String,
    val caption: String,
    private var currentPlayPosition: Int = 0,
) : Serializable {

    /**
     * Only caption and position appear in the text form, so two items with different urls or dates
     * can print the same.
     */
    override fun toString(): String = "$caption $currentPlayPosition"

    /**
     * Worked out once from url when the item is built and not recomputed later.
     */
    val type = HhFileType.getTypeByUrl(url)

    var position: Int
        get() = currentPlayPosition
        set(position) {
            currentPlayPosition = position
        }
}
