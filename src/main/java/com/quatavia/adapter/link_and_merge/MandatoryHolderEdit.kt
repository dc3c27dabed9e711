/*
 * Binds a mandatory text field to a title and an edit box: update fills both from the item, and
 * typing copies the edit text back into the item at the current adapter position.
 */
package com.quatavia.adapter.link_and_merge

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.models.MandatoryFieldInfoString
import com.quatavia.views.EditTextWithRequiredState

abstract class MandatoryHolderEdit(view: View): BaseMandatoryHolder(view) {
    private val txtTitle: TextView = view.findViewById(R.id.txt_title)
    protected val editData: EditTextWithRequiredState = view.findViewById(R.id.edit_data)

    abstract fun getItem(position: Int): MandatoryFieldInfoString?

    private val textChangeWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Text changes made while the box lacks focus, such as those from update, are not
            // written back to the item.
            if (editData.isFocused)
                onEditChanged()
        }
    }

    init {
        editData.addTextChangedListener(textChangeWatcher)
    }

    /**
     * Open so subclasses can change how an edit is stored; it always reads the whole text, not
     * just the changed range.
     */
    open fun onEditChanged() {
        getItem(bindingAdapterPosition)?.data = editData.text.toString()
    }

    override fun update(position: Int) {
        getItem(position)?.let {
            txtTitle.text = it.fieldInfo.label
            editData.updateTextAndStatusIfEmpty(it.data, shouldHighlight())
        }
    }
}
