/*
 * A closed set of singleton MIME categories, each wrapping one type string from KotConstants.
 * Several file extensions can share one category, and it is Serializable so it can be carried by
 * HhFileType.
 */
package com.quatavia.models

import com.quatavia.filechooser.KotConstants
import java.io.Serializable

sealed class HHSupportedMimeTypes(val type: String): Serializable {
    object PNG: HHSupportedMimeTypes(KotConstants.FILE_TYPE_IMAGE_PNG)
    object JPEG: HHSupportedMimeTypes(KotConstants.FILE_TYPE_IMAGE_JPEG)
    object GIF: HHSupportedMimeTypes(KotConstants.FILE_TYPE_IMAGE_GIF)
    object VIDEO_ALL: HHSupportedMimeTypes(KotConstants.FILE_TYPE_VIDEO_ALL)
    object PDF: HHSupportedMimeTypes(KotConstants.FILE_TYPE_PDF)
    object XLS: HHSupportedMimeTypes(KotConstants.FILE_TYPE_EXCEL)
    object DOC: HHSupportedMimeTypes(KotConstants.FILE_TYPE_DOCX)
    object UNKNOWN: HHSupportedMimeTypes(KotConstants.FILE_TYPE_FILE_ALL)
}
