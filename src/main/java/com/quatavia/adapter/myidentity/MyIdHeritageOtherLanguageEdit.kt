/*
 * Edits one extra language entry in a list: the language key chosen in the picker, a free-text
 * comment, and a remove action. The listeners are created once per holder, and each event looks up
 * the entry through bindingAdapterPosition at the moment it fires. That way a recycled holder
 * writes into whichever entry it is bound to now. Removal is passed to the subclass through
 * onRemove.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.views.ViewLanguagePicker

abstract class MyIdHeritageOtherLanguageEdit(view: View) : BaseViewHolder(view) {
    private val viewLanguagePicker = view.findViewById<ViewLanguagePicker>(R.id.view_language_picker)
    abstract fun onRemove(language: MyIdLanguageInfo)
    abstract fun getInfo(position: Int): MyIdLanguageInfo?

    private val languageChangeListener = object : ViewLanguagePicker.LanguagePickerListener {
        override fun onLanguageSelected(key: String) {
            // getInfo may return null for a position that no longer maps to an entry; the event is
            // then dropped.
            getInfo(bindingAdapterPosition)?.let {
                it.language = key
            }
        }

        override fun onRemoveClicked() {
            getInfo(bindingAdapterPosition)?.let {
                onRemove(it)
            }
        }
    }

    private val textChangeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val info = getInfo(bindingAdapterPosition) ?: return
            // Text changes made while the picker's edit field lacks focus, such as when binding
            // fills it in, are not copied into the entry's comment.
            if (viewLanguagePicker.isEditFocused) {
                info.comment = viewLanguagePicker.editValue
            }
        }
    }

    init {
        viewLanguagePicker.addTextChangedListener(textChangeWatcher)
        viewLanguagePicker.setListener(languageChangeListener)
    }

    override fun update(position: Int) {
        getInfo(position)?.let {
            update(it)
        }
    }

    fun update(info: MyIdLanguageInfo) {
        viewLanguagePicker.update(info)
    }
}
