/*
 * Base holder that edits one MyIdLanguageInfo through a language picker. update(position) fetches
 * the item with getInfo and draws it. The picker's callbacks write the chosen language and typed
 * comment straight back into that same object and pass removal requests to onRemove. Each callback
 * looks the item up again by the current adapter position, so a null from getInfo makes it do
 * nothing.
 */
package com.quatavia.adapter.general

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.views.ViewLanguagePicker

abstract class OtherLanguageEdit(view: View) : BaseViewHolder(view) {
    private val viewLanguagePicker: ViewLanguagePicker =
        view.findViewById(R.id.view_language_picker)

    abstract fun getInfo(position: Int): MyIdLanguageInfo?
    abstract fun onRemove(language: MyIdLanguageInfo)

    override fun update(position: Int) {
        val info = getInfo(position) ?: return
        update(info)
    }

    fun update(info: MyIdLanguageInfo) {
        viewLanguagePicker.update(info)
    }

    private val textChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val info = getInfo(bindingAdapterPosition) ?: return
            // Only text changed while the edit field has focus is stored as the comment.
            if (viewLanguagePicker.isEditFocused) {
                info.comment = viewLanguagePicker.editValue
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //N/A yet
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //N/A yet
        }
    }

    private val languageChangeListener = object : ViewLanguagePicker.LanguagePickerListener {
        override fun onLanguageSelected(key: String) {
            val info = getInfo(bindingAdapterPosition)
            info?.language = key
        }

        // Removal itself is left to the subclass; this holder only passes the item along.
        override fun onRemoveClicked() {
            val info = getInfo(bindingAdapterPosition) ?: return
            onRemove(info)
        }

    }

    init {
        viewLanguagePicker.addTextChangedListener(textChangeWatcher)
        viewLanguagePicker.setListener(languageChangeListener)
    }
}
