/*
 * Edits the first language of a LanguagesInfo item through a language picker whose action is
 * hidden. update draws the picker from the item that getItem returns. The picker's selection and
 * text callbacks write back into the item found at the current adapter position, so the
 * subclass-supplied model is changed in place rather than returned.
 */
package com.quatavia.adapter.general

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.LanguagesInfo
import com.quatavia.views.ViewLanguagePicker

abstract class LanguagesTopHolder(view: View) : BaseViewHolder(view) {
    private val languagePicker: ViewLanguagePicker = view.findViewById(R.id.language_picker)

    private val pickerListener = object : ViewLanguagePicker.LanguagePickerListener {
        override fun onLanguageSelected(key: String) {
            getItem(bindingAdapterPosition)?.firstLanguage?.language = key
        }

        override fun onRemoveClicked() {
        }
    }

    abstract fun getItem(position: Int): LanguagesInfo?

    override fun update(position: Int) {
        val info = getItem(position) ?: return
        // The error state shows only when the language list is flagged invalid and no first
        // language is set.
        languagePicker.update(info.firstLanguage, info.languages.isInvalid && info.firstLanguage.isEmpty())
    }

    private val commentTextListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Text changes made while the edit field is unfocused are not copied into the comment.
            if (languagePicker.isEditFocused) {
                getItem(bindingAdapterPosition)?.firstLanguage?.comment =
                    languagePicker.editValue
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //N/A yet
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //N/A yet
        }
    }

    init {
        languagePicker.hideAction()
        languagePicker.setListener(pickerListener)
        languagePicker.addTextChangedListener(commentTextListener)
    }
}
