/*
 * Static helpers that cancel a coroutine Job only when it is still uncancelled, and that measure
 * the longer edge of an activity's display.
 */
package com.quatavia.utils

import android.app.Activity
import android.graphics.Point
import kotlinx.coroutines.Job

class CommonUtil{

    companion object {

        fun cancelJob(job: Job?) {
            // A null job makes the check null rather than false, so cancel is skipped.
            if (job?.isCancelled == false) job.cancel()
        }

        fun getMaxPhoneSize(activity: Activity?): Int {
            val display = activity?.windowManager?.defaultDisplay
                ?: return DEFAULT_MAX_SCREEN_SIZE
            val size = Point()
            display.getSize(size)
            // The longer side wins in either orientation, so 1080 by 1920 gives 1920.
            return size.x.coerceAtLeast(size.y)
        }

        const val DEFAULT_MAX_SCREEN_SIZE = 1280

    }
}

/**
 * A null Boolean counts as false.
 */
fun Boolean?.orDefault(): Boolean = this ?: false
