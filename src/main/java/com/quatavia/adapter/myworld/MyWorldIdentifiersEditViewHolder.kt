/*
 * Keeps an identifiers edit form and its model in step in both directions. The constructor looks
 * up the title spinner, the three name fields and the gender input, and attaches listeners that
 * write user changes into the abstract info model. update then pushes the model's values back into
 * those views. The listeners read info only when they fire, so the constructor never touches info,
 * and subclasses can supply it after the base constructor has run.
 */
package com.quatavia.adapter.myworld

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewGenderInput
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerTitles

abstract class MyWorldIdentifiersEditViewHolder : BaseViewHolder {

    private val spinnerTitles: SpinnerTitles
    val editFirstName: EditTextWithRequiredState
    val editLastName: EditTextWithRequiredState
    val editMiddleName: EditTextWithRequiredState
    val genderInput: ViewGenderInput

    abstract val info: MyIdIdentifiersModel

    /**
     * All three name fields share this watcher, so the field to store is chosen by which one has
     * focus, not by the Editable passed in. When none of them is focused, nothing is written to
     * the model.
     */
    private val textChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (editFirstName.isFocused) {
                info.firstName.value = editFirstName.text.toString()
            } else if (editLastName.isFocused) {
                info.lastName.value = editLastName.text.toString()
            } else if (editMiddleName.isFocused) {
                info.middleName.value = editMiddleName.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Nothing
        }
    }

    private val genderListener = object : ViewGenderInput.GenderChangeListener {
        override fun updateGenderValue(newValue: String) {
            info.gender.value = newValue
        }
    }

    private val titleTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.title = key
        }
    }

    constructor(view: View) : super(view) {
        spinnerTitles = view.findViewById(R.id.spinner_titles)
        editFirstName = view.findViewById(R.id.edit_first_name)
        editLastName = view.findViewById(R.id.edit_last_name)
        editMiddleName = view.findViewById(R.id.edit_middle_name)
        genderInput = view.findViewById(R.id.genderInput)

        spinnerTitles.setListener(titleTypeListener)
        genderInput.setListener(genderListener)

        editFirstName.addTextChangedListener(textChangeWatcher)
        editLastName.addTextChangedListener(textChangeWatcher)
        editMiddleName.addTextChangedListener(textChangeWatcher)
    }

    private fun updateGender(gender: String) {
        genderInput.select(gender)
    }

    /**
     * The adapter position is ignored, and every bind shows the holder's own info model.
     */
    override fun update(position: Int) {
        update(info)
    }

    /**
     * Each name field receives both its value and its isInvalid flag, so the invalid state is
     * redrawn together with the text.
     */
    fun update(info: MyIdIdentifiersModel) {
        spinnerTitles.setValue(info.title)
        editFirstName.updateTextAndStatus(info.firstName.value, info.firstName.isInvalid)
        editLastName.updateTextAndStatus(info.lastName.value, info.lastName.isInvalid)
        editMiddleName.updateTextAndStatus(info.middleName.value, info.middleName.isInvalid)

        updateGender(info.gender.value)
    }
}
