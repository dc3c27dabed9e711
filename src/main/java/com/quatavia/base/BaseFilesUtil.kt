/*
 * Saves, reads and deletes files in a subfolder of the app's internal files directory, with the
 * subfolder name supplied by the subclass through getFilesFolder. Paths are built by plain string
 * joining: the folder is filesDir plus getFilesFolder, and each file path adds the file name. For
 * example, "/data/.../files" + "/docs/" + "a.pdf". The folder is created in the constructor, and
 * the save methods also recreate missing parent folders. Save methods return the written File or
 * null on failure, and URIs for sharing come from a FileProvider.
 */
package com.quatavia.base

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter

import okhttp3.ResponseBody

abstract class BaseFilesUtil(context: Context) {
	companion object {
		private val LOG_TAG = BaseFilesUtil::class.java.simpleName

		fun uriFromFile(file: File, context: Context): Uri {
			// FileProvider throws IllegalArgumentException if the file lies outside the paths set
			// up for this authority.
			return FileProvider.getUriForFile(context, "com.quatavia.fileprovider", file)
		}
	}

	/**
	 * This is computed during construction, before subclass properties are initialized, so
	 * getFilesFolder must not depend on subclass state. Because no separator is added, the
	 * returned name needs a leading and a trailing "/".
	 */
	protected val storedFilesFolder = getDefaultPathToSavedFiles(context) + getFilesFolder()

	abstract fun getFilesFolder(): String

	fun getFilePath(filename: String) = storedFilesFolder + filename

	fun getFileUriFromPath(filePath: String, context: Context): Uri? {
		val file = File(filePath)
		// Returns null, not a URI, when the file does not exist.
		return if (file.exists()) uriFromFile(file, context) else null
	}

	protected fun deleteFileFolder() {
		val directoryPath = File(storedFilesFolder)
		// listFiles returns null when the folder is missing or cannot be read, and nothing is
		// deleted then. Only direct children are removed; a subfolder that is not empty is left in
		// place.
		val list = directoryPath.listFiles() ?: return
		val size = list.size
		var position = 0
		if (size > 0) {
			do {
				// The counter starts at 1 and deletes index position-1, so the loop covers indexes
				// 0 to size-1.
				++position
				try {
					list.getOrNull(position - 1)?.delete()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			} while (position < size)
		}
	}

	protected fun deleteFile(name: String) {
		val path = getFilePath(name)
		val file = File(path)
		if (file.exists()) {
			file.delete()
		}
	}

	fun getFileUri(filename: String, context: Context): Uri? {
		val file = File(getFilePath(filename))
		return if (file.exists()) uriFromFile(file, context) else null
	}

	protected fun savePdf(document: PdfDocument, filename: String): File? {
		val file = File(getFilePath(filename))
		try {
			val os = FileOutputStream(file)
			document.writeTo(os)
			// The document is closed here, so the caller must not write to it again after saving.
			document.close()
			os.close()
		} catch (e: IOException) {
			e.printStackTrace()
			return null
		}
		return file
	}

	fun saveBitmapAsJpeg(value: Bitmap, filename: String): File? {
		// Quality 100 is the best JPEG setting; PNG is lossless and ignores the quality value.
		return saveToInternalStorageWithFormat(value, filename, Bitmap.CompressFormat.JPEG, 100)
	}

	fun saveBitmapAsPng(value: Bitmap, filename: String): File? {
		return saveToInternalStorageWithFormat(value, filename, Bitmap.CompressFormat.PNG, 100)
	}

	private fun saveToInternalStorageWithFormat(bitmapImage: Bitmap, filename: String, format: Bitmap.CompressFormat, quality: Int): File? {
		var fos: FileOutputStream? = null
		try {
			val file = File(getFilePath(filename))
			if (!file.parentFile.exists()) {
				file.parentFile.mkdirs()
			}
			fos = file.outputStream()
			bitmapImage.compress(format, quality, fos)
			return file
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			try {
				fos?.close()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return null
	}

	protected fun saveBodyResponse(response: ResponseBody, filename: String, ext: String? = null): File? {
		var inputStream: InputStream? = null
		var outputStream: OutputStream? = null

		// The extension is joined as given, so it must include its dot: "report" + ".pdf".
		val filenameWithExt = filename + (ext ?: "")
		val file = File(getFilePath(filenameWithExt))
		try {
			if (!file.parentFile.exists()) {
				file.parentFile.mkdirs()
			}
			// The body is copied in chunks of up to 4096 bytes until read returns -1 at end of
			// stream.
			val fileReader = ByteArray(4096)

			inputStream = response.byteStream()
			outputStream = file.outputStream()

			while (true) {
				val read = inputStream.read(fileReader)
				if (read == -1) {
					break
				}
				outputStream.write(fileReader, 0, read)
				if (read == -1) {
					break
				}
			}
			return file
		} catch (e: IOException) {
			e.printStackTrace()
			return null
		} finally {
			try {
				inputStream?.close()
				outputStream?.flush()
				outputStream?.close()
			} catch (e: IOException) {
				e.printStackTrace()
				return null
			}
		}
	}

	protected fun saveText(text: String, filename: String): File? {
		val file = File(getFilePath(filename))
		if (file.exists()) {
			// Any existing file is deleted first, so the text replaces the old contents rather
			// than being appended.
			file.delete()
		}
		try {
			if (!file.parentFile.exists()) {
				file.parentFile.mkdirs()
			}
			val os = FileOutputStream(file)
			// With no charset given, the writer uses the platform default charset.
			val out = OutputStreamWriter(os)
			out.write(text)
			out.close()
			os.flush()
			os.close()
		} catch (e: IOException) {
			e.printStackTrace()
			return null
		}
		return file
	}

	protected fun readFromFile(filename: String): String? {
		var ret: String?
		try {
			val file = File(getFilePath(filename))
			if (file.exists()) {

				val inputStream = file.inputStream()
				val inputStreamReader = InputStreamReader(inputStream)

				val bufferedReader = BufferedReader(inputStreamReader)
				var receiveString: String?
				val stringBuilder = StringBuilder()

				receiveString = bufferedReader.readLine()

				// readLine removes line breaks and the lines are joined with nothing between them,
				// so a file holding "a\nb" reads back as "ab".
				while (receiveString != null) {
					stringBuilder.append(receiveString)
					receiveString = bufferedReader.readLine()
				}

				inputStream.close()
				ret = stringBuilder.toString()
			} else {
				// A missing file or a read error gives null, not an empty string.
				ret = null
			}
		} catch (e: FileNotFoundException) {
			Log.w(LOG_TAG, "File not found: $e")
			ret = null
		} catch (e: IOException) {
			Log.w(LOG_TAG, "Can not read file: $e")
			ret = null
		}
		return ret
	}

	private fun getDefaultPathToSavedFiles(context: Context): String {
		val cw = ContextWrapper(context)
		// filesDir is the app's private internal storage, which is removed when the app is
		// uninstalled.
		return cw.filesDir.absolutePath
	}

	private fun makeDirsPathForFolder(folderPath: String) {
		val file = File(folderPath)
		if (!file.exists()) {
			file.mkdirs()
		}
	}

	init {
		makeDirsPathForFolder(storedFilesFolder)
	}
}
