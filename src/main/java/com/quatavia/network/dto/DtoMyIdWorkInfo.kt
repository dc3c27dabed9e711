/*
 * Maps work details from JSON through Gson, keeping the four scalar values as raw JsonElement and
 * nesting the day flags as DtoMyIdWorkDays.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a no-argument call builds an empty instance.
 */
data class DtoMyIdWorkInfo(

        @SerializedName("occupation")
        val occupation: JsonElement? = null,

        @SerializedName("place_of_work")
        val placeOfWork: JsonElement? = null,

        @SerializedName("work_start")
        val workStart: JsonElement? = null,

        @SerializedName("work_finish")
        val workFinish: JsonElement? = null,

        @SerializedName("work_days")
        val workDays: DtoMyIdWorkDays? = null
)
