// Stand-in for uCrop: starts UCropActivity, which crops without a UI; called members only.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Starts UCropActivity with the settings as extras under request code 7001, not uCrop's 69; that
 * activity crops with no screen, unlike uCrop, where the user crops by hand.
 */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    private var aspectX = 0f
    private var aspectY = 0f
    private var maxWidth = 0
    private var maxHeight = 0

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        aspectX = x
        aspectY = y
    }

    fun withMaxResultSize(width: Int, height: Int): UCrop = apply {
        maxWidth = width
        maxHeight = height
    }

    /** The result comes back to the activity's onActivityResult under REQUEST_CROP. */
    fun start(activity: Activity) {
        val intent = Intent(activity, UCropActivity::class.java)
            .putExtra(UCropActivity.EXTRA_SOURCE, source)
            .putExtra(UCropActivity.EXTRA_OUTPUT_URI, destination)
            .putExtra(UCropActivity.EXTRA_ASPECT_X, aspectX)
            .putExtra(UCropActivity.EXTRA_ASPECT_Y, aspectY)
            .putExtra(UCropActivity.EXTRA_MAX_WIDTH, maxWidth)
            .putExtra(UCropActivity.EXTRA_MAX_HEIGHT, maxHeight)
        activity.startActivityForResult(intent, REQUEST_CROP)
    }

    companion object {
        const val REQUEST_CROP = 7001

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(UCropActivity.EXTRA_OUTPUT_URI)
    }
}
