/*
 * Holds one prior name for editing: fill copies it from the first entry of a server list, toDto
 * turns it back into an upload object, and fullName joins its parts. Fields stay empty strings
 * until fill finds an entry.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoPriorName
import com.quatavia.network.dto.DtoPriorNameUpload
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil

data class MyIdPriorNameModel(
    var status: Boolean? = null,
    var firstName: String = "",
    var lastName: String = "",
    var middleName: String = "",
    var type: String = "",
) {
    fun fill(dto: List<DtoPriorName>?, priorNameExist: String?) {
        // A null or empty list returns here, leaving every field unchanged, including status, even
        // when priorNameExist is given.
        val item = dto?.firstOrNull() ?: return
        status = ProfileParserUtil.parseStatus(priorNameExist)
        firstName = item.firstName?.parseSoAAsString() ?: ""
        lastName = item.lastName?.parseSoAAsString() ?: ""
        middleName =
            ParserUtil.parseStringFromJsonElementStringOrArray(item.middleNames) ?: ""
        type = item.type?.parseSoAAsString() ?: ""
    }

    /**
     * The single middle name is sent as a one-element list, so an empty middleName still uploads
     * as a list holding one empty string.
     */
    fun toDto() = DtoPriorNameUpload(
        firstName = firstName,
        lastName = lastName,
        middleNames = listOf(middleName),
        type = type,
    )

    fun fullName(): String =
        ProfileUtils.buildFullName(firstName, lastName, middleName)
}
