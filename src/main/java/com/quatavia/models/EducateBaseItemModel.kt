/*
 * Plain data holder for an item's id, texts and optional logo file DTO.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoHhFile

data class EducateBaseItemModel(
    val id: Long,
    val title: String,
    val subtitle: String,
    val description: String,
    val logoFile: DtoHhFile?
)
