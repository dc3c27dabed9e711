/*
 * Holds a relationship status and date read from one server record, and hasData tells whether
 * either one arrived.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoMyIdRelationshipInfo
import com.quatavia.utils.parseSoAAsString
import java.util.Date

data class MyIdRelationshipModel(
    var status: String = "",
    var date: Date? = null,
) {
    fun fill(dtoRelationship: DtoMyIdRelationshipInfo) {
        status = dtoRelationship.relationshipStatus?.parseSoAAsString() ?: ""
        val rawDate = dtoRelationship.relationshipDate?.parseSoAAsString()
        // A null or blank date string keeps any date set earlier instead of clearing it.
        if (!rawDate.isNullOrBlank()) {
            date = DateHelper.parseServerDateShort(rawDate)
        }
    }

    fun hasData(): Boolean = status.isNotBlank() || date != null
}
