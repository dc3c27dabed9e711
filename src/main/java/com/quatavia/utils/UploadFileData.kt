/*
 * Holds a file's content string together with its name, type and location.
 */
package com.quatavia.utils

data class UploadFileData(
    val data: String,
    val name: String,
    val type: String,
    val location: String
)
