/*
 * Turns server JSON and DTO lists into the app's educate models: program planning details,
 * observation details, cycle of planning details, pedagogical elements, files and documents. The
 * public entry points either deserialize a whole DTO through ParserUtil or read single fields from
 * the JsonObject. They then hand nested arrays to private helpers, which pull an array by key,
 * turn it back into a string and read it with Gson into typed DTO lists. Null strings become "" or
 * another default, and entries missing a required value are dropped. Pedagogical docs are always
 * read from the raw JSON, because grouping them needs the link_peda_doc and per-type setting flags
 * that sit on the same object.
 */
package com.quatavia.utils.parsers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quatavia.helpers.DateHelper
import com.quatavia.models.CycleOfPlanningDetailModel
import com.quatavia.models.DocumentModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.NewEducatePedagogicalDoc
import com.quatavia.models.NewEducatePedagogicalElement
import com.quatavia.models.ObservationDetailModel
import com.quatavia.models.PPTeachingInfo
import com.quatavia.models.PedaSettingModel
import com.quatavia.models.PedagogicalTypeDocInfo
import com.quatavia.models.ProgramPlanningDetailModel
import com.quatavia.network.ObservationDocumentTypes
import com.quatavia.network.dto.DtoCycleOfPlanningDetailed
import com.quatavia.network.dto.DtoDocuments
import com.quatavia.network.dto.DtoHhEvidence
import com.quatavia.network.dto.DtoHhFile
import com.quatavia.network.dto.DtoHhPedagogicalDoc
import com.quatavia.network.dto.DtoHhPedagogicalElement
import com.quatavia.network.dto.DtoProgramPlanningDetailed
import com.quatavia.utils.ParserUtil
import java.util.Date

class EducateParser {

    /**
     * Gson instance shared by the string-based list readers below.
     */
    private val gson = Gson()
    /**
     * Used only for whole-DTO deserialization in the two detail parsers; single-field reads use
     * ParserUtil's static helpers instead.
     */
    private val parcerUtil = ParserUtil()


    /**
     * Keeps input order. A null id becomes -1 and null content, type or name become "", while the
     * doc id, element id, flags and parent id pass through unchanged.
     */
    fun parsePedagogicalElementsList(dtoList: List<DtoHhPedagogicalElement>): MutableList<NewEducatePedagogicalElement> {
        val resultList = mutableListOf<NewEducatePedagogicalElement>()
        dtoList.forEach { dtoHhPedagogicalElement ->
            if (dtoHhPedagogicalElement != null) {
                NewEducatePedagogicalElement(
                    content = dtoHhPedagogicalElement.content ?: "",
                    elType = dtoHhPedagogicalElement.elType ?: "",
                    hhPedagogicalDocId = dtoHhPedagogicalElement.hhPedagogicalDocId,
                    hhPedagogicalElementId = dtoHhPedagogicalElement.hhPedagogicalElementId,
                    id = dtoHhPedagogicalElement.id ?: -1,
                    isNew = dtoHhPedagogicalElement.isNew,
                    isRoot = dtoHhPedagogicalElement.isRoot,
                    name = dtoHhPedagogicalElement.name ?: "",
                    parentId = dtoHhPedagogicalElement.parentId,
                ).apply {
                    // apply is used only to push the new model into resultList; its return value
                    // is dropped.
                    resultList.add(this)
                }
            }
        }
        return resultList
    }


    fun parseProgramPlanningDetails(json: JsonElement): ProgramPlanningDetailModel? {
        // A null result from ParserUtil makes the whole method return null before any nested
        // parsing.
        val src = parcerUtil.parseJsonByType(json, object : TypeToken<DtoProgramPlanningDetailed>() {}) as DtoProgramPlanningDetailed?
            ?: return null

        val startDate = parseDate(src.startDate)
        val endDate = parseDate(src.endDate)

        val docs = parseEducateDocuments(src.Docs) // Parse documents
        // Given the raw json rather than src, because grouping reads the link_peda_doc and setting
        // flags from the JSON object.
        val pedagogicalDocs = parseEducatePedagogicalDocs(json) // Parse pedagogical documents.
        val evidenceFiles = parseFilesDtoList(src.hhFiles)

        // Evidence exists only when at least one file survived the url filter, using id 0 and
        // empty content; for example, two files that both lack a url give an empty list and so a
        // null evidence.
        val evidence = if (evidenceFiles.isEmpty()) null else CycleOfPlanningDetailModel.EvidenceModel(0L, "", evidenceFiles)

        return ProgramPlanningDetailModel(
            id = src.id,
            commentableType = src.commentableType,
            name = src.name ?: "",
            startDate = startDate,
            endDate = endDate,
            description = src.description ?: "",
            currentInterest = src.childrenCurrentInterests ?: "",
            teachingInfo = PPTeachingInfo((src.plannedGoals ?: ""), (src.plannedExperiences ?: ""), (src.plannedPracticesPrinciples ?: "")),
            emergingInterests = src.emergingInterests ?: "",
            reflection = src.reflection ?: "",
            evidence = evidence,
            pedagogicalDocsList = pedagogicalDocs,
            linkPedaDoc = src.linkPedaDoc,
            docList = docs,
        )
    }


