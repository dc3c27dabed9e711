/*
 * Describes an attachment by id and name, with its file details nested in DtoBookMeHhFile.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoBookMeAttachment(
    @SerializedName("hh_file") val hhFile: DtoBookMeHhFile?,
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
)
