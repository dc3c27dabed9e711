/*
 * Serializable Vimeo video record: a name, a duration, and lists of video and image files.
 */
package com.quatavia.models

import java.io.Serializable

data class VimeoItemModel(
        val name: String,
        val videosList: List<VimeoFileInfo>,
        val duration: Int,
        val imageUrlList: List<VimeoFileInfo>
) : Serializable