    fun parseObservationDetails(json: JsonElement): ObservationDetailModel? {
        // Fields are read straight from the object rather than through a DTO, so anything that is
        // not a JSON object gives null.
        if (!json.isJsonObject) return null
        val jsonObject: JsonObject = json.asJsonObject

        // A JSON null "published_at" gives a null date. Reading it throws if the key holds a
        // non-primitive, since asString is called on it.
        val date: Date? = if (jsonObject.has("published_at") && !jsonObject.get("published_at").isJsonNull) parseDate(jsonObject.get("published_at").asString) else null
        // Missing keys fall back to 0 for the id and "" for the strings below.
        val observationDetailsModelId: Long = ParserUtil.getLongFromJson(jsonObject, "id", 0)
        val observationDetailsModelInterpretation: String = ParserUtil.getStringFromJson(jsonObject, "interpretation", "")
        val observationDetailsModelObservation: String = ParserUtil.getStringFromJson(jsonObject, "observation", "")
        val observationDetailsModelOwner: String = ParserUtil.getStringFromJson(jsonObject, "user_name", "")
        val observationDetailsModelOwnerAvatar: String = ParserUtil.getStringFromJson(jsonObject, "user_avatar", "")
        val observationDetailsModelTitle: String = ParserUtil.getStringFromJson(jsonObject, "title", "")
        val observationDetailsModelType: String = ParserUtil.getStringFromJson(jsonObject, "commentable_type", "")
        val newEducatePedagogicalDocs = parseEducatePedagogicalDocs(jsonObject)

        // A missing or malformed hh_files or documents array yields an empty list here rather than
        // failing the whole parse, because the helpers catch exceptions.
        val hhFilesList = parseHhFilesDocs(jsonObject)
        val hhDocsList = parseObservationDocuments(jsonObject)

        // Map the values to ObservationDetailModel
        return ObservationDetailModel(id = observationDetailsModelId, type = observationDetailsModelType, title = observationDetailsModelTitle, authorName = observationDetailsModelOwner, authorAvatar = observationDetailsModelOwnerAvatar, publishDate = date, interpretation = observationDetailsModelInterpretation, observation = observationDetailsModelObservation, filesList = hhFilesList, pedagogicalDocsList = newEducatePedagogicalDocs, docsList = hhDocsList,)
    }

    /**
     * Files whose url is null are left out of the result.
     */
    private fun parseHhFilesDocs(json: JsonObject): List<FileInfoModel> {
        val hhFiles = getHhFilesList(json, "hh_files")
        return parseFilesDtoList(hhFiles)
    }


