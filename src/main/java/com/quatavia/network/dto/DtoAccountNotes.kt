/*
 * Gson-mapped account note: an EnrolmentNote plus its created_by string.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoAccountNotes(
    @SerializedName("created_by")
    val createdBy: String,

    @SerializedName("enrolment_note")
    val enrolmentNote: EnrolmentNote,
)
