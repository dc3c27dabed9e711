/*
 * The request starts once in onCreate, and the answer arrives in onActivityResult, which turns it
 * into the result list. photoPath links the two for the camera and survives re-creation through
 * the saved state.
 */
package com.quatavia.filechooser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.quatavia.base.BaseFilesUtil
import java.io.File

/**
 * Screenless activity behind KotRequest: opens the system file picker or the camera app, copies
 * what was picked into the cache folder (callers read the files by path) and finishes with the
 * copies as KotResult items under EXTRA_FILE_RESULTS. A cancelled pick finishes with
 * RESULT_CANCELED; a pick that could not be copied finishes with RESULT_OK and an empty list.
 */
class KotChooserActivity : Activity() {

    companion object {
        const val EXTRA_FILE_RESULTS = "extraFileResults"
        const val EXTRA_SOURCE = "kotSource"
        const val EXTRA_MULTIPLE = "kotMultiple"
        const val EXTRA_MIME_TYPES = "kotMimeTypes"

        const val SOURCE_FILE = 0
        const val SOURCE_CAMERA = 1

        /**
         * Request codes tell onActivityResult which of the two launches is answering.
         */
        private const val CODE_PICK = 1
        private const val CODE_CAMERA = 2
        private const val STATE_PHOTO_PATH = "photoPath"
    }

    /**
     * Set before the camera opens, because the CODE_CAMERA result is read only from this file.
     */
    private var photoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After re-creation the picker is already open and its result is still to come.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH)
            return
        }
        try {
            // A missing source extra means the file picker.
            if (intent.getIntExtra(EXTRA_SOURCE, SOURCE_FILE) == SOURCE_CAMERA) openCamera() else openPicker()
        } catch (e: Exception) {
            // No app can pick or take the file, or the photo file cannot be made.
            e.printStackTrace()
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PHOTO_PATH, photoPath)
    }

    private fun openPicker() {
        val types = intent.getStringArrayExtra(EXTRA_MIME_TYPES) ?: arrayOf(KotConstants.FILE_TYPE_FILE_ALL)
        // With one type, it becomes the Intent type; with several, the type is the catch-all and
        // EXTRA_MIME_TYPES narrows the choice.
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (types.size == 1) types[0] else KotConstants.FILE_TYPE_FILE_ALL)
            .putExtra(Intent.EXTRA_MIME_TYPES, types)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getBooleanExtra(EXTRA_MULTIPLE, false))
        startActivityForResult(Intent.createChooser(pick, null), CODE_PICK)
    }

    private fun openCamera() {
        val dir = File(cacheDir, "camera").apply { mkdirs() }
        // The timestamp gives each capture its own file, so an older photo in the camera folder is
        // not written over.
        val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        photoPath = file.path
        // The write grant lets the camera app write to the URI of the app's own file.
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, BaseFilesUtil.uriFromFile(file, this))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(capture, CODE_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a camera the user backed out of, ends as RESULT_CANCELED
        // with no list.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val results = ArrayList<KotResult>()
        when (requestCode) {
            // length() is also 0 for a missing file, so a camera that reports OK without writing
            // adds nothing.
            CODE_CAMERA -> photoPath?.let { File(it) }?.takeIf { it.length() > 0 }?.let {
                results.add(KotResult(it.name, it.path))
            }
            CODE_PICK -> data?.let { pickedUris(it) }?.forEach { uri ->
                copyToCache(uri)?.let { results.add(it) }
            }
        }
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_FILE_RESULTS, results))
        finish()
    }

    private fun pickedUris(data: Intent): List<Uri> {
        val uris = ArrayList<Uri>()
        // A multiple pick comes as clipData. data is used only when the clip gave nothing, so a
        // URI present in both is not added twice.
        data.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        }
        if (uris.isEmpty()) data.data?.let { uris.add(it) }
        return uris
    }

    private fun copyToCache(uri: Uri): KotResult? {
        return try {
            // Only the part after the last slash is kept, so the copy lands directly in the picked
            // folder: docs/a.pdf becomes a.pdf.
            val name = (displayName(uri) ?: uri.lastPathSegment ?: "file").substringAfterLast('/')
            val dir = File(cacheDir, "picked").apply { mkdirs() }
            // A file with the same name already in the folder is written over.
            val file = File(dir, name)
            // A provider that gives no stream drops this URI from the results.
            val input = contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            KotResult(name, file.path)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun displayName(uri: Uri): String? {
        val cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        // Column 0 is DISPLAY_NAME, the only projected column. A null cursor or an empty one gives
        // null, and the caller falls back to the path segment.
        return cursor?.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
