/*
 * Wraps a labelled spinner for choosing a gender key and lays it out vertically. When the user
 * selects a key, the view re-applies it through select without invalid highlighting, then forwards
 * it to a weakly held GenderChangeListener. Calling select directly updates the spinner but does
 * not notify the listener.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quatavia.databinding.ViewGenderInputBinding
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import java.lang.ref.WeakReference

class ViewGenderInput : LinearLayout {

    interface GenderChangeListener {
        fun updateGenderValue(newValue: String)
    }

    private val binding = ViewGenderInputBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Held weakly, so this view does not keep the listener alive; once the listener has been
     * collected, selections are silently not reported.
     */
    private var weakListener: WeakReference<GenderChangeListener>? = null

    private val selectionListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            select(key)
            weakListener?.get()?.updateGenderValue(key)
        }
    }

    /**
     * None of the constructors has a body of its own, so this block runs whichever one the layout
     * inflater uses, and the spinner listener is always wired.
     */
    init {
        this.binding.spinner.setListener(selectionListener)
        orientation = VERTICAL
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun setListener(listener: GenderChangeListener) {
        weakListener = WeakReference(listener)
    }

    fun updateLabel(label: String) {
        binding.labelGender.text = label
    }

    /**
     * With shouldShowInvalid set, the value goes to setValueAndHighlightIfEmpty; otherwise
     * setValueAndUpdateState is passed false, so no invalid state is shown.
     */
    fun select(gender: String, shouldShowInvalid: Boolean = false) {
        if (shouldShowInvalid) {
            binding.spinner.setValueAndHighlightIfEmpty(gender)
        } else {
            binding.spinner.setValueAndUpdateState(gender, false)
        }
    }
}
