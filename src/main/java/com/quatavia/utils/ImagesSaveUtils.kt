/*
 * Declares the image file operations (save as PNG, Uri lookup, deleting the folder) and hands out
 * one shared implementation.
 */
package com.quatavia.utils

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

interface ImagesSaveUtils {
    fun saveBitmapAsPng(value: Bitmap, filename: String): File?
    fun getFileUri(name: String, ext: String?, context: Context): Uri
    fun deleteFiles()
    fun getFileUriFromPath(filePath: String, context: Context): Uri?

    companion object {
        private var instance: ImagesSaveUtils? = null

        // Creates ImagesSaveUtilsImpl on the first call and returns that stored instance
        // afterwards, ignoring the application passed on later calls.
        fun getInstance(application: Application): ImagesSaveUtils {
            val result = instance ?: ImagesSaveUtilsImpl(application)
            instance = result
            return result
        }
    }
}
