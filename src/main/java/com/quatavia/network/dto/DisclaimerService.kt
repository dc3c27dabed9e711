/*
 * Gson-mapped service disclaimer with id, name, PDF path and service text; each field is null when
 * the JSON lacks it.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DisclaimerService(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("pdf_path")
    val pdfPath: String? = null,
    @SerializedName("service_text")
    val serviceText: String? = null
)
