/*
 * Edits the top of the heritage section: country of birth, religion plus a free-text comment for
 * the "other" religion, cultural background, and main language. The listeners wired in init write
 * straight into the object that getInfo returns when each event fires. update pushes stored values
 * and invalid flags back into the views. One TextWatcher serves all three text inputs and uses
 * focus to decide which property receives the text.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdentityHeritageInfo
import com.quatavia.singleton.maps.ReligionMap
import com.quatavia.views.ViewDefaultEditFieldWithTitle
import com.quatavia.views.ViewLanguagePicker
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerCountries
import com.quatavia.views.spinners.SpinnerReligion

abstract class MyIdHeritageTopEdit(view: View) : BaseViewHolder(view) {
    /**
     * Only language selection matters for the main language; the remove callback does nothing
     * here.
     */
    private val languageChangeListener = object : ViewLanguagePicker.LanguagePickerListener {
        override fun onLanguageSelected(key: String) {
            getInfo().firstLanguage.language = key
        }

        override fun onRemoveClicked() {}
    }

    private val spinnerCob = view.findViewById<SpinnerCountries>(R.id.spinner_cob)
    private val spinnerReligion = view.findViewById<SpinnerReligion>(R.id.spinner_religion)
    private val editReligionComment = view.findViewById<EditText>(R.id.edit_religion_comment)
    private val editBackground = view.findViewById<ViewDefaultEditFieldWithTitle>(R.id.edit_cultural_background)
    private val viewMainLanguagePicker = view.findViewById<ViewLanguagePicker>(R.id.language_picker)

    /**
     * After storing the key, the comment field's visibility is re-evaluated at once. Picking the
     * "other" religion therefore reveals the comment box without a rebind.
     */
    private val religionListener: BaseKeyValueMapSpinner.SelectorListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            getInfo().religion = key
            updateReligionComment(getInfo())
        }
    }

    private val cobListener: BaseKeyValueMapSpinner.SelectorListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            getInfo().birthCountry.value = key
        }
    }

    /**
     * afterTextChanged does not say which view changed, so focus picks the target. The checks run
     * in order: background, then religion comment, then language comment. When none of them has
     * focus, for example while update fills the fields, nothing is written.
     */
    private val textChangeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val info = getInfo()
            if (editBackground.isEditFocused) {
                info.background.value = editBackground.value
            } else if (editReligionComment.isFocused()) {
                info.religionComment = editReligionComment.text.toString()
            } else if (viewMainLanguagePicker.isEditFocused) {
                info.firstLanguage.comment = viewMainLanguagePicker.editValue
            }
        }
    }

    init {
        spinnerReligion.setListener(religionListener)
        spinnerCob.setListener(cobListener)
        viewMainLanguagePicker.addTextChangedListener(textChangeWatcher)
        editBackground.setTitle(R.string.profile_my_id_heritage_background)
        editBackground.addTextChangedListener(textChangeWatcher)
        editReligionComment.addTextChangedListener(textChangeWatcher)
        viewMainLanguagePicker.setListener(languageChangeListener)
        viewMainLanguagePicker.hideAction()
    }

    abstract fun getInfo(): MyIdentityHeritageInfo

    /**
     * The position is ignored, and the record always comes from getInfo.
     */
    override fun update(position: Int) {
        update(getInfo())
    }

    fun update(info: MyIdentityHeritageInfo) {
        // Each input receives its field's invalid flag with its value. The language picker is
        // given the flag of the whole languages list, not a flag of firstLanguage.
        spinnerCob.setValueAndUpdateState(info.birthCountry.value, info.birthCountry.isInvalid)
        spinnerReligion.setValue(info.religion)
        updateReligionComment(info)
        editBackground.updateTextAndStatus(info.background.value, info.background.isInvalid)
        viewMainLanguagePicker.update(info.firstLanguage, info.languages.isInvalid)
    }

    /**
     * The comment box is shown only for a religion key that ReligionMap.isOtherKey accepts. Hiding
     * it leaves religionComment as stored, so the text returns if "other" is chosen again.
     */
    private fun updateReligionComment(info: MyIdentityHeritageInfo) {
        if (ReligionMap.isOtherKey(info.religion)) {
            editReligionComment.updateText(info.religionComment)
            editReligionComment.setVisibility(View.VISIBLE)
        } else {
            editReligionComment.setVisibility(View.GONE)
        }
    }
}
