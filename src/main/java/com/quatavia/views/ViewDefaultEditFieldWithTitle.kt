/*
 * Pairs a label with an edit field, both attached to this layout when the binding inflates; each
 * method simply forwards to one of these two children.
 */
package com.quatavia.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.adapter.updateText
import com.quatavia.databinding.ViewDefaultEditFieldWithTitleBinding

class ViewDefaultEditFieldWithTitle : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflating with this as parent attaches the children during construction, whichever
     * constructor ran.
     */
    private val binding: ViewDefaultEditFieldWithTitleBinding =
            ViewDefaultEditFieldWithTitleBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(resId: Int) {
        binding.txtLabel.setText(resId)
    }

    fun setTitle(label: String) {
        binding.txtLabel.text = label
    }

    fun update(text: String) {
        binding.editField.updateText(text)
    }

    fun updateTextAndStatus(text: String, isInvalidState: Boolean) {
        binding.editField.updateTextAndStatus(text, isInvalidState)
    }

    /**
     * Read fresh on each access from the field's current text; empty when nothing is entered.
     */
    val value: String
        get() = binding.editField.text.toString()
    val isEditFocused: Boolean
        get() = binding.editField.isFocused

    fun addTextChangedListener(textChangeWatcher: TextWatcher) {
        binding.editField.addTextChangedListener(textChangeWatcher)
    }

    /**
     * imeOptions picks the keyboard's action key; this and setActionNext overwrite each other, so
     * the last call wins.
     */
    fun setActionDone() {
        binding.editField.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setActionNext() {
        binding.editField.imeOptions = EditorInfo.IME_ACTION_NEXT
    }
}
