/*
 * Models one household child record that Gson maps to and from JSON, including that child's list
 * of services.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field carries Expose, so it stays included when Gson is set to honour only exposed fields.
 * Gson fills fields by reflection rather than this constructor, so a key absent from the JSON
 * leaves id or age at 0. coverPictureUrl is Any, letting Gson choose its runtime type.
 */
data class DtoHhChild(
    @field:SerializedName(
        value = "id"
    )
    @field:Expose
    var id: Int,
    @field:SerializedName(
        value = "type"
    )
    @field:Expose
    var type: String,
    @field:SerializedName(
        value = "name"
    )
    @field:Expose
    var name: String,
    @field:SerializedName(
        value = "compact_name"
    )
    @field:Expose
    var compactName: String,
    @field:SerializedName(
        value = "first_name"
    )
    @field:Expose
    var firstName: String,
    @field:SerializedName(
        value = "gender"
    )
    @field:Expose
    var gender: String,
    @field:SerializedName(
        value = "age"
    )
    @field:Expose
    var age: Int,
    @field:SerializedName(
        value = "avatar"
    )
    @field:Expose
    var avatar: String,
    @field:SerializedName(
        value = "cover_picture_url"
    )
    @field:Expose
    var coverPictureUrl: Any,
    @field:SerializedName(
        value = "services"
    ) @field:Expose
    var services: List<DtoMemberService>
)
