/*
 * Marks the field as required by showing an error message and swapping in a required background.
 * It clears that mark when the user types while the field has focus, or when an update reports the
 * value as valid. The original background is saved on the first showAsRequired and given back by
 * hideRequiredHint, which does nothing unless the field is marked. Every constructor registers the
 * same text watcher.
 */
package com.quatavia.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.utils.validators.DataField

class EditTextWithRequiredState : AppCompatEditText {

    private var isRequiredState = false
    private var savedBgDrawable: Drawable? = null

    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // Text set while the field lacks focus leaves the mark in place.
            if(isFocused) {
                hideRequiredHint()
            }
        }
    }

    constructor(context: Context) : super(context) {
        addTextChangedListener(textChangeWatcher)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addTextChangedListener(textChangeWatcher)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        addTextChangedListener(textChangeWatcher)
    }
    fun updateTextAndStatus(text: String, isInvalidState: Boolean) {
        updateText(text)
        if (isInvalidState) {
            showAsRequired()
        } else {
            hideRequiredHint()
        }
    }

    /**
     * For example, ("", true) marks the field, while ("abc", true) and ("", false) clear it.
     */
    fun updateTextAndStatusIfEmpty(text: String, isInvalidState: Boolean = true) {
        updateText(text)
        if (isInvalidState && text.isEmpty()) {
            showAsRequired()
        } else {
            hideRequiredHint()
        }
    }

    fun updateTextAndStatus(field: DataField<String>) {
        updateText(field.value)
        if (field.isInvalid) {
            showAsRequired()
        } else {
            hideRequiredHint()
        }
    }

    fun showAsRequired() {
        error = context.getString(R.string.required_field)
        // Saving only once keeps the true original when the field is marked twice in a row.
        if (savedBgDrawable == null) {
            savedBgDrawable = background
        }
        setBackgroundResource(R.drawable.bg_profile_edit_required)
        isRequiredState = true
    }

    fun hideRequiredHint() {
        // Without this guard, a null saved background would replace the current one.
        if (!isRequiredState) return
        error = null
        background = savedBgDrawable
        isRequiredState = false
        savedBgDrawable = null
    }
}
