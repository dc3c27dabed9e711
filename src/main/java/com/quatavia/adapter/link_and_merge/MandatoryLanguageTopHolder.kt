/*
 * Binds the first language of a mandatory language item to a language picker. Update shows the
 * label and the first language. The picker's selection listener stores the chosen language key,
 * and a text watcher stores the comment typed into the picker. Only the item's firstLanguage is
 * read or written.
 */
package com.quatavia.adapter.link_and_merge

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.models.MandatoryFieldInfoLanguage
import com.quatavia.views.ViewLanguagePicker

abstract class MandatoryLanguageTopHolder(view: View): BaseMandatoryHolder(view) {
    private val txtTitle: TextView = view.findViewById(R.id.txt_title)
    private val languagePicker: ViewLanguagePicker = view.findViewById(R.id.language_picker)

    abstract fun getItem(position: Int): MandatoryFieldInfoLanguage?

    override fun update(position: Int) {
        val item = getItem(position) ?: return

        txtTitle.text = item.fieldInfo.label

        languagePicker.update(item.firstLanguage,
            shouldHighlight() && item.firstLanguage.isEmpty())
    }

    private val pickerListener = object: ViewLanguagePicker.LanguagePickerListener {
        override fun onLanguageSelected(key: String) {
            // Sets the language on the existing firstLanguage object instead of replacing that
            // object.
            getItem(bindingAdapterPosition)?.firstLanguage?.language = key
        }

        override fun onRemoveClicked() {}
    }

    private val commentTextListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Only comment edits made while the picker's edit box has focus are stored, so text
            // that update sets is not written back.
            if (languagePicker.isEditFocused) {
                getItem(bindingAdapterPosition)?.firstLanguage?.comment = languagePicker.editValue
            }
        }
    }

    init {
        languagePicker.hideAction()
        languagePicker.setListener(pickerListener)
        languagePicker.addTextChangedListener(commentTextListener)
    }
}
