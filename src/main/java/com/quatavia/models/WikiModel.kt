/*
 * Serializable wiki entry whose fields, including its DtoImage list and id, may all be null.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoImage
import java.io.Serializable

data class WikiModel (
    val title: String?,
    val content: String?,
    val previewContent: String?,
    val image: List<DtoImage>?,
    val updatedAt: String?,
    val user: String?,
    val id: Int?
): Serializable
