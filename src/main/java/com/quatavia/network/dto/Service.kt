/*
 * Gson-mapped service entry that also implements java.io.Serializable.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isChecked has no SerializedName, so Gson uses the field name itself; Kotlin construction
 * defaults it to true.
 */
data class Service(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String? = null,

    var isChecked: Boolean? = true
) : Serializable
