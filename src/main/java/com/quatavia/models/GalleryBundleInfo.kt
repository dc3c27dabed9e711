/*
 * Carries gallery items with a bounds-checked position selecting the current one.
 */
package com.quatavia.models

import java.io.Serializable

class GalleryBundleInfo(val itemsList: List<DefaultGalleryItem>, position: Int = 0) :
    Serializable {

    var position: Int = 0
        set(value) {
            // The range includes size, so with 3 items position 3 is accepted and selectedItem is
            // null; other values keep the old position.
            if (value in 0..itemsList.size) {
                field = value
            }
        }

    init {
        // Sends the argument through the setter so it is checked.
        this.position = position
    }

    val selectedItem: DefaultGalleryItem? get() = itemsList.getOrNull(position)

    companion object {
        val empty: GalleryBundleInfo by lazy { GalleryBundleInfo(emptyList()) }

    }
}
