// Stand-in for uCrop's crop screen: no UI, it cuts the centre of the source to the aspect ratio, scales it down to the maximum size and writes it to the output.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Runs the whole crop inside onCreate and finishes at once; a missing URI or any failure gives
 * RESULT_CANCELED with no error extra, unlike uCrop, which returns RESULT_ERROR with the error
 * attached.
 */
class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source: Uri? = intent.getParcelableExtra(EXTRA_SOURCE)
        val output: Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
        val done = source != null && output != null && try {
            crop(source, output)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (done) {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_OUTPUT_URI, output))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun crop(source: Uri, output: Uri): Boolean {
        val aspectX = intent.getFloatExtra(EXTRA_ASPECT_X, 0f)
        val aspectY = intent.getFloatExtra(EXTRA_ASPECT_Y, 0f)
        val maxWidth = intent.getIntExtra(EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(EXTRA_MAX_HEIGHT, 0)

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        input(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false

        // Decoding at a power-of-two fraction keeps large photos small in memory while the
        // crop stays at least the maximum size.
        var sample = 1
        if (maxWidth > 0 && maxHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        }
        val decoded = input(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return false

        var width = decoded.width
        var height = decoded.height
        if (aspectX > 0f && aspectY > 0f) {
            if (width * aspectY > height * aspectX) {
                width = (height * aspectX / aspectY).roundToInt()
            } else {
                height = (width * aspectY / aspectX).roundToInt()
            }
        }
        var result = Bitmap.createBitmap(decoded, (decoded.width - width) / 2, (decoded.height - height) / 2, width, height)
        if (maxWidth > 0 && maxHeight > 0) {
            val scale = min(1f, min(maxWidth.toFloat() / width, maxHeight.toFloat() / height))
            if (scale < 1f) {
                result = Bitmap.createScaledBitmap(result, (width * scale).roundToInt(), (height * scale).roundToInt(), true)
            }
        }

        val format = if (output.path.orEmpty().endsWith(".png", ignoreCase = true)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        return output(output)?.use { result.compress(format, 90, it) } ?: false
    }

    // File URIs are opened as plain files; others go through the content resolver.
    private fun input(uri: Uri): InputStream? =
        if (uri.scheme == "file") FileInputStream(uri.path.orEmpty()) else contentResolver.openInputStream(uri)

    private fun output(uri: Uri): OutputStream? =
        if (uri.scheme == "file") FileOutputStream(uri.path.orEmpty()) else contentResolver.openOutputStream(uri)

    companion object {
        const val EXTRA_SOURCE = "com.yalantis.ucrop.source"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.output"
        const val EXTRA_ASPECT_X = "com.yalantis.ucrop.aspect_x"
        const val EXTRA_ASPECT_Y = "com.yalantis.ucrop.aspect_y"
        const val EXTRA_MAX_WIDTH = "com.yalantis.ucrop.max_width"
        const val EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.max_height"
    }
}
