/*
 * A base for ConstraintLayout rows whose subclass supplies a layout resource. Each constructor
 * inflates it and looks up a description TextView and an icon ImageView by fixed ids, so every
 * layout passed must contain both. setLabel writes the description. setStatus swaps the icon
 * between the check and cancel drawables.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R

abstract class ViewStatusWithCheckmarkBase : ConstraintLayout {
    var txtDescription: TextView? = null
        private set
    var imgIcon: ImageView? = null
        private set

    constructor(context: Context, layoutRes: Int) : super(context) {
        inflate(layoutRes)
    }

    constructor(context: Context, attrs: AttributeSet, layoutRes: Int) : super(context, attrs) {
        inflate(layoutRes)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, layoutRes: Int) : super(context, attrs, defStyleAttr) {
        inflate(layoutRes)
    }

    fun inflate(layoutRes: Int) {
        // Attached to this view, so the lookups below search the newly inflated children.
        val view = LayoutInflater.from(context).inflate(layoutRes, this, true)
        // The cast fails if the layout lacks this id.
        txtDescription = view.findViewById(R.id.txt_description) as TextView
        imgIcon = view.findViewById(R.id.img_icon) as ImageView
    }

    fun setLabel(resId: Int) {
        txtDescription?.setText(resId)
    }

    fun setLabel(title: String) {
        txtDescription?.text = title
    }

    fun setStatus(enabled: Boolean) {
        if (enabled) {
            imgIcon?.setImageResource(R.drawable.ic_check_15dp)
        } else {
            imgIcon?.setImageResource(R.drawable.ic_cancel_13dp)
        }
    }
}
