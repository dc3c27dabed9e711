/*
 * Each constructor passes view_status_with_checkmark to the matching ViewStatusWithCheckmarkBase
 * constructor; this class adds nothing else but that layout choice.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import com.quatavia.R

/**
 * Status row with the check mark before its label.
 */
class ViewStatusWithCheckmark : ViewStatusWithCheckmarkBase {

    constructor(context: Context) : super(context, R.layout.view_status_with_checkmark)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.layout.view_status_with_checkmark)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.layout.view_status_with_checkmark
    )
}
