/*
 * Builds a detail model for a planning cycle. The data comes from a network DTO, plus a publish
 * date, evidence, documents and settings that the caller supplies separately. The companion build
 * replaces the DTO's nullable text with empty strings, its nullable lists with empty lists and its
 * nullable flags with false. It also sorts observations by their type string into individual,
 * group and room lists. Once built, hasObservations and getAllFiles read only those three lists;
 * evidence files are never included.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoCycleOfPlanningDetailed
import com.quatavia.network.dto.DtoHhPedagogicalDoc
import com.quatavia.utils.parsers.EducateParser
import java.util.Date

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
data class CycleOfPlanningDetailModel(
    val id: Long,
    val commentableType: String,
    val title: String,
    val authorName: String,
    val publishDate: Date?,
    val teaching: String,
    val assessment: String,
    val evidence: EvidenceModel?,
    val requestParentFeedback: Boolean,
    val individualObservations: List<ObservationModel>,
    val groupObservations: List<ObservationModel>,
    val roomObservations: List<ObservationModel>,
    val hhCopPedagogicalDocs: List<DtoHhPedagogicalDoc>,
    val linkPedaDoc: Boolean,
    val docList: List<DocumentModel>,
    val pedaSetting : PedaSettingModel,
    val pedagogicalDocsList : List<PedagogicalTypeDocInfo>
) {

    /**
     * True if any of the three sorted lists has an entry; observations that build dropped for an
     * unrecognised type do not count.
     */
    fun hasObservations(): Boolean =
        individualObservations.isNotEmpty() ||
                groupObservations.isNotEmpty() ||
                roomObservations.isNotEmpty()

    /**
     * Appends every file of every observation in list order, mutating resultList in place rather
     * than returning a new list.
     */
    private fun addFilesToList(resultList: MutableList<FileInfoModel>, observationsList: List<ObservationModel>){
        for (item in observationsList) {
            resultList.addAll(item.filesList)
        }
    }

    /**
     * Files come out individual first, then group, then room, with duplicates kept. For example,
     * one individual observation with 2 files plus one room observation with 1 file gives 3
     * entries, the individual files first.
     */
    fun getAllFiles(): List<FileInfoModel> {
        val resultList = mutableListOf<FileInfoModel>()

        addFilesToList(resultList, individualObservations)
        addFilesToList(resultList, groupObservations)
        addFilesToList(resultList, roomObservations)

        return resultList
    }

    data class EvidenceModel(
        val id: Long,
        val content: String,
        val filesList: List<FileInfoModel>
    )

    data class ObservationModel(
        val title: String,
        val id: Long,
        val type: String,
        val filesList: List<FileInfoModel>
    )

    companion object {
        fun build(
            dto: DtoCycleOfPlanningDetailed,
            publishDate: Date?,
            evidence: EvidenceModel?,
            documents: List<DocumentModel>,
            pedaSetting : PedaSettingModel,
            pedagogicalDocsList : List<PedagogicalTypeDocInfo>
        ): CycleOfPlanningDetailModel {
            val individualObservations = mutableListOf<ObservationModel>()
            val groupObservations = mutableListOf<ObservationModel>()
            val roomObservations = mutableListOf<ObservationModel>()
            // Parser that turns each observation's raw hhFiles into FileInfoModel lists.
            val parser = EducateParser.get()

            // A null hhObservations leaves all three lists empty.
            dto.hhObservations?.forEach {

                // A missing title or type becomes an empty string, so the type lookup below always
                // receives a non-null key.
                val observation = ObservationModel(
                    title = it.title ?: "",
                    id = it.id,
                    type = it.obsType ?: "",
                    filesList = parser.parseFilesDtoList(it.hhFiles)
                )

                // Observations of unknown type are dropped
                when(ObservationType.valuesMap[observation.type]){

                    ObservationType.INDIVIDUAL -> individualObservations.add(observation)
                    ObservationType.GROUP -> groupObservations.add(observation)
                    ObservationType.ROOM -> roomObservations.add(observation)

                    else -> {}
                }
            }

            // Only commentableType and linkPedaDoc are copied without a default; every other
            // nullable DTO field falls back to an empty string, an empty list or false.
            return CycleOfPlanningDetailModel(
                id = dto.id,
                commentableType = dto.commentableType,
                title = dto.title ?: "",
                authorName = dto.userName ?: "",
                publishDate = publishDate,
                teaching = dto.intentionalTeaching ?: "",
                assessment = dto.assessment ?: "",
                evidence = evidence,
                requestParentFeedback = dto.requestParentFeedback ?: false,
                individualObservations = individualObservations,
                groupObservations = groupObservations,
                roomObservations = roomObservations,
                hhCopPedagogicalDocs = dto.hhPedagogicalDocs ?: emptyList(),
                linkPedaDoc = dto.linkPedaDoc,
                docList = documents,
                pedaSetting = pedaSetting,
                pedagogicalDocsList = pedagogicalDocsList
            )
        }
    }
}
