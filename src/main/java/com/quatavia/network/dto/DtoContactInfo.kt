/*
 * Maps one contact from a JSON payload onto Kotlin properties, each bound to its snake_case key by
 * @SerializedName; every field except id is nullable, so readers must handle absent values.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * emails stays a raw JsonElement, so whoever reads it must check its structure, while phones are
 * split into three typed lists.
 */
data class DtoContactInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("relationship") val relationship: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("age") val age: Int? = null,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("emails") val emails: JsonElement?,
    @SerializedName("home_phones") val homePhones: List<DtoProfilePhone>?,
    @SerializedName("mobile_phones") val mobilePhones: List<DtoProfilePhone>?,
    @SerializedName("work_phones") val workPhones: List<DtoProfilePhone>?
)
