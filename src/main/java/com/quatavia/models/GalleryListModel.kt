/*
 * Serializable gallery entry whose caption, URL, date and id may all be null.
 */
package com.quatavia.models

import java.io.Serializable

data class GalleryListModel(
    val caption: String?,
    val large_url: String?,
    val taken_date: String?,
    val galleryId: Long?
) : Serializable
