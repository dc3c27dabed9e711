package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Modelo de datos para representar una publicación o noticia del sistema.
 *
 * @property content Contenido de la publicación.
 * @property feedId ID único de la publicación.
 * @property title Título de la publicación.
 * @property authorAvatar Avatar del autor.
 * @property authorName Nombre del autor de la publicación.
 * @property postedAt Fecha de publicación como String.
 */
data class DtoNewsItem(
    // Contenido
    val content: String?,

    // ID único del post
    @SerializedName("id") val feedId: Long?,

    // Título del post
    @SerializedName("title") val title: String?,

    // Autor (avatar y nombre)
    @SerializedName("author_avatar") val authorAvatar: String?,

    @SerializedName("author_name") val authorName: String?,

    // Fecha como string
    @SerializedName("posted_at") val postedAt: String?,
)
