/*
 * Bundles an image with title and subtitle labels, all read-only.
 */
package com.quatavia.models

data class RmImage2LineText(
    val title : SingleLineLabel,
    val subtitle : SingleLineLabel,
    val imageInfo : ImageDataInfo,
)
