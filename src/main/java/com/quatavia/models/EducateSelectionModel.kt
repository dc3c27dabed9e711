package com.quatavia.models

import java.io.Serializable

/**
 * @param itemId id describing what to book.
 * @param serviceScheme a service which the booking belongs to.
 * @param childId child receiving booked service.
 */
data class EducateSelectionModel(
    val itemId: Long,
    val serviceScheme: ServiceSchemeId,
    val childId: Long,
    val childName: String? = null
) : Serializable
