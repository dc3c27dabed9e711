/*
 * Two-way binds one contact-details object, which the subclass supplies as info, to address,
 * phone, email and place-of-birth inputs. update ignores its position and copies every value from
 * info into the views, passing both the text and the invalid flag to the required-state fields.
 * Edits flow back through one text watcher shared by all seven text fields and one selector
 * listener per spinner, each writing into info directly. All listeners are created once per holder
 * and read info each time they fire, so they follow whatever object the subclass returns at that
 * moment.
 */
package com.quatavia.adapter.myworld

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyWorldContactDetails
import com.quatavia.models.ProfileFullAddress
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerCountries
import com.quatavia.views.spinners.SpinnerStates

abstract class MyWorldContactEditViewHolder(view: View) : BaseViewHolder(view) {

    private val spinnerCountry: SpinnerCountries = view.findViewById(R.id.spinner_countries)
    private val spinnerState: SpinnerStates = view.findViewById(R.id.spinner_states)

    private val editStreet: EditTextWithRequiredState = view.findViewById(R.id.edit_street)

    private val spinnerPlaceOfBirth: SpinnerCountries = view.findViewById(R.id.edit_place_of_birth)

    private val editSuburb: EditText = view.findViewById(R.id.edit_suburb)
    private val editPostcode: EditText = view.findViewById(R.id.edit_postcode)

    private val editPhoneHome: EditTextWithRequiredState = view.findViewById(R.id.edit_phone_home)
    private val editPhoneWork: EditTextWithRequiredState = view.findViewById(R.id.edit_phone_work)
    private val editPhoneMobile: EditTextWithRequiredState = view.findViewById(R.id.edit_phone_mobile)
    private val editEmail: EditText = view.findViewById(R.id.edit_email)

    /**
     * Read on every bind and in every callback, so the subclass decides whether each read returns
     * the same object.
     */
    abstract val info: MyWorldContactDetails

    override fun update(position: Int) {
        update(info)
    }

    private fun update(info: MyWorldContactDetails) {
        editEmail.updateText(info.email)

        // Each phone carries a value and an invalid flag, and the flag is passed along so the
        // field can show its required state beside the text.
        editPhoneHome.updateTextAndStatus(info.homePhone.value, info.homePhone.isInvalid)
        editPhoneWork.updateTextAndStatus(info.workPhone.value, info.workPhone.isInvalid)
        editPhoneMobile.updateTextAndStatus(info.mobilePhone.value, info.mobilePhone.isInvalid)

        spinnerPlaceOfBirth.setValue(info.placeOfBirth)

        updateAddress(info.address)
    }

    /**
     * The spinners are given the same stored keys that their selector listeners later write back
     * into the address.
     */
    private fun updateAddress(address: ProfileFullAddress) {
        spinnerCountry.setValue(address.country.value)
        spinnerState.setValue(address.state.value)

        editStreet.updateTextAndStatus(address.street.value, address.street.isInvalid)

        editSuburb.updateText(address.suburb.value)
        editPostcode.updateText(address.postcode.value)
    }

    /* Writes the text of the focused field back into the contact details */
    private val textChangeWatcher = object : TextWatcher {
        // The watcher ignores s and picks its target by focus. Text set by update while none of
        // these fields has focus therefore changes nothing in info. Only the focused field's
        // current text is copied, so typing in postcode writes just address.postcode.value.
        override fun afterTextChanged(s: Editable?) {
            // Reads the abstract property once, so whichever branch runs writes into that one
            // object.
            val info = info

            if (editStreet.isFocused) {
                info.address.street.value = editStreet.text.toString()

            } else if (editSuburb.isFocused) {
                info.address.suburb.value = editSuburb.text.toString()

            } else if (editPostcode.isFocused) {
                info.address.postcode.value = editPostcode.text.toString()

            } else if (editPhoneHome.isFocused) {
                info.homePhone.value = editPhoneHome.text.toString()

            } else if (editPhoneWork.isFocused) {
                info.workPhone.value = editPhoneWork.text.toString()

            } else if (editPhoneMobile.isFocused) {
                info.mobilePhone.value = editPhoneMobile.text.toString()

            } else if (editEmail.isFocused) {
                info.email = editEmail.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * The spinner passes its selected key, which is stored as placeOfBirth with no lookup.
     */
    private val pobTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.placeOfBirth = key
        }
    }

    private val countryTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.address.country.value = key
        }
    }

    private val stateTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.address.state.value = key
        }
    }

    /**
     * These registrations must stay below the watcher and listener properties, because Kotlin runs
     * initialisers in textual order and those properties would still be null here otherwise.
     */
    init {
        /* Text */
        editStreet.addTextChangedListener(textChangeWatcher)
        editSuburb.addTextChangedListener(textChangeWatcher)
        editPostcode.addTextChangedListener(textChangeWatcher)

        editPhoneHome.addTextChangedListener(textChangeWatcher)
        editPhoneWork.addTextChangedListener(textChangeWatcher)
        editPhoneMobile.addTextChangedListener(textChangeWatcher)
        editEmail.addTextChangedListener(textChangeWatcher)

        /* Spinners */
        spinnerCountry.setListener(countryTypeListener)
        spinnerState.setListener(stateTypeListener)
        spinnerPlaceOfBirth.setListener(pobTypeListener)

    }

}
