/*
 * Maps file extensions to a MIME category, a placeholder drawable and a viewer choice, and groups
 * the types into one set per attachment option. getTypeByUrl strips URL parameters, lowercases the
 * extension, looks it up and falls back to UNKNOWN. getMimeTypesListForOptions turns an option's
 * type set into distinct MIME strings.
 */
package com.quatavia.models

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.helpers.StringHelper
import java.io.Serializable

enum class HhFileType(val extension: String, val mimeType: HHSupportedMimeTypes): Serializable {
    IMAGE_JPEG("jpeg", HHSupportedMimeTypes.JPEG),
    IMAGE_JPG("jpg", HHSupportedMimeTypes.JPEG),
    IMAGE_PNG("png", HHSupportedMimeTypes.PNG),
    GIF("gif", HHSupportedMimeTypes.GIF),
    VIDEO_MP4("mp4", HHSupportedMimeTypes.VIDEO_ALL),
    VIDEO_FLV("x-flv", HHSupportedMimeTypes.VIDEO_ALL),
    VIDEO_QUICK_TIME("quicktime", HHSupportedMimeTypes.VIDEO_ALL),
    DOC("doc", HHSupportedMimeTypes.DOC),
    DOCX("docx", HHSupportedMimeTypes.DOC),
    XLS("xls", HHSupportedMimeTypes.XLS),
    XLSX("xlsx", HHSupportedMimeTypes.XLS),
    PDF("pdf", HHSupportedMimeTypes.PDF),
    UNKNOWN("", HHSupportedMimeTypes.UNKNOWN);

    /**
     * The when has no else branch, so adding a constant forces a new case here; UNKNOWN shares the
     * document thumbnail.
     */
    fun placeholderRes(): Int {
        return when(this) {
            PDF -> R.drawable.pdf_thumb
            IMAGE_JPG, IMAGE_JPEG, IMAGE_PNG, GIF -> R.drawable.image_thumb
            VIDEO_MP4, VIDEO_FLV, VIDEO_QUICK_TIME -> R.drawable.thumb_video
            DOC,
            DOCX,
            XLS,
            XLSX,
            UNKNOWN -> R.drawable.thumb_doc
        }
    }

    /**
     * Every type that is not an image, including PDF and UNKNOWN, is opened outside the app.
     */
    val isExternalAppOpen: Boolean
        get() {
            return !isImageViewType
        }

    val isImageViewType: Boolean
        get() = imagesList.contains(this)

    val isVideoViewType: Boolean
        get() = videoTypesList.contains(this)

    /**
     * For example, PDF gives false for SELFIE and true for IMAGE_OR_PDF.
     */
    fun isInOptions(options: ProfileAttachmentEditListener.AttachmentOptions): Boolean {
        return getFilesListForOptions(options).any { it == this }

    }

    companion object {
        val imagesList = setOf(IMAGE_JPEG, IMAGE_PNG, IMAGE_JPG, GIF)
        val videoTypesList = setOf(VIDEO_MP4, VIDEO_FLV, VIDEO_QUICK_TIME)
        val docsList = setOf(DOC, DOCX, XLS, XLSX)
        /**
         * The lazy LinkedHashSet keeps insertion order: the four image types, then PDF.
         */
        val imagesListWithPdf: Set<HhFileType> by lazy {
            LinkedHashSet<HhFileType>().apply {
                addAll(imagesList)
                add(PDF)
            }
        }
        val allSupportedDocs: Set<HhFileType> by lazy {
            LinkedHashSet<HhFileType>().apply {
                addAll(imagesListWithPdf)
                addAll(docsList)
            }
        }
        /**
         * Built once from all constants. The extensions are distinct, so jpeg and jpg stay
         * separate keys that share one MIME category.
         */
        private val extensionsMap = HhFileType.values().associateBy { it.extension }
        fun getTypeByUrl(url: String): HhFileType {
            val path = StringHelper
                .getUrlWithoutParams(url)
            val fileExtension = StringHelper
                .getFileExtensionFromPath(path)
                .lowercase()

            // A match must be exact after lowercasing, so "PDF" resolves to PDF but "jpe" falls
            // back to UNKNOWN.
            return  extensionsMap[fileExtension] ?: UNKNOWN
        }

        fun getFilesListForOptions(options: ProfileAttachmentEditListener.AttachmentOptions): Set<HhFileType> {
            return when(options) {
                ProfileAttachmentEditListener.AttachmentOptions.SELFIE -> imagesList
                ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF -> imagesListWithPdf
                ProfileAttachmentEditListener.AttachmentOptions.ALL_TIPES_OF_DOC -> allSupportedDocs
            }
        }

        /**
         * Keeps MIME strings unique in first-seen order: IMAGE_OR_PDF has five file types but
         * yields four strings (JPEG, PNG, GIF, PDF), because jpeg and jpg share one category.
         */
        fun getMimeTypesListForOptions(options: ProfileAttachmentEditListener.AttachmentOptions): Array<String> {
            return LinkedHashSet<String>().apply {
                getFilesListForOptions(options).forEach { add(it.mimeType.type) }
            }.toTypedArray()
        }
    }

}
