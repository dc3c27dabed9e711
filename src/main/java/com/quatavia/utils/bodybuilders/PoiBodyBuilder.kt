/*
 * Writes proof-of-identity data into a Gson JsonObject as flat properties whose key names come
 * from each item's MyIdentityPoiFields entry. The model overload writes the CRN first, then the
 * concession list and then the other list. The list overload calls addPoi for each item, which
 * writes a presence flag, an attachment comment, text and any type-specific expiry, passport or
 * licence keys. Items without data get empty strings for their text, expiry and comment values,
 * and each comment is a one-element JsonArray built from a DTO's asJsonObject.
 */
package com.quatavia.utils.bodybuilders

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatavia.helpers.format
import com.quatavia.models.MyIdPoi
import com.quatavia.models.MyIdPoiDriverLicence
import com.quatavia.models.MyIdPoiJustText
import com.quatavia.models.MyIdPoiPassport
import com.quatavia.models.MyIdPoiTextFileExpire
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.network.dto.DtoDriverLicenceComment
import com.quatavia.network.dto.DtoJustAttachmentComment
import com.quatavia.network.dto.MyIdentityPoiFields
import java.util.Date

class PoiBodyBuilder{
    companion object{
        /**
         * Call order matters when keys repeat, because a later addProperty or add on the same key
         * in a JsonObject replaces the earlier value.
         */
        fun fillPoiFields(parentJsonObject: JsonObject, info: MyIdentityInfoModel, gson: Gson){
            fillCrnFields(parentJsonObject,info.crnPoi.value, gson)
            fillPoiFields(parentJsonObject,info.listOfConcessionPoiAgeFiltered,gson)
            fillPoiFields(parentJsonObject,info.listOfOtherPoiAgeFiltered,gson)
        }

        private fun fillCrnFields(parentJsonObject: JsonObject, crn: MyIdPoi, gson: Gson){
            // The CRN flag is written as true whatever the CRN holds, whereas addPoi derives its
            // flag from hasData.
            parentJsonObject.addProperty(MyIdentityPoiFields.CRN.fieldName,
                    true.toStatus())
            parentJsonObject.addProperty(MyIdentityPoiFields.CRN.textFieldName,crn.description)
            addCommentToJson(parentJsonObject,MyIdentityPoiFields.CRN.commentsField,
                    crn.attachment.id.value,gson)
        }

        fun fillPoiFields(parentJsonObject: JsonObject, poiList: List<MyIdPoi>, gson: Gson){
            poiList.forEach { poi->
                addPoi(parentJsonObject,poi, gson)
            }
        }

        private fun addPoi(parentJsonObject: JsonObject, poi: MyIdPoi, gson: Gson){
            val field = poi.field
            // removeImage is the inverse of hasData. For example, an item with no data gets a
            // false flag, an empty text and expiry value, and a comment with an empty id.
            parentJsonObject.addProperty(field.fieldName,poi.hasData().toStatus())
            val removeImage = !poi.hasData()
            // Plain-text items get no comments key here, and driver licences get theirs later from
            // fillDriverLicence, which adds extra fields.
            if(poi !is MyIdPoiJustText && poi !is MyIdPoiDriverLicence){
                // The attachment id is sent only when the item is enabled and has data; otherwise
                // a comment with an empty id is written under the same key.
                if(poi.isEnabled() && !removeImage){
                    addCommentToJson(parentJsonObject,field.commentsField,
                            poi.attachment.id.value, gson)
                }  else {
                    addCommentToJson(parentJsonObject,field.commentsField,"", gson)
                }
            }
            // A blank textFieldName means the field has no text key, so nothing is written for it.
            if(field.textFieldName.isNotBlank()){
                if(removeImage){
                    parentJsonObject.addProperty(field.textFieldName,"")
                } else
                    parentJsonObject.addProperty(field.textFieldName,poi.description)
            }
            // At most one branch applies. Passport expiry uses the PASSPORT entry's keys rather
            // than poi.field.
            if(poi is MyIdPoiTextFileExpire){
                fillExpiry(parentJsonObject, poi.expiryDate,field,removeImage)
            } else if(poi is MyIdPoiPassport){
                fillPassport(parentJsonObject,poi.expiryDate,poi.countryOfIssue,removeImage)
            } else if(poi is MyIdPoiDriverLicence){
                fillDriverLicence(parentJsonObject,poi, gson,removeImage)
            }
        }

        private fun fillDriverLicence(parentJsonObject: JsonObject, poi: MyIdPoiDriverLicence, gson: Gson, isEmpty: Boolean) {
            // With data, the single comment holds the attachment id, description and stateOfIssue;
            // without data, all three are empty. Either way a one-element array is stored under
            // the DRIVER_LICENCE comments key.
            val comment = if(!isEmpty) {
                val dtoComment = DtoDriverLicenceComment(poi.attachment.id.value ,
                        poi.description,poi.stateOfIssue)
                val commentJson = JsonArray()
                commentJson.add(dtoComment.asJsonObject(gson))
                commentJson
            } else {
                val dtoComment = DtoDriverLicenceComment("" , "","")
                val commentJson = JsonArray()
                commentJson.add(dtoComment.asJsonObject(gson))
                commentJson
            }
            parentJsonObject.add(MyIdentityPoiFields.DRIVER_LICENCE.commentsField,comment)
        }

        private fun fillPassport(parentJsonObject: JsonObject, expiryDate: Date?, countryOfIssue: String?, removeImage: Boolean) {
            fillExpiry(parentJsonObject, expiryDate,MyIdentityPoiFields.PASSPORT, removeImage)
            // The country key is a fixed string rather than a name taken from the field entry.
            if(removeImage){
                parentJsonObject.addProperty("residence_travelled_country", "")
            } else
                parentJsonObject.addProperty("residence_travelled_country", countryOfIssue)
        }

        private fun fillExpiry(parentJsonObject: JsonObject, date: Date?, poiEnumItem: MyIdentityPoiFields, isEmpty: Boolean){
            // An empty item gives an empty string. Otherwise a null date also gives an empty
            // string, and a present date is formatted with the entry's own expiryDateFormat.
            if(isEmpty){
                parentJsonObject.addProperty(poiEnumItem.expiryFieldName, "")
            } else
                parentJsonObject.addProperty(poiEnumItem.expiryFieldName, date?.format(poiEnumItem.expiryDateFormat())?:"")
        }

        private fun addCommentToJson(baseJson : JsonObject, fieldName: String, commentId: String, gson: Gson) {
            // Wraps one DtoJustAttachmentComment in an array, and add replaces any value already
            // stored under fieldName.
            val comment = DtoJustAttachmentComment(commentId)
            val commentJson = JsonArray()
            commentJson.add(comment.asJsonObject(gson))
            baseJson.add(fieldName,commentJson)
        }
    }
}
