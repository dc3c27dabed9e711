/*
 * Converts a profile JSON object from the server into the app's view models for the account,
 * welfare, identity, health, health-edit and critical-info screens. Each top-level parse*Response
 * method takes the whole JsonObject, passes it to the section DTO parsers and to the companion
 * helpers, and assembles one model from the results. Most helpers read a single key, check that it
 * holds the expected JSON shape, and return an empty list, empty string or null instead of
 * throwing when it does not. Phones, emails and comments accept several wire shapes. Yes/no status
 * strings become a nullable Boolean, which decides whether comments or medical items are kept.
 */
package com.quatavia.utils.parsers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quatavia.helpers.DateHelper
import com.quatavia.models.AsthmaInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import com.quatavia.models.BloodType
import com.quatavia.models.CiHealthServiceModel
import com.quatavia.models.CiMedicalCondition
import com.quatavia.models.CommentsData
import com.quatavia.models.ContactModel
import com.quatavia.models.CriticalInfoModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.MedicareInfoModel
import com.quatavia.models.MhAnaphylaxisInfoModel
import com.quatavia.models.MhBehaviourInfoModel
import com.quatavia.models.MhChildHealthRecordModel
import com.quatavia.models.MhEditAuthorisation
import com.quatavia.models.MhEditMedicationsData
import com.quatavia.models.MhGeneralInfoModel
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.models.MyHealthModel
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.models.PhoneInfo
import com.quatavia.models.PhoneType
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.ShareAttachmentModel
import com.quatavia.models.SnapshotModel
import com.quatavia.models.TextCommentModel
import com.quatavia.models.WelfareFamilyMethod
import com.quatavia.network.dto.DtoBaseProfileAttachmentComment
import com.quatavia.network.dto.DtoChildHealthRecord
import com.quatavia.network.dto.DtoCiService
import com.quatavia.network.dto.DtoContactInfo
import com.quatavia.network.dto.DtoMedicalInfoDetail
import com.quatavia.network.dto.DtoMyAccountResponse
import com.quatavia.network.dto.DtoProfileEmail
import com.quatavia.network.dto.DtoProfilePhone
import com.quatavia.network.dto.DtoRequiredFieldList
import com.quatavia.network.dto.DtoShareAttachment
import com.quatavia.network.dto.MyHealthDtosParser
import com.quatavia.network.dto.MyIdentityDtoParser
import com.quatavia.network.dto.MyWelfireDtoParser
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parseSharedCommentsList
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.validators.DataField

