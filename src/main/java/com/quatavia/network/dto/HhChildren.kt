/*
 * Gson mapping for a child record that also carries the parent's first and last names, a separate
 * human_child_last_name value and a name field.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Uses the same child_first_name, child_last_name and id keys as HhChild, with extra nullable
 * fields.
 */
data class HhChildren(
    @SerializedName("child_first_name") val childFirstName: String?,
    @SerializedName("child_last_name") val childLastName: String?,
    @SerializedName("human_child_last_name") val humanChildLastName: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("parent_first_name") val parentFirstName: String?,
    @SerializedName("parent_last_name") val parentLastName: String?
)
