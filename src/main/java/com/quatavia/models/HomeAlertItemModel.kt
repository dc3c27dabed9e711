/*
 * Holds one home alert; every field is nullable, so callers must handle missing values.
 */
package com.quatavia.models

data class HomeAlertItemModel(val id: Long?, val articleId: String?, val type: String?, val typeArchive: String?, val fullMessage: String?, val formattedDate: String?, val originFormatDate: String?, val detail: List<String>?)
