/*
 * Carries one Gson-parsed page of grouped articles with its paging counts; any key missing from
 * the JSON leaves its property null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoMatchedItem(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("grouped_articles")
    val groupedArticles: List<DtoGroupedArticle>?,
    @SerializedName("per_page")
    val perPage: Int?,
    @SerializedName("total_articles")
    val totalArticles: Int?,
    @SerializedName("total_pages")
    val totalPages: Int?
)
