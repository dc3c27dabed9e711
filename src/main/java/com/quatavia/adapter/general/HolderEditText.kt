/*
 * Keeps an edit field and a subclass-supplied EditTextInfo in sync: update pushes the DataField's
 * text and status into the view, and a text watcher writes typed text back into the same
 * DataField. Only edits made while the field has focus are written back, so text set while it is
 * unfocused, as during binding, does not loop into the model.
 */
package com.quatavia.adapter.general

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.EditTextInfo
import com.quatavia.utils.validators.DataField
import com.quatavia.views.EditTextWithRequiredState

abstract class HolderEditText(view: View) : BaseViewHolder(view) {

    private val editText: EditTextWithRequiredState = view.findViewById(R.id.edit_text)

    abstract fun getInfo(position: Int): EditTextInfo?

    open fun onTextChanged(newText: String) {
        // Looks the info up by bindingAdapterPosition at edit time, so the value lands on the item
        // the row shows now; a null info or data drops the edit.
        getInfo(bindingAdapterPosition)?.data?.value = newText
    }

    override fun update(position: Int) {
        getInfo(position)?.let {
            update(it.data)
        }
    }

    fun update(data: DataField<String>) {
        editText.updateTextAndStatus(data)
    }

    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (editText.isFocused) {
                onTextChanged(editText.text.toString())
            }
        }
    }

    init {
        // Added once per holder, so the watcher stays across rebinds.
        editText.addTextChangedListener(textChangeWatcher)
    }
}
