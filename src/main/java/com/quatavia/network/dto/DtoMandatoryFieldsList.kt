/*
 * Holds a Gson-parsed list of mandatory fields with its name and participant flag; each entry
 * carries a type, id, label, profile key and two key lists.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoMandatoryFieldsList(
    @SerializedName("fields")
    val fields: List<DtoMandatoryField?>?,
    @SerializedName("is_participant")
    val isParticipant: Boolean?,
    @SerializedName("name")
    val name: String?
) {
    /**
     * Every property is nullable because Gson fills them by reflection and leaves absent keys
     * null; value_info stays raw JSON, so callers decide its shape.
     */
    data class DtoMandatoryField(
        @SerializedName("field_type")
        val fieldType: Int?,
        @SerializedName("id")
        val id: Long?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("profile_key")
        val profileKey: String?,
        @SerializedName("sub_hh_keys")
        val subHhKeys: List<String?>?,
        @SerializedName("related_sub_hh_keys")
        val relatedSubHhKeys: List<String?>?,
        @SerializedName("value_info")
        val valueInfo: JsonElement?
    )
}
