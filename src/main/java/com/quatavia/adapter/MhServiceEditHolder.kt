/*
 * Binds one editable service entry in a list to a MhServiceEdit model and writes the user's edits
 * back into it. Subclasses supply the model lookup by position, the caption for the service type
 * and the removal action. Each listener looks the model up again through
 * getService(bindingAdapterPosition), so a recycled holder writes to the entry it currently shows.
 * A single TextWatcher serves all eight text fields, and update(data) pushes model values into the
 * views.
 */
package com.quatavia.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MhServiceEdit
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerCountries
import com.quatavia.views.spinners.SpinnerStates
import com.quatavia.views.spinners.SpinnerTitles

abstract class MhServiceEditHolder(view: View) : BaseViewHolder(view) {

    private val btnRemove: ImageButton = view.findViewById(R.id.img_remove)
    private val txtServiceType: TextView = view.findViewById(R.id.txt_service_type)
    private val editServiceName: EditTextWithRequiredState = view.findViewById(R.id.edit_service_name)
    private val editFirstName: EditTextWithRequiredState = view.findViewById(R.id.edit_doc_first_name)
    private val editLastName: EditText = view.findViewById(R.id.edit_doc_last_name)
    private val editStreet: EditTextWithRequiredState = view.findViewById(R.id.edit_street)
    private val editSuburb: EditText = view.findViewById(R.id.edit_suburb)
    private val editPostcode: EditText = view.findViewById(R.id.edit_postcode)
    private val editPhone: EditTextWithRequiredState = view.findViewById(R.id.edit_phone)
    private val editEmail: EditText = view.findViewById(R.id.edit_email)
    private val spinnerTitles: SpinnerTitles = view.findViewById(R.id.spinner_title)
    private val spinnerCountry: SpinnerCountries = view.findViewById(R.id.spinner_countries)
    private val spinnerState: SpinnerStates = view.findViewById(R.id.spinner_states)
    private val switchCopyToAll: ViewProfileItemStatus = view.findViewById(R.id.switch_copy_to_all)

    // Writes the edited text into whichever field currently has focus
    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Only the field that has focus is written. updateText clears a field's focus before its
        // setText, so a value set while binding is not copied back into the model for that field.
        override fun afterTextChanged(s: Editable?) {
            val position = bindingAdapterPosition
            // Nothing is written when the subclass returns no model for the current position.
            val data = getService(position) ?: return

            when {
                editServiceName.isFocused -> data.name.value = editServiceName.text.toString()
                editFirstName.isFocused -> data.firstName.value = editFirstName.text.toString()
                editLastName.isFocused -> data.lastName.value = editLastName.text.toString()
                editStreet.isFocused -> data.address.street.value = editStreet.text.toString()
                // Suburb, postcode and email are assigned directly, while the other fields go
                // through .value.
                editSuburb.isFocused -> data.address.suburb = editSuburb.text.toString()
                editPostcode.isFocused -> data.address.postcode = editPostcode.text.toString()
                editPhone.isFocused -> data.phone.value = editPhone.text.toString()
                editEmail.isFocused -> data.email = editEmail.text.toString()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val switchClickListener = View.OnClickListener {
        val data = getService(bindingAdapterPosition)
        // isChecked is read inside the click callback and stored as includeToAll.
        data?.includeToAll = switchCopyToAll.isChecked
    }

    private val titleTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            getService(bindingAdapterPosition)?.apply {
                titleType = key
            }
        }
    }

    private val countryListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            getService(bindingAdapterPosition)?.address?.apply {
                // The country key chosen in the spinner is stored in the address's countyType.
                countyType = key
            }
        }
    }

    private val stateListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            getService(bindingAdapterPosition)?.address?.apply {
                state = key
            }
        }
    }

    private val removeListener = View.OnClickListener {
        // The position is resolved at click time and not at bind time, so removal targets the row
        // as it stands now.
        onServiceRemove(bindingAdapterPosition)
    }

    init {
        editServiceName.addTextChangedListener(textChangeWatcher)
        editFirstName.addTextChangedListener(textChangeWatcher)
        editLastName.addTextChangedListener(textChangeWatcher)
        editStreet.addTextChangedListener(textChangeWatcher)
        editSuburb.addTextChangedListener(textChangeWatcher)
        editPostcode.addTextChangedListener(textChangeWatcher)
        editPhone.addTextChangedListener(textChangeWatcher)
        editEmail.addTextChangedListener(textChangeWatcher)
        switchCopyToAll.setSwitchClickListener(switchClickListener)
        btnRemove.setOnClickListener(removeListener)

        // The label is the same for every entry, so it is set once here and not on each bind.
        switchCopyToAll.setLabel(R.string.profile_services_copy_to_all)
    }

    /**
     * Binding does nothing when the subclass returns no model for the position.
     */
    override fun update(position: Int) {
        getService(position)?.let {
            update(it)
        }
    }

    private fun updateCountry(data: MhServiceEdit) {
        spinnerCountry.apply {
            // The listener is detached around setValue, so any callback raised by setting the
            // value while binding does not reach countryListener. It is reattached afterwards.
            clearListener()
            setValue(data.address.countyType)
            setListener(countryListener)
        }
    }

    private fun updateState(data: MhServiceEdit) {
        spinnerState.apply {
            clearListener()
            setValue(data.address.state)
            setListener(stateListener)
        }
    }

    private fun updateTitle(data: MhServiceEdit) {
        spinnerTitles.apply {
            clearListener()
            setValue(data.titleType)
            setListener(titleTypeListener)
        }
    }

    fun update(data: MhServiceEdit) {
        // The visible caption comes from the subclass, which maps data.type to text.
        txtServiceType.text = getServiceTypeTitle(data.type)

        updateCountry(data)
        updateState(data)
        updateTitle(data)

        switchCopyToAll.setStatus(data.includeToAll)

        // Fields backed by a value with isInvalid use updateTextAndStatus to show their invalid
        // state as well. The others use the updateText extension, which drops and restores focus
        // around setText.
        editServiceName.updateTextAndStatus(data.name.value, data.name.isInvalid)
        editFirstName.updateTextAndStatus(data.firstName.value, data.firstName.isInvalid)
        editLastName.updateText(data.lastName.value)

        editStreet.updateTextAndStatus(data.address.street.value, data.address.street.isInvalid)
        editSuburb.updateText(data.address.suburb)
        editPostcode.updateText(data.address.postcode)

        editPhone.updateTextAndStatus(data.phone.value, data.phone.isInvalid)
        editEmail.updateText(data.email)
    }


    /**
     * Subclass hooks: caption lookup, a model by position (nullable) and removal at a position.
     */
    abstract fun getServiceTypeTitle(type: String): String
    abstract fun getService(position: Int): MhServiceEdit?
    abstract fun onServiceRemove(position: Int)
}
