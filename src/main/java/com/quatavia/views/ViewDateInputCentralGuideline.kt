/*
 * A date field that uses the view_date_input_central_guideline layout. Every constructor inflates
 * that layout into this view and passes the result to initViews, so the base class can find its
 * child views and attach the picker click listeners.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quatavia.R

class ViewDateInputCentralGuideline : ViewDateInputBase {

    constructor(context: Context) : super(context) {
        // With attachToRoot set to true, inflate returns this view itself, so initViews searches
        // for the child views inside it.
        LayoutInflater.from(context).inflate(R.layout.view_date_input_central_guideline, this, true).also {
            initViews(it)
        }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_date_input_central_guideline, this, true).also {
            initViews(it)
        }
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_date_input_central_guideline, this, true).also {
            initViews(it)
        }
    }
}
