/*
 * Turns server JSON, given as Gson trees or raw strings, into DTO and model lists, and turns some
 * model lists back into JSON strings. Paged responses arrive as a JSON array: element 0 holds
 * totals and element 1 holds the items. The private index helpers pick one of these elements, and
 * the public parse methods hand it to the shared Gson instance with a TypeToken. Companion
 * functions and top-level extensions handle "string or array" fields by taking the first array
 * entry. Helpers with try blocks return null or an empty list on bad shapes, while methods that
 * call gson.fromJson directly let Gson's exceptions reach the caller.
 */
package com.quatavia.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quatavia.helpers.DateHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.FeedbackCommentModel
import com.quatavia.models.GalleryListModel
import com.quatavia.models.PageJson
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.ShareComment
import com.quatavia.network.MemberType
import com.quatavia.network.dto.CWAAgreement
import com.quatavia.network.dto.DtoAlert
import com.quatavia.network.dto.DtoArticle
import com.quatavia.network.dto.DtoComment
import com.quatavia.network.dto.DtoCommentResponse
import com.quatavia.network.dto.DtoFullNews
import com.quatavia.network.dto.DtoGalleryItem
import com.quatavia.network.dto.DtoLoginErrorResponse
import com.quatavia.network.dto.DtoMember
import com.quatavia.network.dto.DtoMemberService
import com.quatavia.network.dto.DtoNewsItem
import com.quatavia.network.dto.DtoSharedComment
import com.quatavia.network.dto.DtoSupport
import com.quatavia.network.dto.DtoTotalInfo
import com.quatavia.network.dto.DtoVaultItem
import com.quatavia.utils.parsers.getFieldIfExist
import com.quatavia.utils.parsers.getFieldStringOrNull

class ParserUtil {


