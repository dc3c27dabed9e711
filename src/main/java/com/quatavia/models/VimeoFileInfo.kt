/*
 * Holds a video file's pixel size and link.
 */
package com.quatavia.models

import java.io.Serializable

data class VimeoFileInfo(
    val width: Int,
    val height: Int,
    val link: String
) : Serializable {
    /**
     * The larger side, so 1280 by 720 gives 1280.
     */
    val maxSize: Int
        get() = width.coerceAtLeast(height)
}
