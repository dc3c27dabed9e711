package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import com.quatavia.R

/**
 * Status row with the check mark after its label, at the end of the row.
 */
class ViewStatusWithCheckmarkRight : ViewStatusWithCheckmarkBase {

    constructor(context: Context) : super(context, R.layout.view_status_with_checkmark_right)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.layout.view_status_with_checkmark_right)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.layout.view_status_with_checkmark_right
    )
}
