/*
 * Pairs an optional image URL with an optional integer placeholder.
 */
package com.quatavia.models

data class ImageDataInfo(
    val imageUrl: String?,
    val imagePlaceholder: Int?
)
