package com.quatavia.filechooser

import android.app.Activity
import android.content.Intent

/**
 * A request to pick files, a gallery image or a camera photo. pick() starts KotChooserActivity for
 * a result, and the picked files come back to the activity's onActivityResult with the request
 * code, as an ArrayList of KotResult under KotChooserActivity.EXTRA_FILE_RESULTS.
 */
sealed class KotRequest(private val activity: Activity, private val requestCode: Int) {

    protected abstract val source: Int
    protected var multiple = false
    protected var mimeTypes: Array<String> = arrayOf(KotConstants.FILE_TYPE_FILE_ALL)

    fun pick() {
        val intent = Intent(activity, KotChooserActivity::class.java)
            .putExtra(KotChooserActivity.EXTRA_SOURCE, source)
            .putExtra(KotChooserActivity.EXTRA_MULTIPLE, multiple)
            .putExtra(KotChooserActivity.EXTRA_MIME_TYPES, mimeTypes)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Any file of the given MIME types; one file unless isMultiple(true).
     */
    class File(activity: Activity, requestCode: Int) : KotRequest(activity, requestCode) {
        override val source = KotChooserActivity.SOURCE_FILE

        fun isMultiple(value: Boolean): File {
            multiple = value
            return this
        }

        fun setMultipleMimeTypes(types: Array<String>): File {
            mimeTypes = types
            return this
        }
    }

    /**
     * One image from the device's images.
     */
    class Gallery(activity: Activity, requestCode: Int) : KotRequest(activity, requestCode) {
        override val source = KotChooserActivity.SOURCE_FILE

        init {
            mimeTypes = arrayOf("image/*")
        }
    }

    /**
     * One photo taken with the camera app.
     */
    class Camera(activity: Activity, requestCode: Int) : KotRequest(activity, requestCode) {
        override val source = KotChooserActivity.SOURCE_CAMERA
    }
}
