/*
 * A date field that uses the view_date_input_right_align layout. Each constructor inflates that
 * layout into this view and then calls initViews, so the base class finds its child views and
 * makes the date text and icon open the picker.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quatavia.R

class ViewDateInputRightAlign : ViewDateInputBase {

    constructor(context: Context) : super(context) {
        // With attachToRoot true, inflate returns this view as the root, so initViews looks up the
        // ids within it.
        LayoutInflater.from(context).inflate(R.layout.view_date_input_right_align, this, true).also {
            initViews(it)
        }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_date_input_right_align, this, true).also {
            initViews(it)
        }
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_date_input_right_align, this, true).also {
            initViews(it)
        }
    }
}
