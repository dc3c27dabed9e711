/*
 * Turns a DtoHhPedagogicalDoc into display-ready values once, at construction. Missing DTO values
 * fall back to an empty string, an empty list or -1, and hasAnyData reports whether content,
 * elements or attachments hold anything.
 */
package com.quatavia.models

import com.google.gson.reflect.TypeToken
import com.quatavia.network.dto.DtoHhPedagogicalDoc
import com.quatavia.network.dto.DtoVaultItem
import com.quatavia.utils.LockerPresenter
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.EducateParser

class NewEducatePedagogicalDoc(dto: DtoHhPedagogicalDoc) {

    val content = dto.content?.parseSoAAsString()?:""
    val hhPedagogicalElements = EducateParser.get().parsePedagogicalElementsList(
        dto.hhPedagogicalElements ?: emptyList()
    )
    var humanReadTitle = dto.humanPedaDocType?:""
    val id = dto.id?:-1L
    val status = dto.status?:-1
    /**
     * vaultAttachments is decoded as a list of DtoVaultItem; a null result becomes an empty list
     * before LockerPresenter parses it.
     */
    val vaultAttachments = LockerPresenter().parseVaultItemsList(ParserUtil().parseJsonByType<List<DtoVaultItem>>(dto.vaultAttachments, object: TypeToken<List<DtoVaultItem>>(){})?:emptyList())

    fun hasAnyData() = content.isNotBlank() || hhPedagogicalElements.isNotEmpty() || vaultAttachments.isNotEmpty()
}
