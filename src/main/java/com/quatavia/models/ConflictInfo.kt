/*
 * Builds a child's conflict view from DTOs. Names are parsed with parseSoAAsString, and a null
 * name becomes an empty string. MergingUtil converts each section DTO, and the section order is
 * kept.
 */
package com.quatavia.models

import com.google.gson.JsonElement
import com.quatavia.network.dto.DtoConflictChildInfo
import com.quatavia.network.dto.DtoConflictSection
import com.quatavia.utils.MergingUtil
import com.quatavia.utils.parseSoAAsString

import java.io.Serializable

class ConflictInfo(childDto: DtoConflictChildInfo, sectionDtoList: List<DtoConflictSection>) : Serializable {
    val childId: Long = childDto.id
    val firstName: String = childDto.firstName?.let{ it.parseSoAAsString() } ?: ""
    val fullName: String = childDto.name?.let{ it.parseSoAAsString() } ?: ""
    val sectionsList = sectionDtoList.map { MergingUtil.parseConflictSectionDto(it) }

    /**
     * Walks the sections and fields in order and collects the ids of the chosen records. Fields
     * with no selection are skipped, so the list can be shorter than the number of fields.
     */
    val selectedRecordsList: List<String> get() {
        val list = mutableListOf<String>()
        sectionsList.forEach{ section ->
            section.fieldsList.forEach{ field ->
                field.selectedRecord?.let{ list.add(it.id.toString()) }
            }
        }
        return list
    }
}