    /**
     * Builds one group per document type, keeping a doc only if its type is known, its status is
     * above zero, its type's setting flag is true on the same object, and it has some data.
     */
    private fun parseEducatePedagogicalDocs(json: JsonElement): List<PedagogicalTypeDocInfo> {
        if (!json.isJsonObject) return emptyList()

        val map = mutableMapOf<ObservationDocumentTypes, PedagogicalTypeDocInfo>()
        val jsonObject = json.asJsonObject
        // A link_peda_doc flag that is false or absent both end the method with an empty list.
        if (jsonObject.getBooleanFieldFromDto("link_peda_doc") != true) return emptyList()

        val list = getPedagogicalDocsList(jsonObject, "hh_pedagogical_docs")
        list.forEach { doc ->
            val pedaDocStatus = doc.status ?: 0
            // A null type is looked up as "", and a type with no entry in valueMap skips the doc.
            val pedagogicalDocType = ObservationDocumentTypes.valueMap[doc.pedaDocType ?: ""] ?: return@forEach
            val linkPedaDocFilter =
                jsonObject.getBooleanFieldFromDto((pedagogicalDocType.settingName)) ?: false

            // Only docs with a positive status whose type setting is enabled are grouped
            if (linkPedaDocFilter && pedaDocStatus > 0 && jsonObject.has((pedagogicalDocType.settingName)) && jsonObject.get(
                    (
                            pedagogicalDocType.settingName
                            )
                ).asBoolean
            ) {
                // This instance serves only the hasAnyData check; a fresh one built from the same
                // doc is what gets added to the group.
                val newEducateDoc = NewEducatePedagogicalDoc(doc)
                if (!newEducateDoc.hasAnyData()) return@forEach

                // The first accepted doc of a type creates the group and supplies its
                // human-readable title, and later docs of that type keep that title. The cast on
                // the add relies on docsList being the mutableListOf created here.
                map[pedagogicalDocType]
                    ?: map.put(
                        pedagogicalDocType,
                        PedagogicalTypeDocInfo(
                            docType = pedagogicalDocType.value,
                            humanReadTitle = doc.humanPedaDocType ?: "",
                            docsList = mutableListOf()
                        )
                    )
                (map[pedagogicalDocType]!!.docsList as MutableList<NewEducatePedagogicalDoc>).add(
                    NewEducatePedagogicalDoc(doc)
                )
            }
        }

        val resultList = mutableListOf<PedagogicalTypeDocInfo>()
        // Output follows the declaration order of ObservationDocumentTypes, not JSON order, and
        // leaves out types with no accepted docs; docs of type B then A give [A, B] when A is
        // declared first.
        ObservationDocumentTypes.values().forEach { type ->
            map[type]?.let { resultList.add(it) }
        }
        return resultList
    }