/**
 * Instance methods share the single Gson below. Companion helpers create their own Gson, so they
 * need no instance and depend on no call order.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ProfileParserUtil {

    val gson = Gson()

    /**
     * Parses the array as phone objects. Any Gson failure yields null rather than an empty list,
     * which tells parsePhonesInfo to try the plain-string form next. An array of strings fails
     * here because Gson cannot read a string as an object.
     */
    private fun tryToParsePhonesDtos(dto: JsonElement, phoneType: PhoneType): List<PhoneInfo>? {
        return try {
            gson.fromJson<List<DtoProfilePhone>>(dto, object : TypeToken<List<DtoProfilePhone>>() {}.type)
                .let { dtoPhonesListToModels(it, phoneType) }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Fallback for arrays of bare number strings. Null and blank entries are dropped, and no
     * verified flag is passed to PhoneInfo.
     */
    private fun tryToParsePhonesStringList(dto: JsonElement, phoneType: PhoneType): List<PhoneInfo>? {
        return try {
            gson.fromJson<List<String?>>(dto, object : TypeToken<List<String?>>() {}.type)
                .filterNotNull()
                .filter { it.isNotBlank() }
                .map { PhoneInfo(it, phoneType) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Tries the object form first and then the string form, and returns an empty list when the key
     * is missing, is not an array, or fits neither form. A mixed array such as [{...}, "x"] fails
     * both passes, because neither element type can be read as the other, so the whole field comes
     * back empty.
     */
    private fun parsePhonesInfo(dto: JsonObject, fieldName: String, phoneType: PhoneType): List<PhoneInfo> {
        if (dto.has(fieldName) && dto[fieldName].isJsonArray) {
            try {
                val dtoPhones = dto[fieldName]
                return tryToParsePhonesDtos(dtoPhones, phoneType)
                    ?: tryToParsePhonesStringList(dtoPhones, phoneType) ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    /**
     * Reads only objects with a text value, and dtoEmailsListToModels drops blank entries. Unlike
     * phones, there is no plain-string fallback, so an array of bare strings fails the Gson parse
     * and gives an empty list.
     */
    fun parseEmailsInfo(dto: JsonObject, fieldName: String): List<String> {
        if (dto.has(fieldName) && dto[fieldName].isJsonArray) {
            try {
                return gson.fromJson<List<DtoProfileEmail>>(
                    dto[fieldName],
                    object : TypeToken<List<DtoProfileEmail>>() {}.type
                ).let { dtoEmailsListToModels(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    /**
     * An absent key, a non-array value or a failed parse all give an empty list. Any one malformed
     * element discards the whole list, because the array is parsed in a single Gson call.
     */
    fun parseContacts(dto: JsonObject, fieldName: String): List<ContactModel> {
        if (dto.has(fieldName) && dto[fieldName].isJsonArray) {
            try {
                return gson.fromJson<List<DtoContactInfo>>(
                    dto[fieldName],
                    object : TypeToken<List<DtoContactInfo>>() {}.type
                ).let { dtoContactsListToModels(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    /**
     * Same shape check and all-or-nothing parsing as parseContacts, followed by the mapping in
     * dtoServicesListToModels.
     */
    fun parseServices(dto: JsonObject, fieldName: String): List<CiHealthServiceModel> {
        if (dto.has(fieldName) && dto[fieldName].isJsonArray) {
            try {
                return gson.fromJson<List<DtoCiService>>(
                    dto[fieldName],
                    object : TypeToken<List<DtoCiService>>() {}.type
                ).let { dtoServicesListToModels(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    /**
     * Missing text fields become empty strings. syncToAllProfiles goes through parseStatus, so
     * "yes" gives true, any other non-blank text gives false, and null or blank gives null. Every
     * service phone is tagged MOBILE, whatever its source. Addresses are passed through unchanged.
     */
    private fun dtoServicesListToModels(dtoList: List<DtoCiService>): List<CiHealthServiceModel> {
        return dtoList.map { dto ->
            val contactPhones = parsePhonesList(dto.phones, PhoneType.MOBILE)
            val emails = parseEmailsList(dto.emails)
            CiHealthServiceModel(
                dto.serviceName ?: "",
                dto.title ?: "",
                dto.type ?: "",
                dto.firstName ?: "",
                dto.lastName ?: "",
                parseStatus(dto.syncToAllProfiles),
                dto.addresses,
                emails,
                contactPhones
            )
        }
    }

    /**
     * Works element by element, so one bad entry is skipped without losing the rest. Bare string
     * elements are skipped too, because parsePhoneFromElement returns null for primitives.
     */
    fun parsePhonesList(jsonElement: JsonElement?, type: PhoneType): List<PhoneInfo> {
        jsonElement ?: return emptyList()

        if (jsonElement.isJsonArray.not() || jsonElement.isJsonNull) return emptyList()

        val list = ArrayList<PhoneInfo>()
        jsonElement.asJsonArray.forEach { element ->
            val phoneInfo = parsePhoneFromElement(element, type) ?: return@forEach
            list.add(phoneInfo)
        }
        return list
    }

    /**
     * JSON keys read from the profile object, plus stateless helpers that callers reach without an
     * instance.
     */
    companion object {
        const val FIELD_AGE = "age"
        const val FIELD_GENDER = "gender"

        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_LANGUAGE = "language"
        const val FIELD_BIRTHDAY = "birthday"
        const val FIELD_BLOOD_TYPE = "blood_type"
        const val FIELD_MEDICARE_NUMBER = "medicare_number"
        const val FIELD_CRN = "crn"
        const val FIELD_CHILD_PREFERRED_NAME = "child_preferred_name"
        const val FIELD_MIDDLE_NAMES = "middle_names"
        const val FIELD_FAMILY_STATUS = "family_status"

        const val FIELD_CONTACT_MOBILE_PHONES = "contact_mobile_phones"
        const val FIELD_CONTACT_WORK_PHONES = "contact_work_phones"
        const val FIELD_CONTACT_HOME_PHONES = "contact_home_phones"
        const val FIELD_CONTACT_EMAILS = "contact_emails"

        const val FIELD_ILLNESS_DETAILS = "illness_details"
        const val FIELD_BEHAVIOUR_DETAILS = "behaviour_details"
        const val FIELD_MEDICATION_DETAILS = "medications_details"

        /**
         * These two values are spaced words, unlike the snake_case keys around them.
         */
        const val FIELD_REGULAR_MEDICATIONS = "Regular medications"
        const val FIELD_NON_REGULAR_MEDICATIONS = "Non regular medications"
        const val FIELD_DIET_STATUS = "dietary_require"
        const val FIELD_DIET_COMMENTS = "dietary_require_comments"
        const val FIELD_YEYS_STATUS = "eyes"
        const val FIELD_MEDICAL_CONDITIONS_STATUS = "medical_conditions"
        const val FIELD_ALLERGIES_STATUS = "allergies"
        const val FIELD_ALLERGIES_COMMENTS = "allergies_comments"
        const val FIELD_INTOLERANCES_STATUS = "intolerances"
        const val FIELD_ALLERGIES_SHARE_COMMENTS = "allergies_comments_from_hw"

        const val FIELD_PARENTS = "parents"
        const val FIELD_EMERGENCY_CONTACTS = "emergency_contacts"

        const val FIELD_HEALTH_SERVICES = "health_services"

        const val FIELD_TEXT = "text"
        const val FIELD_COMMENT = "comment"
        const val FIELD_ATTACHMENT_ID = "attachment_id"

        /**
         * Each array element is parsed on its own through ParserUtil.parseJsonByType. A null
         * result or an exception skips only that element. A null or non-array input gives an empty
         * list.
         */
        fun parseHealthRecordServices(jsonElement: JsonElement?): List<MhChildHealthRecordModel> {
            val list = ArrayList<MhChildHealthRecordModel>()
            val parser = ParserUtil()
            jsonElement ?: return emptyList()
            if (jsonElement.isJsonArray.not()) return emptyList()
            val array = jsonElement.asJsonArray
            array.forEach { element ->
                try {
                    val dtoService = parser.parseJsonByType(element, TypeToken.get(DtoChildHealthRecord::class.java))
                        ?: return@forEach
                    list.add(MhChildHealthRecordModel(dtoService))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return list
        }

        /**
         * Serialises the array to text and parses it back as medical DTOs. Any parse failure logs
         * the error and returns an empty list.
         */
        fun parseMedicalItemsElement(element: JsonElement?, onlyActive: Boolean = false): List<MedicalInfoModel> {
            element ?: return emptyList()
            if (element.isJsonArray.not() || element.isJsonNull) return emptyList()
            return try {
                val gson = Gson()
                dtoMedicalInfoListToModels(
                    gson.fromJson(element.toString(), object : TypeToken<List<DtoMedicalInfoDetail>>() {}.type),
                    onlyActive
                )
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        /**
         * With onlyActive set, a parent status other than true empties the whole result. Otherwise
         * each item needs a label and, when onlyActive is set, a non-blank status. For example,
         * with onlyActive=true, the items A "yes", B "no" and C with no status give A(true) and
         * B(false). C is dropped because its status parses to null. The default status of true
         * lets callers without a parent status skip the first check.
         */
        fun dtoMedicalInfoListToModels(dtoList: List<DtoMedicalInfoDetail>?, onlyActive: Boolean, status: Boolean? = true): List<MedicalInfoModel> {
            if (onlyActive && status != true) return emptyList()
            val list = ArrayList<MedicalInfoModel>() // TODO validate values?
            dtoList?.forEach {
                val title = it.label ?: return@forEach
                val symptomStatus = parseStatus(it.status)

                if (onlyActive && symptomStatus == null) return@forEach

                list.add(MedicalInfoModel(title, symptomStatus, parseCommentsList(it.comments)))
            }
            return list
        }

        /**
         * A missing key or a JSON null gives an empty list. Any other value goes to
         * parseMedicalItemsElement, which also rejects non-arrays.
         */
        fun parseMedicalInfoArray(dto: JsonObject, fieldName: String, onlyActive: Boolean = false): List<MedicalInfoModel> {
            return if (dto.has(fieldName) && dto[fieldName].isJsonNull.not()) {
                val element = dto[fieldName]
                parseMedicalItemsElement(element, onlyActive)
            } else {
                emptyList()
            }
        }

        /**
         * Same per-element approach as parsePhonesList, but each element is also wrapped in its
         * own try. A non-array input gives an empty list, not an error.
         */
        fun parsePhonesInfoListElement(dto: JsonElement?, phoneType: PhoneType): List<PhoneInfo> {
            val arrayList = ArrayList<PhoneInfo>()
            dto ?: return emptyList()
            if (dto.isJsonArray) {
                val dtoArray = dto.asJsonArray
                dtoArray.forEach {
                    try {
                        val phoneInfo = parsePhoneFromElement(it, phoneType)
                        if (phoneInfo != null) {
                            arrayList.add(phoneInfo)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return arrayList
        }

        /**
         * Only JSON objects produce a result; null, primitive and array elements all return null.
         * A missing number becomes "", so unlike dtoPhonesListToModels this can return a PhoneInfo
         * with an empty number. The phone counts as verified only when isVerified is exactly true.
         */
        fun parsePhoneFromElement(jsonElement: JsonElement, type: PhoneType): PhoneInfo? {
            if (jsonElement.isJsonNull || jsonElement.isJsonPrimitive) return null

            if (jsonElement.isJsonObject) {
                try {
                    val gson = Gson()
                    val dtoPhone = gson.fromJson(jsonElement, DtoProfilePhone::class.java)
                    val phone = dtoPhone.number ?: ""
                    return PhoneInfo(phone, type, dtoPhone.isVerified == true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Null lists give an empty result. Null entries and null or blank numbers are skipped, and
         * a null isVerified counts as not verified.
         */
        fun dtoPhonesListToModels(list: List<DtoProfilePhone?>?, type: PhoneType): List<PhoneInfo> {
            val resultList = ArrayList<PhoneInfo>()

            list?.forEach {
                val number = it?.number ?: return@forEach
                if (number.isBlank()) return@forEach

                resultList.add(PhoneInfo(number, type, it.isVerified == true))
            }
            return resultList
        }

        /**
         * Keeps only non-blank text values, in input order. Null lists or null entries produce
         * nothing.
         */
        fun dtoEmailsListToModels(list: List<DtoProfileEmail?>?): List<String> {
            val resultList = ArrayList<String>()

            list?.forEach {
                val email = it?.text ?: return@forEach
                if (email.isBlank()) return@forEach

                resultList.add(email)
            }
            return resultList
        }

        /**
         * Each element may be a string, an object with text, or a nested array.
         * parseEmailFromEmailElement turns every element into a string, and blank results,
         * including unreadable shapes, are dropped.
         */
        fun parseEmailsList(jsonElement: JsonElement?): List<String> {
            jsonElement ?: return emptyList()

            if (jsonElement.isJsonArray.not() || jsonElement.isJsonNull) return emptyList()

            val list = ArrayList<String>()
            jsonElement.asJsonArray.forEach { element ->
                val email = parseEmailFromEmailElement(element)
                if (email.isNotBlank()) {
                    list.add(email)
                }
            }
            return list
        }

        /**
         * Phones are merged in the order mobile, home, work. The snapshot merges them as mobile,
         * work, home. Relationship, id and age pass through as they are and may be null. Emails
         * are parsed from the raw JsonElement, so mixed shapes are accepted.
         */
        fun dtoContactsListToModels(dtoList: List<DtoContactInfo>): List<ContactModel> {
            return dtoList.map { dtoContact ->
                val phoneList = ArrayList<PhoneInfo>()
                phoneList.addAll(dtoPhonesListToModels(dtoContact.mobilePhones, PhoneType.MOBILE))
                phoneList.addAll(dtoPhonesListToModels(dtoContact.homePhones, PhoneType.HOME))
                phoneList.addAll(dtoPhonesListToModels(dtoContact.workPhones, PhoneType.WORK))

                val emailList = parseEmailsList(dtoContact.emails)
                ContactModel(
                    relationship = dtoContact.relationship,
                    id = dtoContact.id,
                    firstName = dtoContact.firstName ?: "",
                    lastName = dtoContact.lastName ?: "",
                    avatar = dtoContact.avatar ?: "",
                    emailsList = emailList,
                    gender = dtoContact.gender ?: "",
                    age = dtoContact.age,
                    phonesList = phoneList
                )
            }
        }

        /**
         * A primitive is returned through asString, so a number or boolean becomes its text form.
         * An object is read only through a primitive text field. Anything else gives "".
         */
        private fun parseEmailFromSingleElement(jsonElement: JsonElement?): String {
            jsonElement ?: return ""
            if (jsonElement.isJsonNull) return ""
            if (jsonElement.isJsonPrimitive) {
                return jsonElement.asString
            }

            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.asJsonObject
                if (jsonObject.has(FIELD_TEXT) && jsonObject[FIELD_TEXT].isJsonPrimitive) {
                    return jsonObject[FIELD_TEXT].asString
                }
            }
            return ""
        }

        /**
         * For a nested array, only the first element is used, and an empty array gives "". Deeper
         * nesting also gives "", because parseEmailFromSingleElement does not handle arrays.
         */
        fun parseEmailFromEmailElement(jsonElement: JsonElement?): String {
            jsonElement ?: return ""
            if (jsonElement.isJsonArray) {
                val jsonArray = jsonElement.asJsonArray
                return parseEmailFromSingleElement(jsonArray.firstOrNull())
            }
            return parseEmailFromSingleElement(jsonElement)
        }

        /**
         * Any exception while reading the field becomes null, the same value as an absent status,
         * so callers cannot tell a read failure from a missing field.
         */
        fun getStatus(dto: JsonObject, name: String): Boolean? {
            return try {
                parseStatus(ParserUtil.parseStringOrArrayField(dto, name))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        /**
         * Three states: "yes" in any case gives true, any other non-blank text gives false, and
         * null or blank gives null. For example, "YES" gives true, "maybe" gives false and " "
         * gives null.
         */
        fun parseStatus(status: String?): Boolean? {
            status ?: return null
            if (status.isBlank()) return null
            return status.equals("yes", ignoreCase = true)
        }

        /**
         * An attachment_id key takes priority, so an object with both attachment_id and text
         * becomes an attachment comment. A primitive text becomes a text comment even when it is
         * blank. Anything else, or a parse failure, gives null.
         */
        fun parseCommentItem(jsonObject: JsonObject): BaseComment? {
            return try {
                val gson = Gson()
                if (jsonObject.has(FIELD_ATTACHMENT_ID)) {
                    val dtoBaseProfileAttachmentComment =
                        gson.fromJson(jsonObject.toString(), DtoBaseProfileAttachmentComment::class.java)
                    AttachmentCommentModel.from(dtoBaseProfileAttachmentComment)
                } else if (jsonObject.has(FIELD_TEXT) && jsonObject[FIELD_TEXT].isJsonPrimitive) {
                    val text = jsonObject[FIELD_TEXT].asString
                    TextCommentModel(DataField(text))
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Any Gson failure or exception from ShareAttachmentModel.from gives null, so the caller
         * skips the item.
         */
        fun parseShareCommentItem(jsonObject: JsonObject): ShareAttachmentModel? {
            return try {
                val dtoBaseProfileAttachmentComment =
                    Gson().fromJson(jsonObject.toString(), DtoShareAttachment::class.java)
                ShareAttachmentModel.from(dtoBaseProfileAttachmentComment)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Reads only the first element of the array field, so later attachments are ignored and an
         * empty array gives null. A missing key, a non-array value or a parse failure also gives
         * null.
         */
        fun parseAttachmentCommentItem(baseJsonObject: JsonObject, fieldName: String): AttachmentCommentModel? {
            return try {
                val gson = Gson()
                if (baseJsonObject.has(fieldName) && baseJsonObject[fieldName].isJsonArray) {
                    val jsonObject = baseJsonObject.getAsJsonArray(fieldName).firstOrNull() ?: return null
                    val dtoBaseProfileAttachmentComment =
                        gson.fromJson(jsonObject.toString(), DtoBaseProfileAttachmentComment::class.java)
                    AttachmentCommentModel.from(dtoBaseProfileAttachmentComment)
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Runs the general comment parser and keeps only attachment comments, dropping text
         * comments.
         */
        fun parseAttachmentComments(jsonElement: JsonElement?): List<AttachmentCommentModel> {
            return parseCommentsList(jsonElement).filterIsInstance<AttachmentCommentModel>()
        }

        /**
         * Non-object items and items that fail to parse are skipped silently, so the result can be
         * shorter than the input array.
         */
        fun parseShareCommentsAttachmentsList(jsonElement: JsonElement?): List<ShareAttachmentModel> {
            jsonElement ?: return emptyList()

            if (jsonElement.isJsonArray.not()) return emptyList()

            val list = ArrayList<ShareAttachmentModel>()
            jsonElement.asJsonArray.forEach { item ->
                if (item.isJsonObject) {
                    val jsonObject = item.asJsonObject
                    val comment = parseShareCommentItem(jsonObject) ?: return@forEach
                    list.add(comment)
                }
            }
            return list
        }

        /**
         * Objects go through parseCommentItem. Non-blank primitives become text comments, and
         * blank strings are dropped. Nested arrays and JSON nulls are ignored. A null or non-array
         * input gives an empty list.
         */
        fun parseCommentsList(jsonElement: JsonElement?): List<BaseComment> {
            jsonElement ?: return emptyList()

            if (jsonElement.isJsonArray.not()) return emptyList()

            val list = ArrayList<BaseComment>()
            jsonElement.asJsonArray.forEach { item ->

                if (item.isJsonObject) {
                    val jsonObject = item.asJsonObject
                    val comment = parseCommentItem(jsonObject) ?: return@forEach
                    list.add(comment)
                } else if (item.isJsonPrimitive && item.isJsonNull.not()) {
                    val stringComment = item.asString
                    if (stringComment.isBlank()) return@forEach
                    val textComment = item.asString
                    list.add(TextCommentModel(DataField(textComment)))
                }
            }
            return list
        }

        /**
         * When checkFieldName is given, comments are returned only if that status is "yes". A
         * "no", a missing or a failed status all give an empty list. A null checkFieldName skips
         * this check.
         */
        fun getCommentsFromField(dto: JsonObject, fieldName: String, checkFieldName: String?): List<BaseComment> {
            if (checkFieldName != null && getStatus(dto, checkFieldName) != true) return emptyList()

            // The key must hold an array. Any other value gives an empty list instead of an error.
            return if (dto.has(fieldName) && dto[fieldName].isJsonArray) {
                parseCommentsList(dto.get(fieldName).asJsonArray)
            } else {
                emptyList()
            }
        }

        /**
         * The parsed status is kept even when comments are withheld, so callers can tell "no" from
         * a missing answer. For example, "no" gives CommentsData(false, empty), while "no" with
         * ignoreStatus=true gives false plus the parsed comments.
         */
        fun parseCommentsData(
            statusString: String?,
            commentsElement: JsonElement?,
            ignoreStatus: Boolean = false
        ): CommentsData {
            val status = parseStatus(statusString)
            return if (status == true || ignoreStatus) {
                CommentsData(status, parseCommentsList(commentsElement))
            } else {
                CommentsData(status, emptyList())
            }

        }

        /**
         * Share comments are attached after construction and, unlike the main comments, regardless
         * of status. A null shareCommentJson gives an empty list.
         */
        fun parseCommentsData(
            statusString: String?,
            commentsElement: JsonElement?,
            shareCommentJson: JsonElement?,
            ignoreStatus: Boolean = false
        ): CommentsData {
            return parseCommentsData(statusString, commentsElement, ignoreStatus).also {
                it.shareComment = shareCommentJson?.parseSharedCommentsList() ?: emptyList()
            }

        }

        fun commentsToMedicalModel(comments: List<BaseComment>, title: String, status: Boolean?): MedicalInfoModel {
            return MedicalInfoModel(title, status, comments)
        }

        /**
         * The Gson is passed in by the caller, so the result depends on that Gson's configuration.
         * A missing requiredFields value or any parse failure gives an empty set, and here the
         * error is not logged.
         */
        fun parseRequiredFields(element: JsonElement, gson: Gson): Set<String> {
            return try {
                val requiredFieldList = gson.fromJson(element, DtoRequiredFieldList::class.java)
                requiredFieldList.requiredFields ?: emptySet()
            } catch (e: Exception) {
                emptySet()
            }
        }
    }

    /**
     * Builds the editable health model. Each section is parsed from the same JSON element by a
     * fresh MyHealthDtosParser, and medical conditions fall back to CiMedicalCondition.empty()
     * when the parser returns null. requiredFields is computed once and given to both the general
     * info and the final model.
     */
    fun parseMyHealthResponseForEdit(member: FamilyMemberModel, dto: JsonObject, serviceScheme: ServiceSchemeId): MyHealthModelEdit {
        val parser = MyHealthDtosParser()
        // The DTO parsers take a JsonElement. The cast is an upcast, so it always succeeds.
        val element = dto as JsonElement

        val medicalConditions = MyHealthParser.parseMedicalConditions(
            dto,
            false,
            member,
            parser.parseMhMedicalOperations(element)
        ) ?: CiMedicalCondition.empty()
        val medicalConditionsModel = medicalConditions

        val medicare = parser.parseMhMedicare(element)
        val asthmaDto = parser.parseMhAsthma(element)
        val medications = parser.parseMhMedications(element)
        val dietRequirements = parser.parseMhDietRequirements(element)
        val immunisation = parser.parseMhImmunisation(element)

        val requiredFields = parseRequiredFields(element, parser.gson)
        val generalInfoModelForEdit = MhGeneralInfoModel.from(parser.parseMhGeneralInfo(element), requiredFields)

        val medicationsModel = MhEditMedicationsData(medications)
        // The Medicare number goes through parseSoAAsString when present and defaults to "". Its
        // comments are parsed without any status check.
        val medicareInfoModel = MedicareInfoModel(number = medicare.number?.parseSoAAsString() ?: "", comments = parseCommentsList(medicare.comments))

        val behaviourDto = parser.parseMhBehaviourInfo(element)
        val behaviourInfoModel = MhBehaviourInfoModel.from(behaviourDto, false, dto)

        val behaviourInfoDataField = DataField(behaviourInfoModel)
        val anaphylaxisInfo = MhAnaphylaxisInfoModel.from(parser.parseMhAnaphylaxisInfo(element))
        val authorizationInfo = MhEditAuthorisation(parser.parseMhAuthorizationInfo(element))

        // Diet comments are kept only when the dietary status is "yes". Share comments are
        // attached either way.
        val dietRequirementsData = parseCommentsData(
            dietRequirements.status, dietRequirements.comments, dietRequirements.shareComments
        )
        val dietRequirementsDataField = DataField(dietRequirementsData)

        // Immunisation comments are parsed whatever the immunisation status is, unlike the diet
        // comments above.
        val immunisationInfoModel =
            CommentsData(
                immunisation.immunisationStatus?.parseStatus(),
                parseCommentsList(immunisation.immunisationComments)
            )
        val immunisationInfoModelField = DataField(immunisationInfoModel)
        val asthmaInfoModel = AsthmaInfo(asthmaDto)
        val servicesList = parseServices(dto, FIELD_HEALTH_SERVICES)

        return MyHealthModelEdit(generalInfoModelForEdit, medicationsModel, medicareInfoModel, medicalConditionsModel,
            behaviourInfoDataField, anaphylaxisInfo, authorizationInfo, dietRequirementsDataField,
            immunisationInfoModelField,
            asthmaInfoModel,
            member = member,
            serviceScheme = serviceScheme,
            services = servicesList,
            requiredFields = requiredFields
        )
    }

    /**
     * Builds the contact snapshot. Phones from the three typed keys are merged in the order
     * mobile, work, home, emails come from objects with text, and missing text fields become "".
     * The age uses 0 as its fallback. The family status is a map lookup, so a value that is not in
     * valuesMap gives null.
     */
    private fun parseSnapshotData(dto: JsonObject): SnapshotModel {
        val phones = ArrayList<PhoneInfo>()
        phones.addAll(parsePhonesInfo(dto, FIELD_CONTACT_MOBILE_PHONES, PhoneType.MOBILE))
        phones.addAll(parsePhonesInfo(dto, FIELD_CONTACT_WORK_PHONES, PhoneType.WORK))
        phones.addAll(parsePhonesInfo(dto, FIELD_CONTACT_HOME_PHONES, PhoneType.HOME))

        val emails = parseEmailsInfo(dto, FIELD_CONTACT_EMAILS)

        return SnapshotModel(
            age = ParserUtil.getIntFromJson(dto, FIELD_AGE, 0),
            gender = ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_GENDER) ?: "",
            firstName = ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_FIRST_NAME) ?: "",
            preferredName = ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_CHILD_PREFERRED_NAME) ?: "",
            lastName = ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_LAST_NAME) ?: "",
            middleNames = ParserUtil.parseStringOrArrayAsArray(dto, ProfileParserUtil.FIELD_MIDDLE_NAMES),
            birthday = DateHelper.parseServerDateShortNullable(ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_BIRTHDAY)),
            bloodType = BloodType.getByIndex(ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_BLOOD_TYPE)),
            medicareNumber = ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_MEDICARE_NUMBER) ?: "",
            crn = ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_CRN) ?: "",
            familyStatus = WelfareFamilyMethod.valuesMap[ParserUtil.parseStringOrArrayField(dto, ProfileParserUtil.FIELD_FAMILY_STATUS) ?: ""],

            phonesList = phones, emailsList = emails,
        )
    }

    /**
     * If Gson cannot map the object, a default DtoMyAccountResponse is used, so malformed account
     * JSON still produces a model.
     */
    fun parseMyAccountResponse(member: FamilyMemberModel, dto: JsonObject, serviceScheme: ServiceSchemeId): MyAccountInfoModel {
        val response = try {
            gson.fromJson(dto, DtoMyAccountResponse::class.java)
        } catch (e: Exception) {
            DtoMyAccountResponse()
        }
        return MyAccountInfoModel(response, member = member, serviceScheme = serviceScheme)
    }

    /**
     * There is no exception handling here, so any failure inside parseMyWelfare propagates to the
     * caller.
     */
    fun parseMyWelfareResponse(member: FamilyMemberModel, dto: JsonObject, serviceScheme: ServiceSchemeId): MyWelfareInfoModel {
        val dtoMyWelfare = MyWelfireDtoParser().parseMyWelfare(dto)
        return MyWelfareInfoModel(dtoMyWelfare, member = member, serviceScheme = serviceScheme)
    }

    /**
     * Each identity section is parsed from the same element, while education is read from the
     * JsonObject. The raw dto is kept as baseJson, and forEdit is passed through as isEdit.
     */
    fun parseMyIdentityResponse(member: FamilyMemberModel, dto: JsonObject, serviceScheme: ServiceSchemeId, forEdit: Boolean = false): MyIdentityInfoModel {
        val parser = MyIdentityDtoParser()
        val element = dto as JsonElement
        val residence = parser.parseResidence(element)
        val identifiers = parser.parseIdentifiers(element)
        val relationShip = parser.parseRelationship(element)
        val contactDetails = parser.parseContactDetails(element)
        val heritage = parser.parseHeritageInfo(element)
        val workInfo = parser.parseWorkInfo(element)
        val educationList = parser.parseEducation(dto)

        val requiredFields = parseRequiredFields(element, parser.gson)
        return MyIdentityInfoModel(
            member = member,
            serviceSchemeId = serviceScheme,
            baseJson = dto,
            dtoResidence = residence,
            dtoIdentifiers = identifiers,
            dtoRelationship = relationShip,
            dtoContacts = contactDetails,
            dtoEducation = educationList,
            dtoHeritage = heritage,
            dtoWorkInfo = workInfo,
            isEdit = forEdit,
            requiredFields = requiredFields
        )
    }

    /**
     * onlyActive goes only to the medical-conditions parser. The other sections are parsed in
     * full, and the nullable medical conditions are passed on without the empty fallback that the
     * edit path uses.
     */
    fun parseMyHealthResponse(member: FamilyMemberModel, dto: JsonObject, onlyActive: Boolean): MyHealthModel {
        val parser = MyHealthDtosParser()
        val element = dto as JsonElement
        val medicalConditions = MyHealthParser.parseMedicalConditions(
            dto,
            onlyActive,
            member,
            parser.parseMhMedicalOperations(element)
        )

        return MyHealthModel.from(
            parser.parseMhGeneralInfo(element),
            parser.parseMhMedicare(element),
            parser.parseMhAuthorizationInfo(element),
            parser.parseMhAnaphylaxisInfo(element),
            parser.parseMhMedications(element),
            medicalConditions,
            parser.parseMhDietRequirements(element),
            parser.parseMhBehaviourInfo(element),
            parser.parseMhImmunisation(element),
            parser.parseMhAsthma(element),

            parseServices(dto, FIELD_HEALTH_SERVICES),
            member.type,
            dto
        )
    }

    /**
     * Critical-info view. Medical conditions and the illness, behaviour and medication detail
     * arrays use onlyActive=true, so items without a status are left out. Diet comments appear
     * only when dietary_require is "yes". Parents and emergency contacts are read from separate
     * keys with the same contact parser.
     */
    fun parseCriticalInfoResponse(familyMember: FamilyMemberModel, dto: JsonObject): CriticalInfoModel {
        val parser = MyHealthDtosParser()
        val element = dto as JsonElement
        val medicalConditions = MyHealthParser.parseMedicalConditions(
            dto,
            true,
            familyMember,
            parser.parseMhMedicalOperations(element)
        )
        val medicationsData = MhEditMedicationsData(parser.parseMhMedications(element))
        MhBehaviourInfoModel.from(parser.parseMhBehaviourInfo(element), true, dto)

        return CriticalInfoModel(
            familyMember,
            parseSnapshotData(dto),
            medicalConditions,
            parseMedicalInfoArray(dto, FIELD_ILLNESS_DETAILS, true),
            parseMedicalInfoArray(dto, FIELD_BEHAVIOUR_DETAILS, true),
            parseMedicalInfoArray(dto, FIELD_MEDICATION_DETAILS, true),
            getCommentsFromField(dto, FIELD_DIET_COMMENTS, FIELD_DIET_STATUS),
            parseContacts(dto, FIELD_PARENTS),
            parseContacts(dto, FIELD_EMERGENCY_CONTACTS),
            parseServices(dto, FIELD_HEALTH_SERVICES),
            MhBehaviourInfoModel.from(parser.parseMhBehaviourInfo(element), true, dto),
            medicationsData
        )
    }
}
