/*
 * Edit form holder for identity data: title, names, an optional prior name, date of birth and
 * gender. Views are found once at construction, and init wires the spinners, date and gender
 * inputs and one shared text watcher into the abstract info model, so every edit writes straight
 * into that model. update copies the model back into the views. A date change updates the
 * birthday, calls ageChanged only when the age changes, and refreshes the age label.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.models.MyIdPriorNameModel
import com.quatavia.utils.DateUtil
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewDateInputBase
import com.quatavia.views.ViewGenderInput
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerPriorName
import com.quatavia.views.spinners.SpinnerTitles
import java.util.Date

abstract class IdentifiersEditViewHolder(view: View) : BaseViewHolder(view) {


    /**
     * Each id must exist in the inflated layout; the views are resolved once per holder and reused
     * on every bind.
     */
    val labelTitle = view.findViewById<TextView>(R.id.label_title)
    private val spinnerTitles = view.findViewById<SpinnerTitles>(R.id.spinner_titles)
    private val spinnerPriorNameType = view.findViewById<SpinnerPriorName>(R.id.spinner_prior_name_type)
    val editFirstName = view.findViewById<EditTextWithRequiredState>(R.id.edit_first_name)
    val editLastName = view.findViewById<EditTextWithRequiredState>(R.id.edit_last_name)
    val editMiddleName = view.findViewById<EditTextWithRequiredState>(R.id.edit_middle_name)
    val editPreferredName = view.findViewById<EditTextWithRequiredState>(R.id.edit_preferred_name)
    val editFirstNamePrior = view.findViewById<EditText>(R.id.edit_first_name_prior)
    val editLastNamePrior = view.findViewById<EditText>(R.id.edit_last_name_prior)
    val editMiddleNamePrior = view.findViewById<EditText>(R.id.edit_middle_name_prior)
    private val groupPriorName = view.findViewById<Group>(R.id.group_prior_name)
    private val viewDobInput = view.findViewById<ViewDateInputBase>(R.id.view_dob_input)
    private val viewGenderInput = view.findViewById<ViewGenderInput>(R.id.gender_input)
    private val txtAge = view.findViewById<TextView>(R.id.txt_age)
    private val switchPriorName = view.findViewById<ViewProfileItemStatus>(R.id.switch_prior_name)

    companion object {
        const val MALE_KEY = "M"
        const val FEMALE_KEY = "F"
    }

    /**
     * Every listener reads this when its event fires, so it must return the model that is bound at
     * that moment.
     */
    abstract val info: MyIdIdentifiersModel
    abstract fun ageChanged()

    /**
     * Read by update(position); when false, the prior-name switch and fields stay hidden.
     */
    protected var priorNameEnabled: Boolean = true

    /**
     * The title label and title spinner are shown only for a parent.
     */
    fun updateItemsVisibility(isParent: Boolean) {
        CommonHelper.updateViewVisibility(labelTitle, isParent)
        CommonHelper.updateViewVisibility(spinnerTitles, isParent)
    }

    // Writes the text of the focused field back into the model
    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Only the focused field writes back, so text that update sets on fields without focus is
        // not copied into the model again. Main names go into the value of their field models;
        // prior names are plain properties of priorName.
        override fun afterTextChanged(s: Editable?) {
            when {
                editFirstName.isFocused -> info.firstName.value = editFirstName.text.toString()
                editLastName.isFocused -> info.lastName.value = editLastName.text.toString()
                editMiddleName.isFocused -> info.middleName.value = editMiddleName.text.toString()
                editPreferredName.isFocused -> info.preferredName.value = editPreferredName.text.toString()
                editFirstNamePrior.isFocused -> info.priorName.firstName = editFirstNamePrior.text.toString()
                editLastNamePrior.isFocused -> info.priorName.lastName = editLastNamePrior.text.toString()
                editMiddleNamePrior.isFocused -> info.priorName.middleName = editMiddleNamePrior.text.toString()
            }
        }
    }

    private fun isFocusInPriorNameFields() = editFirstNamePrior.isFocused || editMiddleNamePrior.isFocused || editLastNamePrior.isFocused

    private val titleTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.title = key
        }
    }

    private val priorNameListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.priorName.type = key
        }
    }

    /**
     * When the switch is turned off while a prior-name field has focus, focus moves to the first
     * name first, so it does not stay on a field that is about to be hidden.
     */
    private val switchListener = View.OnClickListener {
        info.priorName.status = switchPriorName.isChecked
        if (isFocusInPriorNameFields() && !switchPriorName.isChecked)
            editFirstName.requestFocus()
        updatePriorName(info.priorName)
    }

    private val genderChangeListener = object : ViewGenderInput.GenderChangeListener {

        override fun updateGenderValue(newValue: String) {
            info.gender.value = newValue
        }

    }

    private val dataChangeListener = object : ViewDateInputBase.DateChangeListener {

        override fun updateDateValue(newValue: Date) {
            onDaySelected(newValue)
        }

    }

    init {
        spinnerTitles.setListener(titleTypeListener)
        spinnerPriorNameType.setListener(priorNameListener)
        viewDobInput.setListener(dataChangeListener)
        viewDobInput.selectedDateDialogMode = ViewDateInputBase.DateSelectionMode.MAX
        viewGenderInput.setListener(genderChangeListener)
        editFirstName.addTextChangedListener(textChangeWatcher)
        editLastName.addTextChangedListener(textChangeWatcher)
        editMiddleName.addTextChangedListener(textChangeWatcher)
        editPreferredName.addTextChangedListener(textChangeWatcher)
        editFirstNamePrior.addTextChangedListener(textChangeWatcher)
        editLastNamePrior.addTextChangedListener(textChangeWatcher)
        editMiddleNamePrior.addTextChangedListener(textChangeWatcher)

        switchPriorName.setLabel(R.string.profile_default_info_prior_name)
        switchPriorName.setSwitchClickListener(switchListener)
    }

    /**
     * The age is compared before and after, so picking another date that gives the same age skips
     * ageChanged. The age label is refreshed either way.
     */
    private fun onDaySelected(date: Date) {
        val ageBefore = info.age
        info.updateBirthday(date)
        if (ageBefore != info.age) ageChanged()
        updateAge(date)
    }

    /**
     * The position is not used; the form always shows info.
     */
    override fun update(position: Int) {
        update(info, priorNameEnabled)
    }

    private fun updateAge(date: Date?) {
        txtAge.text = DateUtil.getAgeString(txtAge.context, date)
    }

    /**
     * The prior-name fields are filled and shown only when status is true; in every other case
     * they are hidden.
     */
    private fun updatePriorName(priorNameInfo: MyIdPriorNameModel) {
        switchPriorName.setStatus(priorNameInfo.status)
        if (priorNameInfo.status == true) {
            editFirstNamePrior.updateText(priorNameInfo.firstName)
            editLastNamePrior.updateText(priorNameInfo.lastName)
            editMiddleNamePrior.updateText(priorNameInfo.middleName)
            spinnerPriorNameType.setValue(priorNameInfo.type)
            groupPriorName.visibility = View.VISIBLE
            // With the prior-name fields shown, the keyboard action on the preferred name is Next,
            // so input moves on instead of finishing.
            editPreferredName.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            hidePriorNameFields()
        }

    }

    fun hidePriorNameFields() {
        groupPriorName.visibility = View.GONE
        editPreferredName.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Pushes a model into the views without reading the info property. When usePriorName is false,
     * the switch and the fields are hidden whatever priorName.status holds.
     */
    fun update(info: MyIdIdentifiersModel, usePriorName: Boolean) {

        spinnerTitles.setValue(info.title)
        editFirstName.updateTextAndStatus(info.firstName)
        editLastName.updateTextAndStatus(info.lastName)
        editMiddleName.updateTextAndStatus(info.middleName.value, info.middleName.isInvalid)
        editPreferredName.updateTextAndStatus(info.preferredName.value, info.preferredName.isInvalid)
        if (usePriorName) {
            updatePriorName(info.priorName)
            switchPriorName.visibility = View.VISIBLE
        } else {
            switchPriorName.visibility = View.GONE
            hidePriorNameFields()
        }
        // The date input gets the dob value but takes its error state from birthday, and the age
        // label is computed from the same dob.
        viewDobInput.update(info.dob, info.birthday.isInvalid)
        updateAge(info.dob)
        viewGenderInput.select(info.gender.value, info.gender.isInvalid)
    }

}