    private fun getPedagogicalDocsList(json: JsonObject, fieldName: String): List<DtoHhPedagogicalDoc> {
        // A missing key gives an empty list. A key that holds a non-array makes getAsJsonArray
        // throw; the catch turns that into an empty list too.
        try {
            if (json.has(fieldName)) {
                val docsJson = json.getAsJsonArray(fieldName).toString()
                return parsePedagogicalDocs(docsJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * The TypeToken keeps the element type, so Gson builds DtoHhPedagogicalDoc objects instead of
     * generic maps.
     */
    private fun parsePedagogicalDocs(json: String): List<DtoHhPedagogicalDoc> {
        val docType = object : TypeToken<List<DtoHhPedagogicalDoc>>() {}.type
        return gson.fromJson(json, docType)
    }

    /**
     * Same missing-key and non-array handling as getPedagogicalDocsList, applied to file DTOs.
     */
    private fun getHhFilesList(json: JsonObject, fieldName: String): List<DtoHhFile> {
        try {
            if (json.has(fieldName)) {
                val docsJson = json.getAsJsonArray(fieldName).toString()
                return parseHhFiles(docsJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Documents for which DocumentModel.from returns null are dropped.
     */
    private fun parseObservationDocuments(json: JsonObject): List<DocumentModel> {
        val documents = getDocumentsList(json, "documents")
        return parseEducateDocuments(documents)
    }

    private fun getDocumentsList(json: JsonObject, fieldName: String): List<DtoDocuments> {
        try {
            if (json.has(fieldName)) {
                val docsJson = json.getAsJsonArray(fieldName).toString()
                return parseDocuments(docsJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }


    private fun parseDocuments(json: String): List<DtoDocuments> {
        val docType = object : TypeToken<List<DtoDocuments>>() {}.type
        return gson.fromJson(json, docType)
    }

    private fun parseHhFiles(json: String): List<DtoHhFile> {
        val docType = object : TypeToken<List<DtoHhFile>>() {}.type
        return gson.fromJson(json, docType)
    }

    /**
     * Public overload for a bare element: null or non-array input gives an empty list instead of
     * an exception.
     */
    fun getHhFilesList(json: JsonElement?): List<DtoHhFile> {
        try {
            if (json != null && json.isJsonArray) {
                val docsJson = json.asJsonArray.toString()
                return parseHhFiles(docsJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Only a null string is short-circuited; any other value, including "", goes to DateHelper.
     */
    private fun parseDate(value: String?): Date? {
        if (value == null) {
            return null
        }
        return DateHelper.parseServerDate(value)
    }


    /**
     * A null list gives an empty result. Entries without a url are skipped, and a null name or
     * thumbnail becomes ""; for example, [{url: a}, {url: null}] gives one model.
     */
    fun parseFilesDtoList(docsListFromResponse: List<DtoHhFile>?): List<FileInfoModel> {
        val list = mutableListOf<FileInfoModel>()
        docsListFromResponse?.forEach { dtoHhFile ->
            val url = dtoHhFile.url ?: return@forEach
            FileInfoModel(url,
                          dtoHhFile.fileName ?: "",
                          dtoHhFile.thumbnailUrl ?: "",
                          dtoHhFile.formatUpdatedAt,
                          dtoHhFile.id).apply {
                list.add(this)
            }
        }
        return list
    }

    /**
     * A null DTO, or a DTO with a null id, gives no evidence at all.
     */
    private fun parseCopEvidence(dto: DtoHhEvidence?): CycleOfPlanningDetailModel.EvidenceModel? {
        if (dto == null) return null
        return CycleOfPlanningDetailModel.EvidenceModel(
            id = dto.id ?: return null,
            content = dto.content.let { if (it == null || it == "") "" else it },
            filesList = parseFilesDtoList(dto.hhFiles)
        )
    }


    private fun parseEducateDocuments(dto: List<DtoDocuments>?): List<DocumentModel> {
        val list = mutableListOf<DocumentModel>()
        // return@forEach runs before add, so a null from DocumentModel.from never reaches the
        // list.
        dto?.forEach { dtoDocuments ->
            list.add(
                DocumentModel.from(dtoDocuments)
                    ?: return@forEach
            )
        }
        return list
    }


    fun parseCycleOfPlanningDetails(json: JsonElement): CycleOfPlanningDetailModel? {
        // Deserialization failure gives null before any nested parsing.
        val src = parcerUtil.parseJsonByType(json, object : TypeToken<DtoCycleOfPlanningDetailed>() {}) as DtoCycleOfPlanningDetailed?
            ?: return null
        val createDate = parseDate(src.publishedAt)
        val evidence: CycleOfPlanningDetailModel.EvidenceModel? = parseCopEvidence(src.hhEvidence)
        val docs = parseEducateDocuments(src.Docs) // Parse documents
        // The peda settings are built from the same DTO, and a null settings result makes the
        // method return null after the other parts have been parsed.
        val pedaSetting: PedaSettingModel? = parseCopPedaSettings(src)
        val newEducatePedagogicalDocs = parseEducatePedagogicalDocs(json) // Parse pedagogical documents
        if (pedaSetting == null) return null
        return CycleOfPlanningDetailModel.build(
            dto = src,
            publishDate = createDate,
            evidence = evidence,
            documents = docs,
            pedaSetting = pedaSetting,
            pedagogicalDocsList = newEducatePedagogicalDocs
        )
    }

    /**
     * Copies the nine peda_setting flags one to one; only a null DTO gives null.
     */
    fun parseCopPedaSettings(dto: DtoCycleOfPlanningDetailed?): PedaSettingModel? {
        if (dto == null) return null

        return PedaSettingModel(
            peda_setting_centre_philosophy = dto.peda_setting_centre_philosophy,
            peda_setting_eylf_outcomes = dto.peda_setting_eylf_outcomes,
            peda_setting_mtop_outcomes = dto.peda_setting_mtop_outcomes,
            peda_setting_theorists = dto.peda_setting_theorists,
            peda_setting_nqf_standards = dto.peda_setting_nqf_standards,
            peda_setting_rights_of_the_child = dto.peda_setting_rights_of_the_child,
            peda_setting_code_of_ethics = dto.peda_setting_code_of_ethics,
            peda_setting_eylf_practices_priciples = dto.peda_setting_eylf_practices_priciples,
            peda_setting_mtop_practices_priciples = dto.peda_setting_mtop_practices_priciples
        )
    }

    companion object {

        /**
         * Lazily filled cache for the shared parser.
         */
        private var instance: EducateParser? = null

        /**
         * The first call creates and stores a parser; later calls return that same stored
         * instance.
         */
        fun get(): EducateParser {
            val i = instance ?: EducateParser()
            instance = i
            return i
        }
    }
}
