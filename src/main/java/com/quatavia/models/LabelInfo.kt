/*
 * Describes a label's text as a literal string, a string resource, a formatted resource with
 * arguments, or a SpannableString, each with an optional style id.
 */
package com.quatavia.models

import android.text.SpannableString
import androidx.annotation.StringRes

sealed class LabelInfo {
    /**
     * Null by default; every subclass can override it through its constructor.
     */
    open val styleId: Int? = null
    data class Text(val title: String, override val styleId: Int? = null): LabelInfo()
    data class Resource(@StringRes val titleRes: Int, override val styleId: Int? = null): LabelInfo()
    data class ResourceFormat(
        @StringRes val titleRes: Int,
        override val styleId: Int? = null,
        val args: List<Any>
    ): LabelInfo()
    data class Spannable(val spannable: SpannableString, override val styleId: Int? = null): LabelInfo()
}
