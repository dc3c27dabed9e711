/*
 * Gson-mapped pair of a parent's name and access value, both nullable.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class ParentCustody(
    @SerializedName("name")   var name: String? = null,
    @SerializedName("access") var access: String? = null
)
