/*
 * Turns a raw identity JSON object into a proof-of-identity model chosen by the field descriptor's
 * type. It then fills in the attachment, the description and type-specific data such as expiry,
 * passport country and driver-licence state and number, all from the same object. parsePoi is the
 * entry point and calls the private fill helpers after the shared fields. parseRoutines maps the
 * whole object to DtoMyIdRoutines. One Gson instance is kept per parser.
 */
package com.quatavia.utils.parsers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.helpers.DateHelper
import com.quatavia.models.MyIdPoi
import com.quatavia.models.MyIdPoiDriverLicence
import com.quatavia.models.MyIdPoiJustFile
import com.quatavia.models.MyIdPoiJustText
import com.quatavia.models.MyIdPoiPassport
import com.quatavia.models.MyIdPoiTextFile
import com.quatavia.models.MyIdPoiTextFileExpire
import com.quatavia.network.dto.DtoMyIdRoutines
import com.quatavia.network.dto.MyIdentityFields
import com.quatavia.network.dto.MyIdentityPoiFields
import com.quatavia.utils.parseSoAAsString

class MyIdentityParser{

    companion object {
        const val FIELD_PASSPORT_COUNTRY = "residence_travelled_country"
        const val FIELD_DL_NUMBER = "number"
        const val FIELD_DL_STATE = "state"
    }

    val gson: Gson = Gson()

    /**
     * The when has no else branch, so each MyIdentityFields value needs its own case. Shared
     * fields are filled before type-specific ones, so a driver licence's description set here is
     * later overwritten by the licence number.
     */
    fun parsePoi(baseJson: JsonObject, poiField: MyIdentityPoiFields): MyIdPoi {
        val poi = when(poiField.type){
            MyIdentityFields.FILE_TEXT -> {
                MyIdPoiTextFile(poiField)
            }
            MyIdentityFields.JUST_TEXT ->{
                MyIdPoiJustText(poiField)
            }
            MyIdentityFields.JUST_FILE -> {
                MyIdPoiJustFile(poiField)
            }
            MyIdentityFields.PASSPORT -> {
                MyIdPoiPassport(poiField)
            }
            MyIdentityFields.DRIVER_LICENCE -> {
                MyIdPoiDriverLicence(poiField)
            }
            MyIdentityFields.FILE_TEXT_EXPIRY -> {
                MyIdPoiTextFileExpire(poiField)
            }
        }

        if (poi !is MyIdPoiJustText) {
            // Only simple text does not have file attachment
            poi.fillAttachment(ProfileParserUtil.parseAttachmentCommentItem(baseJson, poiField.commentsField))
        }
        // This status is replaced at the end of the method by hasData().
        poi.status = ProfileParserUtil.getStatus(baseJson, poiField.fieldName)

        // A blank textFieldName leaves the description as the constructor set it.
        if(poiField.textFieldName.isNotBlank()) {
            poi.description = getStringValueFromBaseJson(baseJson, poiField.textFieldName)
        }

        if(poi is MyIdPoiTextFileExpire) {
            fillExpiry(baseJson, poiField, poi)
        }
        else if(poi is MyIdPoiPassport) {
            fillPassport(baseJson, poiField, poi)
        }
        else if(poi is MyIdPoiDriverLicence) {
            fillDriverLicence(baseJson, poiField, poi)
        }

        // Generic status detection based on different data fields
        poi.status = poi.hasData()

        return poi
    }

    /**
     * Any deserialization failure is swallowed without logging and reported as null.
     */
    fun parseRoutines(baseJson: JsonObject): DtoMyIdRoutines? {
        return try {
            gson.fromJson(baseJson, DtoMyIdRoutines::class.java)
        }catch (ex: Exception) {
            null
        }
    }

    /**
     * Reads the first element of the array stored under commentsField, the same key used for the
     * attachment. A missing key, a non-array value, an empty array or a non-object first element
     * leaves the result unchanged. When the element is read, state and number become "" if they
     * are absent.
     */
    private fun fillDriverLicence(baseJson: JsonObject, poiField: MyIdentityPoiFields, result: MyIdPoiDriverLicence) {
        val fieldName = poiField.commentsField

        try {
            if (baseJson.has(fieldName) && baseJson.get(fieldName).isJsonArray) {
                val array = baseJson.getAsJsonArray(fieldName)
                val firstElement = array.firstOrNull() ?: return
                if (firstElement.isJsonObject) {
                    firstElement.asJsonObject.let { element ->
                        result.stateOfIssue = getStringValueFromBaseJson(element, FIELD_DL_STATE)
                        result.description = getStringValueFromBaseJson(element, FIELD_DL_NUMBER)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Expiry is parsed only when expiryFieldName is non-blank and present in the JSON. Country is
     * always assigned from a fixed top-level key and becomes "" when that key is missing.
     */
    private fun fillPassport(baseJson: JsonObject, poiField: MyIdentityPoiFields, result: MyIdPoiPassport) {
        if (poiField.expiryFieldName.isNotBlank() &&  baseJson.has(poiField.expiryFieldName)) {
            val strDue = baseJson.get(poiField.expiryFieldName).parseSoAAsString()
            result.expiryDate = DateHelper.parseServerDateWithDefaultFormat(strDue, poiField.expiryDateFormat())
        }
        result.countryOfIssue = getStringValueFromBaseJson(baseJson, FIELD_PASSPORT_COUNTRY)
    }

    /**
     * Returns "" both when the key is absent and when parseSoAAsString gives null.
     */
    private fun getStringValueFromBaseJson(baseJson: JsonObject, textFieldName: String) = if (baseJson.has(textFieldName)) baseJson.get(textFieldName).parseSoAAsString() ?: "" else ""

    /**
     * Without a non-blank expiryFieldName that is present in the JSON, expiryDate keeps its
     * earlier value.
     */
    private fun fillExpiry(baseJson: JsonObject, poiField: MyIdentityPoiFields, poi: MyIdPoiTextFileExpire) {
        if (poiField.expiryFieldName.isNotBlank() &&  baseJson.has(poiField.expiryFieldName)) {
            val strDue = baseJson.get(poiField.expiryFieldName).parseSoAAsString()
            poi.expiryDate = DateHelper.parseServerDateWithDefaultFormat(strDue, poiField.expiryDateFormat())
        }
    }

}
