/*
 * Defines how network response bodies are stored as files and resolved back to Uris or deleted.
 * The companion hands out one shared ResponseSaveUtilsImpl, created lazily on first request.
 */
package com.quatavia.utils

import android.app.Application
import android.content.Context
import android.net.Uri
import java.io.File
import okhttp3.ResponseBody

interface ResponseSaveUtils {

    fun save(response: ResponseBody, name: String, ext: String?): Uri?
    fun saveResponse(response: ResponseBody, name: String, ext: String?): File?
    fun deleteFiles()
    fun getFileUri(name: String, ext: String? , context: Context): Uri?
    fun getFileUriFromPath(filePath: String, context: Context): Uri?

    companion object {

        private var instance: ResponseSaveUtils? = null

        // The application is used only on the first call. Later calls return the instance already
        // stored, whatever application they pass.
        fun getInstance(application: Application): ResponseSaveUtils {
            instance = instance ?: ResponseSaveUtilsImpl(application)
            return instance!!
        }

    }

}
