/*
 * Wraps the required_fields array as a Set of names.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoRequiredFieldList(
    @SerializedName("required_fields") val requiredFields: Set<String>? = null
)
