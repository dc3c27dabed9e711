/*
 * Holds one observation's full detail: author, text fields, an optional publish date and three
 * attachment lists for files, pedagogical docs and documents.
 */
package com.quatavia.models

import java.util.Date

data class ObservationDetailModel(
    val id: Long,
    val type: String,
    val title: String,
    val authorName: String,
    val authorAvatar: String,
    val publishDate: Date?,
    val interpretation: String,
    val observation: String,
    val filesList:List<FileInfoModel>,
    val pedagogicalDocsList:List<PedagogicalTypeDocInfo>,
    val docsList:List<DocumentModel>
)
