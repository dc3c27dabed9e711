/*
 * Fixed MIME strings that KotRequest passes as accepted picker types; FILE_TYPE_FILE_ALL is its
 * default and KotUtil's fallback for unknown extensions.
 */
package com.quatavia.filechooser

/**
 * MIME types handed to the file picker.
 */
object KotConstants {
    const val FILE_TYPE_IMAGE_PNG = "image/png"
    const val FILE_TYPE_IMAGE_JPEG = "image/jpeg"
    const val FILE_TYPE_IMAGE_GIF = "image/gif"
    /**
     * The wildcard subtype accepts any video format.
     */
    const val FILE_TYPE_VIDEO_ALL = "video/*"
    const val FILE_TYPE_PDF = "application/pdf"
    const val FILE_TYPE_EXCEL = "application/vnd.ms-excel"
    const val FILE_TYPE_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    const val FILE_TYPE_FILE_ALL = "*/*"
}
