/*
 * Defines the shared contract for medical-info items and the logic that writes them into a JSON
 * request body. Each item supplies a server name and a comment type, and default getters derive
 * the comment field names from that name. fillFields walks the model entries and calls
 * fillMedicalItem, which adds a status property and, depending on the comment type, a comments
 * array. orderedFieldsList sorts items by label for display and puts an "Other" item last.
 */
package com.quatavia.utils.bodybuilders

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.MedicalInfoModelWithFieldInfo
import com.quatavia.network.dto.CommentDto
import com.quatavia.network.dto.DtoCommentBoth
import com.quatavia.network.dto.DtoJustAttachmentComment
import com.quatavia.network.dto.DtoJustTextComment
import java.util.Collections

interface ItemType {
    val label: String
    fun getName(): String
    val commentType: CommentType
    /**
     * For an item named "diabetes" this gives "diabetes_comments", and shareCommentFieldName gives
     * "diabetes_comments_from_hw".
     */
    val commentFieldName: String
        get() {
            return "${getName()}_comments"
        }
    val shareCommentFieldName: String
        get() {
            return "${getName()}_comments_from_hw"
        }

    val lastItem: ItemType?

    fun addCommentField(
        gson: Gson,
        fieldName: String,
        json: JsonObject,
        commentsList: List<CommentDto>
    ) {
        // Only the first comment in the list is sent. An empty list still adds an empty array, so
        // fieldName is present whenever this runs.
        val jsonArray = JsonArray()
        commentsList.firstOrNull()?.let {
            jsonArray.add(it.asJsonObject(gson))
        }
        json.add(fieldName, jsonArray)
    }

    companion object {
        fun orderedFieldsList(fieldsList: List<ItemType>): List<ItemType> {
            // Items are sorted by label, not by field name, and then "Other" is swapped with the
            // last slot rather than moved. For example, [Asthma, Other, Xray, Zinc] becomes
            // [Asthma, Zinc, Xray, Other].
            val orderedList: MutableList<ItemType> = fieldsList.sortedBy { it.label }.toMutableList()
            val otherElementIndex = findOtherElement(orderedList)
            if (otherElementIndex >= 0) {
                Collections.swap(
                    orderedList,
                    otherElementIndex,
                    orderedList.size - 1
                )
            }
            return orderedList
        }

        private fun findOtherElement(orderedList: MutableList<ItemType>): Int {
            (orderedList.size - 1 downTo 0).forEach {
                // The search runs from the end and matches the label text exactly. If no item is
                // labelled "Other" it returns -1 and no swap happens.
                if (orderedList.getOrNull(it)?.label == "Other") return it
            }
            return -1
        }
    }

    fun fillFields(json: JsonObject, itemsList: List<MedicalInfoModel>, gson: Gson) {
        itemsList.forEach {
            // Entries that are not MedicalInfoModelWithFieldInfo are skipped. The ItemType used
            // for each entry comes from its field, not from the receiver.
            if (it is MedicalInfoModelWithFieldInfo) {
                fillMedicalItem(type = it.field, json, item = it, gson)
            }
        }
    }

    fun fillMedicalItem(type: ItemType, json: JsonObject, item: MedicalInfoModel, gson: Gson) {
        // The status is written under the item's own name before any comments. For NONE this is
        // the only property added.
        json.addProperty(type.getName(), ProfileItemStatus.getByStatus(item.status))
        when (type.commentType) {
            CommentType.JUST_TEXT -> {
                addCommentField(
                    gson,
                    type.commentFieldName,
                    json,
                    DtoJustTextComment.from(item.commentsByStatus)
                )
            }
            CommentType.BOTH -> {
                addCommentField(
                    gson,
                    type.commentFieldName,
                    json,
                    DtoCommentBoth.from(item.commentsByStatus)
                )
            }
            CommentType.JUST_ATTACHMENT -> {
                addCommentField(
                    gson,
                    type.commentFieldName,
                    json,
                    DtoJustAttachmentComment.from(item.commentsByStatus)
                )

            }
            CommentType.NONE -> { }
        }
    }
}
