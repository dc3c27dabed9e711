/*
 * Carries the same five education keys as DtoMyIdEducation but typed as String, so Gson writes
 * them as plain strings and, by default, omits any left null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoMyIdEducationUpload(

    @SerializedName(value = "description")
    val description: String? = null,

    @SerializedName(value = "end_date")
    val endDate: String? = null,

    @SerializedName(value = "graduated")
    val graduated: String? = null,

    @SerializedName(value = "school")
    val school: String? = null,

    @SerializedName(value = "start_date")
    val startDate: String? = null

)
