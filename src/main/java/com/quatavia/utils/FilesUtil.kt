/*
 * Turns picked files into base64 data-URI upload payloads and copies streams. parseKotResult
 * checks a chooser result for a name, a location, an existing file and the 5 MB cap, then reads
 * the whole file into memory to encode it. dateFromUri encodes from a file-path Uri with no size
 * check, and getUriFromKotResult turns a chooser result into a file Uri. Failures come back either
 * as the nested exception types or as null with a printed stack trace.
 */
package com.quatavia.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Base64
import com.quatavia.filechooser.KotResult
import com.quatavia.filechooser.KotUtil
import com.quatavia.models.HhFileType
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FilesUtil {
    companion object{
        /**
         * Bytes in one mebibyte; with MAX_FILE_SIZE_IN_MB the cap is 5 × 1,048,576 = 5,242,880
         * bytes.
         */
        private const val FILE_SIZE_MB = 1_048_576
        private const val MAX_FILE_SIZE_IN_MB = 5
        private const val MAX_FILE_SIZE = MAX_FILE_SIZE_IN_MB * FILE_SIZE_MB // bytes
        private const val COPY_STREAM_BUFFER_SIZE = 2048

        /**
         * Reads until read returns -1 and writes only the len bytes just read, so a short last
         * chunk isn't padded. Returns false on an IOException, possibly after a partial write;
         * neither stream is closed here.
         */
        fun copyStream(src: InputStream, dest: OutputStream): Boolean{
            val buff: ByteArray = ByteArray(COPY_STREAM_BUFFER_SIZE)
            try {
                var len = src.read(buff)
                while (len != -1) {
                    dest.write(buff, 0, len)
                    len = src.read(buff)
                }
                return true
            } catch (e:IOException){
                return false
            }
        }

        /**
         * Returns null when the result has no name or no location; throws FileExceptionNotFound
         * for a missing path and FileExceptionMaxSizeExtended above 5,242,880 bytes, so a file of
         * exactly that size passes. Read or encode failures also end in null.
         */
        @Throws(FileExceptionMaxSizeExtended::class, FileExceptionNotFound::class)
        fun parseKotResult(kotResult: KotResult): UploadFileData? {
            val fileName = kotResult.name ?: return null
            // The MIME type comes from the file name through HhFileType, not from the file's
            // contents.
            val type = HhFileType.getTypeByUrl(fileName).mimeType.type
            val location = kotResult.location ?: return null
            val file = File( location )
            if(!file.exists()){
                throw FileExceptionNotFound()
            }

            if(file.length() > MAX_FILE_SIZE){
                throw FileExceptionMaxSizeExtended(MAX_FILE_SIZE_IN_MB)
            }
            try {
                val fileBytes: ByteArray = file.readBytes()
                // NO_WRAP keeps the base64 on one line, so the data URI has the form
                // data:<type>;base64,<payload> with no embedded newlines.
                val fileBase64 = "data:${type};base64,${Base64.encodeToString(fileBytes, Base64.NO_WRAP)}"
                return UploadFileData(
                    data = fileBase64,
                    name = fileName,
                    type = type,
                    location = location
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        @Throws(IOException::class)
        private fun isVirtualFile(uri: Uri, contentResolver: ContentResolver, context: Context): Boolean {
            if (!DocumentsContract.isDocumentUri(context, uri)) {
                return false
            }

            val cursor = contentResolver.query(
                uri,
                arrayOf(DocumentsContract.Document.COLUMN_FLAGS),
                null, null, null
            )
            val flags = cursor?.use {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } ?: 0

            // Kotlin's infix and binds tighter than !=, so this tests whether the virtual-document
            // bit is set in flags.
            return flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT != 0
        }

        /**
         * Builds a file Uri from the chooser's location; null when there is no location or any
         * exception occurs.
         */
        fun getUriFromKotResult(kotResult: KotResult): Uri? {
            try{
                val location = kotResult.location ?: return null
                val file = File( location )
                return Uri.fromFile(file)
            }catch (ex:Exception){
                ex.printStackTrace()
            }
            return null
        }

        /**
         * Treats the Uri's path as a local file path, which fits file Uris such as those from
         * getUriFromKotResult. Unlike parseKotResult there is no size cap, and a missing or
         * unreadable file shows only as null.
         */
        fun dateFromUri(uri: Uri): UploadFileData? {
            try{
                val filePath = uri.path ?: return null
                val file = File(filePath)
                val fileName = file.name
                val fullName = file.path
                val fileType = KotUtil.getMimeType(fullName)

                val fileBase64 = "data:${fileType};base64,${Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)}"

                return UploadFileData(
                    data = fileBase64,
                    name = fileName,
                    type = fileType,
                    location = filePath
                )
            }catch (ex:Exception){
                ex.printStackTrace()
            }
            return null
        }
    }

    /**
     * Thrown by parseKotResult when the chooser's location does not exist.
     */
    class FileExceptionNotFound : Exception()
    class FileExceptionNotSupported : Exception()

    /**
     * Holds the size limit in megabytes; parseKotResult passes 5.
     */
    class FileExceptionMaxSizeExtended(val sizeInMb: Int): Exception()
}
