/*
 * Serializable record of one note: author, subject, body, creation time, optional attachment
 * details, linked services and sharing flags.
 */
package com.quatavia.models

import com.quatavia.network.dto.Service
import java.io.Serializable

data class NotesViewModel(
    val createdBy: String?,
    val content: String?,
    val subject: String?,
    val createdAt: String?,
    var hasAttachment: Boolean,
    val attachmentFileName: String?,
    val attachmentUrl: String?,
    val services: List<Service>?,
    val isOwner: Boolean,
    val id: Int,
    val shareEducator: Boolean?,
    val shareService: Boolean?,
    val currentUserId: Int?,
    val noteType: String?,
    val name: String?,
) : Serializable
