/*
 * Bundles an image with a single title label, both read-only.
 */
package com.quatavia.models

data class RmImageSingleText(
    val title : SingleLineLabel,
    val imageInfo : ImageDataInfo,
)
