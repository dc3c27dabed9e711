/*
 * Terms attachment with its name, id and file, built by BookMeSettingsModel; Serializable.
 */
package com.quatavia.models

import java.io.Serializable

data class BookMeTermsInfo(
    val name: String,
    val id: Long,
    val attachment: FileInfoModel,
) : Serializable
