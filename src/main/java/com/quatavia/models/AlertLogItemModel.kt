/*
 * Puts alerts and log entries into one serializable list item. Each constructor sets every field,
 * copying what its DTO offers and nulling the rest; a log entry keeps only its message, dates and
 * detail lines. unread is the only var, so read state can change later.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoAlert
import com.quatavia.network.dto.DtoLog
import com.quatavia.utils.parseNumberedBool
import java.io.Serializable

open class AlertLogItemModel : Serializable {
    val alertId: Long?
    val archivetype: String?
    val articleId: String?
    val alertableType: String?
    val id: Long?
    val relatedId: Long?
    val type: String?
    val fullMessage: String?
    val formattedDate: String?
    val originDate: String?
    val detail: List<String>?
    val from: String?
    var unread: Boolean?
    val imageId: Long?

    val serviceId: Long?
    val serviceType: String?
    val parentId: Long?

    constructor(alertItem: DtoAlert?) {
        // The mapping crosses names: archivetype takes the DTO type, type takes alertType, alertId
        // takes alertableId, and id takes the DTO alertId.
        archivetype = alertItem?.type
        type = alertItem?.alertType
        fullMessage = alertItem?.fullMessage
        formattedDate = alertItem?.formattedDate
        originDate = alertItem?.alertDate
        detail = null
        alertId = alertItem?.alertableId
        relatedId = alertItem?.relatedId
        serviceId = alertItem?.serviceId
        articleId = alertItem?.articleId
        id = alertItem?.alertId
        alertableType = alertItem?.alertableType
        from = alertItem?.from
        // Derived through parseNumberedBool; a null DTO or field leaves it null.
        unread = alertItem?.unread?.parseNumberedBool()
        imageId = alertItem?.imageId
        serviceType = alertItem?.serviceType
        parentId = alertItem?.parentId
    }

    constructor(logItem: DtoLog?) {
        archivetype = null
        type = null
        fullMessage = logItem?.action
        formattedDate = logItem?.formattedCreatedAt
        originDate = logItem?.createdAt
        detail = logItem?.detail

        alertId = null
        relatedId = null
        serviceId = null
        articleId = null
        id = null
        alertableType = null
        from = null
        unread = null
        imageId = null
        serviceType = null
        parentId = null
    }

    fun buildServiceSchemeId(): ServiceSchemeId {
        // Only a case-sensitive match on "Group" counts as a group; a null or other type puts
        // serviceId in the team slot. E.g. "Group" with serviceId 7 gives ServiceSchemeId(null, 7,
        // 0L).
        val group = if (serviceType.equals(TYPE_GROUP)) serviceId else null
        val team = if (serviceType.equals(TYPE_GROUP)) null else serviceId

        return ServiceSchemeId(team, group, 0L)
    }

    companion object {
        const val TYPE_GROUP = "Group"
    }
}
