/*
 * Declares a section that can supply an optional per-position hint string resource.
 */
package com.quatavia.adapter

import androidx.annotation.StringRes

interface SectionWithHint {
    @StringRes
    fun getUploadFileHint(position: Int): Int?
}
