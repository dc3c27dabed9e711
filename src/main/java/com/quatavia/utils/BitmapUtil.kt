/*
 * Small helpers for base64 image strings and for guarding bitmaps against use after recycling.
 */
package com.quatavia.utils

import android.graphics.Bitmap

object BitmapUtil {


    /**
     * This keeps everything after the first comma of a data URI. If no comma exists, indexOf gives
     * -1, so substring(0) returns the whole string.
     */
    fun normalizeBase64String(origin: String) = if (origin.startsWith("data:image")) {
        origin.substring(origin.indexOf(",") + 1)
    } else {
        origin
    }


    /**
     * A null bitmap counts as recycled, because null compared with false is not equal.
     */
    fun isRecycledOrNull(bitmap: Bitmap?) = bitmap?.isRecycled != false

    fun isNotRecycled(bitmap: Bitmap?) = !isRecycledOrNull(bitmap)

    fun recycle(bitmap: Bitmap?) {
        if (isNotRecycled(bitmap)) {
            bitmap?.recycle()
        }
    }

    fun getNotRecycled(bitmap: Bitmap?) = if (isNotRecycled(bitmap)) bitmap else null

}
