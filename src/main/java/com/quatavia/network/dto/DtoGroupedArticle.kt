/*
 * Groups nullable Gson-decoded articles under one contributor string.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoGroupedArticle(
    @field:SerializedName("articles") val articles: List<DtoArticle>?,
    @field:SerializedName("contributor") val contributor: String?
)
