/*
 * Holds one education entry read by Gson with every field kept as a raw JsonElement, so callers
 * must check whether each value is a string, number, object or null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoMyIdEducation(


    @SerializedName(value = "description")
    val description: JsonElement? = null,

    @SerializedName(value = "end_date")
    val endDate: JsonElement? = null,

    @SerializedName(value = "graduated")
    val graduated: JsonElement? = null,

    @SerializedName(value = "school")
    val school: JsonElement? = null,

    @SerializedName(value = "start_date")
    val startDate: JsonElement? = null

)
