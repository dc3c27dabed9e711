/*
 * Holds a label's text as a resource id, plain string or spannable, plus an optional style id.
 */
package com.quatavia.models

import android.text.SpannableString

data class SingleLineLabel(
  val titleRes: Int?,
  val title: String = "",
  val spannable: SpannableString? = null,
  val styleId: Int? = null,
)
