/*
 * Holds one pedagogical element read by Gson from JSON, with each snake_case key mapped to a
 * property by its SerializedName annotation.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any key missing from the JSON leaves that property null.
 */
data class DtoHhPedagogicalElement(
    @SerializedName("content") val content: String?,
    @SerializedName("el_type") val elType: String?,
    @SerializedName("hh_pedagogical_doc_id") val hhPedagogicalDocId: String?,
    @SerializedName("hh_pedagogical_element_id") val hhPedagogicalElementId: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("is_new") val isNew: Boolean?,
    @SerializedName("is_root") val isRoot: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("parent_id") val parentId: Int?
)
