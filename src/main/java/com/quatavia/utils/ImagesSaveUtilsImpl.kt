/*
 * Implements the image file operations on BaseFilesUtil with "/images/" as the folder;
 * saveBitmapAsPng and getFileUriFromPath are not defined here, so this concrete class takes them
 * from the base class.
 */
package com.quatavia.utils

import android.app.Application
import android.content.Context
import android.net.Uri
import com.quatavia.base.BaseFilesUtil
import java.io.File

class ImagesSaveUtilsImpl(context: Application): BaseFilesUtil(context), ImagesSaveUtils {

    /**
     * ext is appended as given, so it must include its dot: ("photo", ".png") gives "photo.png",
     * and a null ext leaves the bare name.
     */
    private fun buildFullFilename(name: String, ext: String?): String {
        return "$name${ext ?: ""}"
    }

    override fun deleteFiles() {
        deleteFileFolder()
    }

    /**
     * Joins name and ext, resolves the result with getFilePath and hands that File to uriFromFile.
     */
    override fun getFileUri(name: String, ext: String?, context: Context): Uri {
        val fileName = buildFullFilename(name, ext)
        val file = File(getFilePath(fileName))
        return uriFromFile(file, context)
    }

    override fun getFilesFolder(): String {
        return FILES_FOLDER
    }

    companion object {
        private const val FILES_FOLDER = "/images/"
    }
}
