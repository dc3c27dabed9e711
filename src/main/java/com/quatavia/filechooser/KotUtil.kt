package com.quatavia.filechooser

import android.webkit.MimeTypeMap

object KotUtil {
    /**
     * The MIME type of a path's extension, e.g. "a/b.pdf" gives "application/pdf"; an unknown
     * extension gives FILE_TYPE_FILE_ALL.
     */
    fun getMimeType(path: String): String {
        val extension = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: KotConstants.FILE_TYPE_FILE_ALL
    }
}
