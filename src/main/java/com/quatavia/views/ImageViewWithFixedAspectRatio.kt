package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image whose height always follows its width at ASPECT_RATIO, whatever image it shows, so a list
 * of them keeps its layout while images load.
 */
class ImageViewWithFixedAspectRatio : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        setMeasuredDimension(width, (width * ASPECT_RATIO).toInt())
    }

    companion object {
        /**
         * Height to width, 3:4.
         */
        const val ASPECT_RATIO = 0.75f
    }
}
