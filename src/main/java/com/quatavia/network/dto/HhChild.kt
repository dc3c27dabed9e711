/*
 * Gson mapping for a child's first name, last name and numeric id.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Any absent key leaves its property null.
 */
data class HhChild(
    @SerializedName("child_first_name") val childFirstName: String?,
    @SerializedName("child_last_name") val childLastName: String?,
    @SerializedName("id") val id: Int?
)
