/*
 * Implements ResponseSaveUtils on top of BaseFilesUtil. It builds a filename from name and
 * extension and passes it to the base class's saveBodyResponse, getFilePath and deleteFileFolder.
 * Resulting paths become Uris through getFileUriFromPath, which this class inherits rather than
 * overrides. The base class is told to use the "/responses/" folder through getFilesFolder.
 */
package com.quatavia.utils

import android.app.Application
import android.content.Context
import android.net.Uri
import com.quatavia.base.BaseFilesUtil
import java.io.File
import okhttp3.ResponseBody

class ResponseSaveUtilsImpl(val context: Application) : BaseFilesUtil(context), ResponseSaveUtils {

    companion object {
        private const val FILES_FOLDER = "/responses/"
    }

    /**
     * The extension is appended verbatim, so ("report", ".pdf") gives "report.pdf", ("report",
     * "pdf") gives "reportpdf", and a null ext gives "report".
     */
    private fun buildFullFilename(name: String, ext: String?): String {
        return name + (ext ?: "")
    }

    /**
     * Returns null when saveBodyResponse returns no file, and skips the Uri lookup in that case.
     */
    override fun save(response: ResponseBody, name: String, ext: String?): Uri? {
        var uri: Uri? = null
        val file = saveBodyResponse(response, buildFullFilename(name, ext))
        if (file != null) {
            uri = getFileUriFromPath(file.path, context)
        }

        return uri
    }

    override fun saveResponse(response: ResponseBody, name: String, ext: String?): File? {
        return saveBodyResponse(response, buildFullFilename(name, ext))
    }

    override fun deleteFiles() {
        deleteFileFolder()
    }

    override fun getFileUri(name: String, ext: String?, context: Context): Uri? {
        val filePath = File(getFilePath(buildFullFilename(name, ext))).path
        return getFileUriFromPath(filePath, context)
    }

    /**
     * Supplies the subfolder that the inherited BaseFilesUtil file operations work in.
     */
    override fun getFilesFolder(): String {
        return FILES_FOLDER
    }

}