    companion object {
        private var instance: ParserUtil? = null

        /**
         * Returns the cached instance, creating and storing it on the first call.
         */
        fun getInstance(): ParserUtil {
            return instance ?: ParserUtil().also { instance = it }
        }

        private val LOG_TAG = ParserUtil::class.java.simpleName

        const val KEY_DOCUMENTS = "documents"
        const val KEY_PEDAGOGICAL_DOCS = "hh_pedagogical_docs"
        const val KEY_TITLE = "title"
        const val KEY_ID = "id"
        const val KEY_COMMENT_TYPE = "commentable_type"
        const val KEY_USER_AVATAR = "user_avatar"
        const val KEY_OBSERVATION = "observation"
        const val KEY_INTERPRITATION = "interpretation"
        const val KEY_USER_NAME = "user_name"
        const val KEY_HH_FILES = "hh_files"
        const val KEY_PEDAGOGICAL_DOCS_ENABLED = "link_peda_doc"
        const val KEY_PUBLISHED_AT = "published_at"
        const val FIELD_NAME = "name"
        const val FIELD_TOTAL_ENTRIES = "total_entries"

        /**
         * Elements that are Kotlin null, not JSON objects, or fail in parseSharedCommentElement
         * come back as null and are dropped. The result can therefore be shorter than the array.
         */
        fun parseSharedCommentsList(jsonArray: JsonArray): List<ShareComment> {
            return jsonArray.mapNotNull { item: JsonElement? ->
                item?.let { it.parseSharedComment() }
            }
        }

        /**
         * Builds a new Gson per call. Both fields go through the string-or-array extension, so an
         * array contributes only its first entry, and a missing field becomes "". Any exception is
         * logged as a warning and yields null, which the list parsers then drop.
         */
        fun parseSharedCommentElement(jsonObject: JsonObject): ShareComment? {
            return try {
                val raw = Gson().fromJson(jsonObject, DtoSharedComment::class.java)
                ShareComment(
                    comment = raw.value?.parseSoAAsString() ?: "",
                    serviceName = raw.serviceName?.parseSoAAsString() ?: ""
                )
            } catch (e: Exception) {
                Log.w(LOG_TAG, "Parse error body", e)
                null
            }
        }

        /**
         * Picks the message by the first character of the body. For '{...}' it reads errorMessage
         * from DtoLoginErrorResponse, for '[...]' it returns "", and any other text is returned
         * unchanged. A parse failure gives null.
         */
        fun parseDefaultErrorBody(errorBody: String?): String? {
            return if (errorBody == null) {
                null
            } else {
                try {
                    when {
                        errorBody.startsWith("{") -> {
                            val errorBodyString = errorBody
                            val gsonParse = Gson().fromJson(
                                errorBodyString,
                                DtoLoginErrorResponse::class.java
                            )
                            gsonParse.errorMessage
                        }

                        errorBody.startsWith("[") -> ""
                        else -> errorBody
                    }
                } catch (e: Exception) {
                    Log.w(LOG_TAG, "Parse error body", e)
                    null
                }?.let {
                    if (it.startsWith("undefined")) {
                        Log.w(LOG_TAG, "Internal server error $it")
                        null
                    } else
                        it
                }
            }
        }

        /**
         * Falls back to default only when the key is missing, JSON null, or an object or array. A
         * numeric value comes back as its text, e.g. 5 becomes "5".
         */
        fun getStringFromJson(json: JsonObject, key: String, default: String): String {
            return if (json.has(key) && !json.get(key).isJsonNull && json.get(key)
                    .isJsonPrimitive
            ) {
                json.get(key).asString
            } else default
        }

        /**
         * The default covers only a missing, null or non-primitive value. A primitive that is not
         * numeric, such as "abc" or true, makes asLong throw. A fractional number such as 12.7 is
         * cut to 12.
         */
        fun getLongFromJson(json: JsonObject, key: String, default: Long): Long {
            return if (json.has(key) && !json.get(key).isJsonNull && json.get(key)
                    .isJsonPrimitive
            ) {
                json.get(key).asLong
            } else default
        }

        /**
         * Same guard as getLongFromJson. A non-numeric primitive throws rather than returning
         * default.
         */
        fun getIntFromJson(json: JsonObject, key: String, default: Int): Int {
            return if (json.has(key) && !json.get(key).isJsonNull && json.get(key)
                    .isJsonPrimitive
            ) {
                json.get(key).asInt
            } else default
        }

        /**
         * Looks only at the first element. An object is returned as its JSON text, a primitive as
         * its string, and a nested array, JSON null or empty array gives null.
         */
        fun getStringObjectFromJsonArray(array: JsonArray): String? {
            val targetObject = array.firstOrNull()
            return if (targetObject == null) {
                null
            } else if (targetObject.isJsonObject) {
                targetObject.toString()
            } else if (targetObject.isJsonPrimitive) {
                targetObject.asString
            } else null
        }

        /**
         * Only the first entry matters: ["", "b"] returns "", and [{}, "b"] returns null.
         */
        fun getFirstStringFromJsonArray(array: JsonArray): String? {
            val targetObject = array.firstOrNull()
            return if (targetObject == null) {
                null
            } else if (targetObject.isJsonPrimitive && !targetObject.isJsonNull) {
                targetObject.asString
            } else
                null
        }

        /**
         * A non-numeric first entry such as "x" throws NumberFormatException here. parseJsonAsLong
         * catches that and turns it into null.
         */
        fun getFirstLongFromJsonArray(array: JsonArray): Long? {
            val targetObject = array.firstOrNull()
            return if (targetObject == null) {
                null
            } else if (targetObject.isJsonPrimitive && !targetObject.isJsonNull) {
                targetObject.asLong
            } else
                null
        }

        /**
         * Same rules as getFirstLongFromJsonArray, but converts with asInt.
         */
        fun getFirstIntFromJsonArray(array: JsonArray): Int? {
            val targetObject = array.firstOrNull()
            return if (targetObject == null) {
                null
            } else if (targetObject.isJsonPrimitive && !targetObject.isJsonNull) {
                targetObject.asInt
            } else
                null
        }

        /**
         * Keeps primitives in order and drops objects, arrays and nulls. For example, ["a", 1,
         * null, {}] gives ["a", "1"].
         */
        fun getStringListFromJsonArray(array: JsonArray): List<String> {
            return array.mapNotNull {
                if (it.isJsonPrimitive && !it.isJsonNull) {
                    it.asString
                } else null
            }
        }

        fun parseStringFromJsonElementStringOrArray(field: JsonElement?): String? {
            return if (field == null) {
                null
            } else parseSoAAsString(field)
        }

        /**
         * A single primitive is returned as text, an array yields its first primitive, and objects
         * or JSON null give null.
         */
        fun parseSoAAsString(json: JsonElement): String? {
            return when {
                json.isJsonPrimitive -> json.asString // one string
                json.isJsonArray -> getFirstStringFromJsonArray(json.asJsonArray) // array of string
                else -> null
            }
        }

        /**
         * A missing field gives null. Otherwise the value follows parseSoAAsString.
         */
        fun parseStringOrArrayField(jsonObject: JsonObject, fieldName: String): String? {
            return if (!jsonObject.has(fieldName)) {
                null
            } else {
                val element = jsonObject.get(fieldName)
                parseSoAAsString(element)
            }
        }

        /**
         * Always yields a list. A missing field or an object gives an empty list, "a" gives ["a"],
         * and ["a", {}, "b"] gives ["a", "b"].
         */
        fun parseStringOrArrayAsArray(jsonObject: JsonObject, fieldName: String): List<String> {
            return if (!jsonObject.has(fieldName)) {
                emptyList()
            } else {
                val element = jsonObject.get(fieldName)
                when {
                    element.isJsonPrimitive -> listOf(element.asString) // one string
                    element.isJsonArray -> getStringListFromJsonArray(element.asJsonArray) // array of string
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * Shared by all instance methods. The companion functions create their own Gson instead.
     */
    private val gson = Gson()

    /**
     * Item list of a paged response, stored at array index 1.
     */
    private fun parsePageDataAsJson(json: JsonElement): JsonElement? {
        return getArrayDataFromIndex(json, 1)
    }

    /**
     * Totals object of a paged response, stored at array index 0.
     */
    private fun parseEntriesDataAsJson(json: JsonElement): JsonElement? {
        return getArrayDataFromIndex(json, 0)
    }


    /**
     * Returns null for a non-array or an array too short for the index. For example, a size-1
     * array with index 1 gives null. A negative index throws inside the try, which also ends in
     * null.
     */
    fun getArrayDataFromIndex(json: JsonElement, index: Int): JsonElement? = try {
        if (!json.isJsonArray || json.isJsonNull || json.asJsonArray.size() <= index) {
            null
        } else {
            json.asJsonArray[index]
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Follows the path matched_items[0].grouped_articles[0].articles and ignores every later entry
     * at both levels. An empty array, a missing field or a wrong type at any step gives null.
     */
    private fun parseWikiListData(response: JsonElement): JsonElement? {
        return try {
            response.asObject()
                ?.getFieldIfExist("matched_items")
                ?.asArray()
                ?.let { array ->
                    if (array.size() > 0) {
                        val matchedItem = array[0].asObject()
                            ?.getFieldIfExist("grouped_articles")
                            ?.asArray()
                            ?.let { articles ->
                                if (articles.size() == 0) {
                                    null
                                } else {
                                    val firstArticle = articles[0]
                                        .asObject()
                                    firstArticle
                                        ?.getFieldIfExist("articles")
                                }
                            }
                        matchedItem
                    } else {
                        null
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * A response without a second element gives an empty list. Malformed item JSON throws from
     * Gson.
     */
    fun parseNews(response: JsonElement): List<DtoNewsItem> {
        val json = parsePageDataAsJson(response) ?: return emptyList()
        val type = object : TypeToken<List<DtoNewsItem>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Parses the whole element as the list, with no paged-array unwrapping.
     */
    fun parseAgreements(json: JsonElement): List<CWAAgreement> {
        val type = object : TypeToken<List<CWAAgreement>>() {}.type
        return gson.fromJson(json, type)
    }

    fun parseAlerts(response: JsonElement): List<DtoAlert> {
        val json =
            parsePageDataAsJson(response) ?: return emptyList()
        val type = object : TypeToken<List<DtoAlert>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Reads total_entries from the totals object at index 0. Falls back to "" when that element is
     * missing, is not an object, or yields no value.
     */
    fun parseAlertsCount(response: JsonElement): String {
        return parseEntriesDataAsJson(response)
            ?.asObject()
            ?.getFieldStringOrNull(FIELD_TOTAL_ENTRIES)
            ?: ""
    }

    /**
     * Same page handling as parseNews, with gallery DTOs.
     */
    fun parseGalley(response: JsonElement): List<DtoGalleryItem> {
        val json = parsePageDataAsJson(response) ?: return emptyList()
        val type = object : TypeToken<List<DtoGalleryItem>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Same page handling as parseNews, with vault DTOs.
     */
    fun parseVault(response: JsonElement): List<DtoVaultItem> {
        val json = parsePageDataAsJson(response) ?: return emptyList()
        val type = object : TypeToken<List<DtoVaultItem>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Returns null only when the response is not an array. A missing or unparsable totals object
     * leaves the total null, and missing or unparsable items become an empty list, so callers
     * still get a page.
     */
    fun <T> parsePageJson(
        response: JsonElement,
        typeToken: TypeToken<List<T>>
    ): PageJson<T>? {
        if (!response.isJsonArray) {
            return null
        }
        val rootJson: JsonArray = response.asJsonArray
        val total = parseTotalFromRootJson(rootJson)
        val dataJson = getSecondElementFromArray(rootJson)
        val data = parseJsonByType(dataJson, typeToken) ?: emptyList()
        return PageJson(total, data)
    }

    /**
     * Accepts both response forms: a paged array, where the items are at index 1, or an object
     * whose "items" field holds them.
     */
    private fun getItemsArrayFromPageJson(response: JsonElement): JsonElement? = when {
        response.isJsonArray -> {
            val rootJson: JsonArray = response.asJsonArray
            getSecondElementFromArray(rootJson)
        }

        response.isJsonObject -> {
            response.asJsonObject.getFieldIfExist("items")
        }

        else -> null
    }

    /**
     * Returns null, not an empty list, when the items are absent or fail to parse, so callers can
     * tell that case from an empty page. Items for which the mapper returns null are dropped.
     */
    fun <T, F> parsePageJsonDataWithMapper(
        response: JsonElement,
        typeToken: TypeToken<List<T>>,
        mapper: T.() -> F?
    ): List<F>? {
        val dataJson = getItemsArrayFromPageJson(response) ?: return null
        val pureData = parseJsonByType(dataJson, typeToken) ?: return null
        return pureData.mapNotNull { item -> mapper(item) }
    }

    /**
     * Reads totalEntries from element 0 through DtoTotalInfo. An empty array or a failed parse
     * gives null.
     */
    private fun parseTotalFromRootJson(rootJson: JsonArray): Int? {
        if (rootJson.size() > 0) {
            val firstElement = rootJson.get(0)
            val total = parseJsonByType(firstElement, object : TypeToken<DtoTotalInfo>() {})
            if (total == null) {
                return null
            }
            return total.totalEntries
        }
        return null
    }

    /**
     * Index 1 exists only when the size is at least 2.
     */
    private fun getSecondElementFromArray(rootJson: JsonArray): JsonElement? {
        if (rootJson.size() > 1) {
            return rootJson.get(1)
        }
        return null
    }

    /**
     * Takes a raw JSON string holding the whole member array. Gson throws on malformed text.
     */
    fun parseMembers(response: String): List<DtoMember> {
        val tokenType = object : TypeToken<List<DtoMember?>?>() {
        }.type
        return gson.fromJson(response, tokenType)
    }

    /**
     * Null body and owner fields become "", and a missing ownership flag counts as false. Replies
     * are taken from the caller as given and are not read from the DTO.
     */
    fun buildComment(
        dto: DtoComment,
        subcomments: List<FeedbackCommentModel>
    ): FeedbackCommentModel {
        return FeedbackCommentModel(
            body = dto.body.orEmpty(),
            commentId = dto.id,
            commentableId = dto.commentableId,
            type = dto.commentableType,
            isOwner = dto.currentUserIsOwner ?: false,
            ownerName = dto.ownerName.orEmpty(),
            ownerAvatar = dto.ownerAvatar.orEmpty(),
            level = dto.level,
            updatedAt = DateHelper.parseServerDate(dto.updatedAt),
            repliesList = subcomments
        )
    }

    /**
     * Builds a two-level tree in server order. Each top-level comment gets its subComments items
     * as replies, and those replies are built with empty reply lists, so deeper nesting is
     * dropped. Null items give an empty result.
     */
    fun parseFeedback(feedbackResponse: DtoCommentResponse): List<FeedbackCommentModel> {
        val feedbackList = mutableListOf<FeedbackCommentModel>()
        feedbackResponse.items?.forEach { feedbackComment ->
            val subcomments = feedbackComment.subComments?.items?.map {
                buildComment(it, emptyList())
            } ?: emptyList()

            feedbackList.add(buildComment(feedbackComment, subcomments))
        }
        return feedbackList
    }


    /**
     * Skips any DTO for which hasAtLeastOneId() is false. A null groupId becomes 0, and a missing
     * name, group name or booking flag becomes "" or false.
     */
    private fun parseServicesDtos(dtosList: List<DtoMemberService>?): List<ServiceInfoModel> {
        if (dtosList == null) {
            return emptyList()
        }
        val resultList = mutableListOf<ServiceInfoModel>()
        dtosList.forEach { serviceDto ->
            if (serviceDto.hasAtLeastOneId()) {
                val serviceInfoModel = ServiceInfoModel(
                    id = serviceDto.id,
                    serviceScheme = ServiceSchemeId(
                        serviceId = serviceDto.serviceId,
                        schemeId = serviceDto.schemeId,
                        groupId = serviceDto.groupId ?: 0
                    ),
                    serviceName = serviceDto.name ?: "",
                    groupName = serviceDto.groupName ?: "",
                    bookMeEnabled = serviceDto.bookmeEnabledSetting ?: false
                )

                resultList.add(serviceInfoModel)
            }
        }
        return resultList
    }

    /**
     * Converts each member one to one, keeping the order. Text fields default to "", the gender
     * string-or-array field keeps its first entry, and the booking ServiceSchemeId uses -1 as
     * groupId, unlike the 0 default used for service entries.
     */
    fun parseDtoMembersToModels(dtosList: List<DtoMember>?): List<FamilyMemberModel> {
        if (dtosList == null) {
            return emptyList()
        }
        return dtosList.map { memberDto ->
            val servicesList = parseServicesDtos(memberDto.services)
            val bookmeServiceId = memberDto.bookmeServiceId
            val bookmeSchemeId = memberDto.bookmeSchemeId
            FamilyMemberModel(
                id = memberDto.id,
                firstName = memberDto.firstName ?: "",
                preferredName = memberDto.firstNameOrPreferredName ?: "",
                name = memberDto.name ?: "",
                type = MemberType.getByType(memberDto.type ?: ""),
                imageUrl = memberDto.avatar,
                coverPicture = memberDto.coverPictureUrl,
                compactName = memberDto.compactName ?: "",
                hasImmunisation = memberDto.setImmunisationsHistory ?: false,
                bookMeId = ServiceSchemeId(bookmeServiceId, bookmeSchemeId, -1),
                gender = memberDto.gender?.parseSoAAsString() ?: "",
                age = memberDto.age,
                emergencyContactsCount = memberDto.emergencyContactCount ?: 0,
                servicesList = servicesList
            )
        }
    }

    /**
     * Copies only top-level primitive values as strings. For example, {"a":1,"b":{"c":2},"d":null}
     * gives {"a":"1"}. A null or non-object element gives an empty map.
     */
    fun parseConstantsValuesBlock(element: JsonElement?): Map<String, String> {
        if (element == null || !element.isJsonObject) {
            return HashMap()
        }

        val obj = element.asJsonObject
        val resultMap = HashMap<String, String>()

        obj.keySet().forEach { key ->
            if (obj.has(key) && obj.get(key).isJsonPrimitive) {
                val value = obj.get(key).asString
                resultMap[key] = value
            }
        }

        return resultMap
    }

    /**
     * Reads the "announcements" field of the object at index 0. A missing object, a missing field
     * or any parse exception gives an empty list.
     */
    fun parseAnnouncements(response: JsonElement): List<DtoSupport.Announcement> {
        val responseObject = getArrayDataFromIndex(response, 0)?.asObject()
        if (responseObject == null) {
            return emptyList()
        }
        return try {
            val type =
                object : TypeToken<List<DtoSupport.Announcement>>() {}.type
            val jsonObject = responseObject.getFieldIfExist("announcements")
            if (jsonObject == null) {
                return emptyList()
            }
            gson.fromJson(jsonObject, type)
        } catch (e: Exception) {
            return emptyList()
        }
    }

    /**
     * Same lookup as parseAnnouncements, but for the "faq" field.
     */
    fun parseFaq(response: JsonElement): List<DtoSupport.Faq> {
        val responseObject = getArrayDataFromIndex(response, 0)?.asObject()
        if (responseObject == null) {
            return emptyList()
        }
        return try {
            val type =
                object : TypeToken<List<DtoSupport.Faq>>() {}.type
            val jsonObject = responseObject.getFieldIfExist("faq")
            if (jsonObject == null) {
                return emptyList()
            }
            gson.fromJson(jsonObject, type)
        } catch (e: Exception) {
            return emptyList()
        }
    }

    /**
     * Parses the whole element as one article. Malformed JSON throws.
     */
    fun parseWikiToday(response: JsonElement): DtoArticle {
        val type = object : TypeToken<DtoArticle>() {}.type
        return gson.fromJson(response, type)
    }

    /**
     * Gives an empty list when the nested articles path from parseWikiListData is absent.
     * Otherwise Gson parses the articles array.
     */
    fun parseWikiList(response: JsonElement): List<DtoArticle> {
        val json = parseWikiListData(response)
        if (json == null) {
            return emptyList()
        }
        return json.let {
            val type = object : TypeToken<List<DtoArticle>>() {}.type
            gson.fromJson(it, type)
        }
    }

    /**
     * Parses the whole element as one full news item, with no unwrapping.
     */
    fun parseNewsFeedDetail(response: JsonElement): DtoFullNews {
        return gson.fromJson(response, object : TypeToken<DtoFullNews>() {}.type)
    }

    /**
     * Serializes the list so that parseGalleryStringToList can rebuild it from the string.
     */
    fun parseGalleryListToString(response: List<GalleryListModel>): String {
        return gson.toJson(response)
    }

    /**
     * Reverse of parseGalleryListToString. Malformed text throws.
     */
    fun parseGalleryStringToList(response: String): List<GalleryListModel> {
        return gson.fromJson(response, object : TypeToken<List<GalleryListModel>>() {}.type)
    }

    /**
     * Serializes services for later rebuilding with parseserviceStringtoList.
     */
    fun parseserviceListtoString(response: List<ServiceInfoModel>): String {
        return gson.toJson(response)
    }

    /**
     * Reverse of parseserviceListtoString. Malformed text throws.
     */
    fun parseserviceStringtoList(response: String): List<ServiceInfoModel> {
        return gson.fromJson(response, object : TypeToken<List<ServiceInfoModel>>() {}.type)
    }

    /**
     * Serializes members for later rebuilding with parsechildStringtoList.
     */
    fun parseChildListtoString(response: List<FamilyMemberModel>): String {
        return gson.toJson(response)
    }

    /**
     * Reverse of parseChildListtoString. Malformed text throws.
     */
    fun parsechildStringtoList(response: String): List<FamilyMemberModel> {
        return gson.fromJson(response, object : TypeToken<List<FamilyMemberModel>>() {}.type)
    }

    /**
     * Parses one alert object as an Announcement.
     */
    fun parseAlertDetail(response: JsonElement): DtoSupport.Announcement {
        return gson.fromJson(response, object : TypeToken<DtoSupport.Announcement>() {}.type)
    }

    /**
     * reified T lets the anonymous TypeToken keep generic arguments such as List<X>. As member
     * extensions, these helpers can be called only where a ParserUtil receiver is in scope.
     */
    inline fun <reified T> Gson.fromJsonString(json: String): T {
        return this.fromJson(json, object : TypeToken<T>() {}.type)
    }

    /**
     * Same as fromJsonString, but takes an already parsed tree.
     */
    inline fun <reified T> Gson.fromJsonElement(jsonElemet: JsonElement): T {
        return this.fromJson(jsonElemet, object : TypeToken<T>() {}.type)
    }

    /**
     * Null input gives null. A Gson exception is sent to Crashlytics when an instance is passed,
     * is printed either way, and becomes null.
     */
    fun <T> parseJsonByType(
        json: JsonElement?,
        typeToken: TypeToken<T>,
        firebaseCrashlytics: FirebaseCrashlytics? = null
    ): T? = try {
        if (json == null) {
            null
        } else {
            gson.fromJson(json, typeToken.type)
        }
    } catch (e: Exception) {
        firebaseCrashlytics?.recordException(e)
        e.printStackTrace()
        null
    }
}

/**
 * Gives null instead of throwing when the element is not an object, including JSON null.
 */
fun JsonElement.asObject(): JsonObject? {
    if (!this.isJsonObject || this.isJsonNull) return null
    return try {
        this.asJsonObject
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Gives null instead of throwing when the element is not an array, including JSON null.
 */
fun JsonElement.asArray(): JsonArray? {
    if (!this.isJsonArray || this.isJsonNull) return null
    return try {
        this.asJsonArray
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * "42" gives 42, and ["7","8"] gives 7 from the first entry. "abc" throws inside the try, is
 * recorded when crashlytics is given, and gives null. An object gives null.
 */
fun JsonElement?.parseJsonAsLong(crashlytics: FirebaseCrashlytics? = null): Long? {
    if (this == null || this.isJsonNull) return null

    return try {
        when {
            this.isJsonPrimitive -> this.asLong
            this.isJsonArray -> ParserUtil.getFirstLongFromJsonArray(this.asJsonArray)
            else -> null
        }
    } catch (e: Exception) {
        crashlytics?.recordException(e)
        null
    }
}

/**
 * Int version of parseJsonAsLong, with the same first-entry and catch rules.
 */
fun JsonElement?.parseJsonAsInt(crashlytics: FirebaseCrashlytics? = null): Int? {
    if (this == null || this.isJsonNull) return null

    return try {
        when {
            this.isJsonPrimitive -> this.asInt
            this.isJsonArray -> ParserUtil.getFirstIntFromJsonArray(this.asJsonArray)
            else -> null
        }
    } catch (e: Exception) {
        crashlytics?.recordException(e)
        null
    }
}

/**
 * Checks for JSON null first, then gives a primitive's text or an array's first primitive. Objects
 * give null.
 */
fun JsonElement?.parseSoAAsString(): String? {
    if (this == null || this.isJsonNull) return null
    if (this.isJsonPrimitive) return this.asString
    if (this.isJsonArray) return ParserUtil.getFirstStringFromJsonArray(this.asJsonArray)
    return null
}

/**
 * Like parseSoAAsString, except that an object as the first array entry is returned as its JSON
 * text.
 */
fun JsonElement.parseSoAAsStringWithObject(): String? {
    return when {
        this.isJsonPrimitive -> this.asString
        this.isJsonArray -> ParserUtil.getStringObjectFromJsonArray(this.asJsonArray)
        else -> null
    }
}

/**
 * Joins every primitive entry of an array, so ["a", 1, {}] with ", " gives "a, 1". An empty array
 * gives "". A lone primitive is returned as is, and objects give null.
 */
fun JsonElement.parseSoAAsCombinedString(separator: String): String? {
    return when {
        this.isJsonPrimitive -> this.asString
        this.isJsonArray -> ParserUtil.getStringListFromJsonArray(this.asJsonArray)
            .joinToString(separator = separator)

        else -> null
    }
}

/**
 * Accepts one object, giving a list of at most one, or an array of objects. Primitives and JSON
 * null give an empty list.
 */
fun JsonElement.parseSharedCommentsList(): List<ShareComment> {
    return when {
        this.isJsonPrimitive -> listOf()
        this.isJsonObject -> listOfNotNull(this.parseSharedComment())
        this.isJsonArray -> ParserUtil.parseSharedCommentsList(this.asJsonArray)
        else -> listOf()
    }
}

/**
 * Only JSON objects are parsed. Anything else, or a failed parse, gives null.
 */
fun JsonElement.parseSharedComment(): ShareComment? {
    return when {
        this.isJsonPrimitive -> null
        this.isJsonObject -> ParserUtil.parseSharedCommentElement(
            this.asJsonObject
        )

        else -> null
    }
}

/**
 * Only primitives are read. "TRUE" or true gives true after lowercasing. Other strings fall back
 * to a number test, so "1" or 2.5 gives true, "0" gives false, and "yes" fails both tests and
 * gives null.
 */
fun JsonElement?.parseNumberedBool(): Boolean? {
    if (this == null) return null

    if (!this.isJsonPrimitive || this.isJsonNull) {
        return null
    }

    // Try to parse as boolean first
    return try {
        this.asString.lowercase().toBooleanStrictOrNull() ?: throw IllegalArgumentException(this.asString)
    } catch (e: Exception) {
        // If not a boolean, try to parse as double
        try {
            val doubleValue = this.asDouble
            // Convert to boolean based on non-zero value
            doubleValue != 0.0
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Non-primitives give null. A primitive that Gson cannot read as a double, such as "abc" or true,
 * is recorded when crashlytics is given and gives null.
 */
fun JsonElement?.parseDouble(crashlytics: FirebaseCrashlytics? = null): Double? {
    if (this == null) return null

    if (!this.isJsonPrimitive || this.isJsonNull) {
        return null
    }

    return try {
        val doubleValue = this.asDouble

        doubleValue
    } catch (e: Exception) {
        crashlytics?.recordException(e)
        e.printStackTrace()
        null
    }
}
