/*
 * Binds an editable contact and address form to a MyIdContactDetails model and writes each edit
 * back into that model. Binding flows one way through update, updateAddress and updateHouseInfo,
 * which push model values and invalid flags into the views. Edits flow back through one shared
 * text watcher and a set of spinner listeners. Every one of them reads the model through getInfo()
 * when the event fires, so a subclass decides which entry is current. Validation errors on the
 * address are cleared from the form once the address again has its short items.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.Group

import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.numberOnly
import com.quatavia.helpers.StringHelper
import com.quatavia.models.MyIdContactDetails
import com.quatavia.models.PhoneInfo
import com.quatavia.models.ProfileFullAddress
import com.quatavia.singleton.maps.AddressUnitsMap
import com.quatavia.utils.PhoneNumberTextWatcher
import com.quatavia.utils.validators.DataField
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewFieldWithDisclosure
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerAddressUnit
import com.quatavia.views.spinners.SpinnerCountries
import com.quatavia.views.spinners.SpinnerFloorUnit
import com.quatavia.views.spinners.SpinnerPreferredContactMethod
import com.quatavia.views.spinners.SpinnerStates
import com.quatavia.views.spinners.SpinnerStretUnit

/**
 * Listeners are built once per holder and registered in init rather than on each bind, which is
 * why none of them keeps a model reference and all of them go through getInfo().
 */
abstract class MyIdentityContactsEditViewHolder(val containerView: View) : BaseViewHolder(containerView) {

    private val spinnerCountry = containerView.findViewById<SpinnerCountries>(R.id.spinner_countries)
    private val spinnerState = containerView.findViewById<SpinnerStates>(R.id.spinner_states)
    private val spinnerStreetUnit = containerView.findViewById<SpinnerStretUnit>(R.id.spinner_street_unit)
    private val spinnerAddressUnit = containerView.findViewById<SpinnerAddressUnit>(R.id.spinner_address_unit)
    private val spinnerLevelUnit = containerView.findViewById<SpinnerFloorUnit>(R.id.spinner_floor_unit)
    private val editStreet = containerView.findViewById<EditTextWithRequiredState>(R.id.edit_street)
    private val editHomeNumber = containerView.findViewById<EditText>(R.id.edit_house_number)
    private val editLevelNumber = containerView.findViewById<EditText>(R.id.edit_level_number)
    private val editStreetNumber = containerView.findViewById<EditText>(R.id.edit_street_number)
    private val editSuburb = containerView.findViewById<EditTextWithRequiredState>(R.id.edit_suburb)
    private val editPostcode = containerView.findViewById<EditTextWithRequiredState>(R.id.edit_postcode)
    private val houseInfoGroup = containerView.findViewById<Group>(R.id.group_house_info)
    private val editPhoneHome = containerView.findViewById<EditTextWithRequiredState>(R.id.edit_phone_home)
    private val editPhoneWork = containerView.findViewById<EditTextWithRequiredState>(R.id.edit_phone_work)
    private val editPhoneMobile = containerView.findViewById<EditTextWithRequiredState>(R.id.edit_phone_mobile)
    private val editEmail = containerView.findViewById<EditTextWithRequiredState>(R.id.edit_email)
    private val editWebsite = containerView.findViewById<EditText>(R.id.edit_website)
    private val spinnerPreferredContact = containerView.findViewById<SpinnerPreferredContactMethod>(R.id.spinner_preferred_contact)

    private val switchCopyToChildren = containerView.findViewById<ViewProfileItemStatus>(R.id.switch_copy_to_children)
    private val viewCopyToChildren = containerView.findViewById<ViewFieldWithDisclosure>(R.id.view_copy_to_children)
    private val groupOnlyParentFields = containerView.findViewById<Group>(R.id.group_only_parent_fields)

    /**
     * One instance is shared by all three phone fields, so it must not keep state tied to a single
     * field.
     */
    private val phoneNumberTextWatcher = PhoneNumberTextWatcher()

    // Writes the text of the currently focused field back into the model
    private val textChangeWatcher = object : TextWatcher {
        // Only the field holding focus is written, so a text change on a field without focus
        // writes nothing into the model. Phone numbers are stored after numberOnly is applied, not
        // as the displayed text. Every address write casts address.value to ProfileFullAddress,
        // and that cast throws if the value is of another type.
        override fun afterTextChanged(s: Editable?) {
            val info = getInfo()
            when {
                editLevelNumber.isFocused -> (info.address.value as ProfileFullAddress).levelNumber.value = editLevelNumber.text.toString()
                editStreetNumber.isFocused -> (info.address.value as ProfileFullAddress).streetNumber.value = editStreetNumber.text.toString()
                editHomeNumber.isFocused -> (info.address.value as ProfileFullAddress).houseNumber.value = editHomeNumber.text.toString()
                editStreet.isFocused -> (info.address.value as ProfileFullAddress).street.value = editStreet.text.toString()
                editSuburb.isFocused -> (info.address.value as ProfileFullAddress).suburb.value = editSuburb.text.toString()
                editPostcode.isFocused -> (info.address.value as ProfileFullAddress).postcode.value = editPostcode.text.toString()
                editPhoneHome.isFocused -> (info.homePhone.value as PhoneInfo).number = editPhoneHome.text.toString().numberOnly()
                editPhoneWork.isFocused -> (info.workPhone.value as PhoneInfo).number = editPhoneWork.text.toString().numberOnly()
                editPhoneMobile.isFocused -> (info.mobilePhone.value as PhoneInfo).number = editPhoneMobile.text.toString().numberOnly()
                editEmail.isFocused -> info.email.value = editEmail.text.toString()
                editWebsite.isFocused -> info.website = editWebsite.text.toString()
            }
            // Runs after any watched edit, including phone, email and website edits, so an invalid
            // address can clear as soon as its short items are present.
            updateAddressInvalidState()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * isChecked is read inside the click handler, after the switch has toggled, so the stored flag
     * matches the new position. The flag then decides the child layout in updateItemsVisibility.
     */
    private val switchListener = View.OnClickListener {
        val entryModel = getInfo()
        entryModel.copyToAllChildren = switchCopyToChildren.isChecked
        switchCopyToChildren.activeStyle()
    }

    private val countryTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            (getInfo().address.value as ProfileFullAddress).country.value = key
            // Only country and state selections recheck the address invalid state. Street unit and
            // floor unit selections just store the key.
            updateAddressInvalidState()
        }
    }

    private val stateTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            (getInfo().address.value as ProfileFullAddress).state.value = key
            updateAddressInvalidState()
        }
    }

    private val streetUnitListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            (getInfo().address.value as ProfileFullAddress).streetUnit.value = key
        }
    }

    private val levelUnitListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            (getInfo().address.value as ProfileFullAddress).floorUnit.value = key
        }
    }

    private val preferredContactListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            getInfo().preferredMethod.value = key
        }
    }

    private val houseTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            val address = getInfo().address.value as ProfileFullAddress
            // Selecting the key already stored does nothing. For example, choosing the same unit
            // type again neither rewrites the model nor redraws the house fields.
            if (address.houseType.value != key) {
                address.houseType.value = key
                updateHouseInfo(address)
            }
        }
    }

    init {
        editLevelNumber.addTextChangedListener(textChangeWatcher)
        editStreetNumber.addTextChangedListener(textChangeWatcher)
        editHomeNumber.addTextChangedListener(textChangeWatcher)
        editStreet.addTextChangedListener(textChangeWatcher)
        editSuburb.addTextChangedListener(textChangeWatcher)
        editPostcode.addTextChangedListener(textChangeWatcher)
        editPhoneHome.addTextChangedListener(textChangeWatcher)
        // The phone fields get the model watcher before the formatting watcher, so
        // afterTextChanged runs in that order for each change.
        editPhoneHome.addTextChangedListener(phoneNumberTextWatcher)
        editPhoneWork.addTextChangedListener(textChangeWatcher)
        editPhoneWork.addTextChangedListener(phoneNumberTextWatcher)
        editPhoneMobile.addTextChangedListener(textChangeWatcher)
        editPhoneMobile.addTextChangedListener(phoneNumberTextWatcher)
        editEmail.addTextChangedListener(textChangeWatcher)
        editWebsite.addTextChangedListener(textChangeWatcher)
        switchCopyToChildren.setLabel(R.string.profile_my_id_contact_copy_to_children)
        switchCopyToChildren.setSwitchClickListener(switchListener)

        spinnerCountry.setListener(countryTypeListener)
        spinnerState.setListener(stateTypeListener)
        spinnerStreetUnit.setListener(streetUnitListener)
        spinnerLevelUnit.setListener(levelUnitListener)
        spinnerAddressUnit.setListener(houseTypeListener)
        spinnerPreferredContact.setListener(preferredContactListener)
    }

    /**
     * The position is ignored. The bound entry comes entirely from getInfo().
     */
    override fun update(position: Int) {
        update(getInfo())
    }

    fun update(info: MyIdContactDetails) {
        editEmail.updateTextAndStatus(info.email.value as String
                , info.email.isInvalid)
        editPhoneHome.updateTextAndStatus((info.homePhone.value as PhoneInfo).number
                , info.homePhone.isInvalid)
        editPhoneWork.updateTextAndStatus((info.workPhone.value as PhoneInfo).number
                , info.workPhone.isInvalid)
        editPhoneMobile.updateTextAndStatus((info.mobilePhone.value as PhoneInfo).number
                , info.mobilePhone.isInvalid)
        editWebsite.updateText(info.website)
        spinnerPreferredContact.setValueAndUpdateState(info.preferredMethod.value as String
                , info.preferredMethod.isInvalid)
        switchCopyToChildren.setStatus(info.copyToAllChildren)
        updateAddress(info.address)
        // A null parentName becomes an empty string, so the label is still formatted, just without
        // a name.
        val result = StringHelper.getText(spinnerAddressUnit.context
                , R.string.profile_my_id_child_address_copied_personalized, info.parentName ?: "")

        viewCopyToChildren.setLabel(result)
    }

    /**
     * copyToAllChildren is nullable, and null counts as not copying. Parent rows show the switch,
     * hide the copied label, show the parent-only group and keep the address editable. A child
     * with copyToAllChildren true gets a read-only address, and the copied label takes the
     * switch's place. A child with false or null keeps an editable address but shows neither the
     * switch nor the label.
     */
    protected fun updateItemsVisibility(parent: Boolean, copyToAllChildren: Boolean?) {

        switchCopyToChildren.visibility = View.VISIBLE
        viewCopyToChildren.visibility = View.GONE
        CommonHelper.updateViewVisibility(groupOnlyParentFields, parent)

        // Enabled flags are set on every bind, so a reused view holder never keeps the state of
        // the entry it showed before.
        val addressEditable = parent || copyToAllChildren != true
        spinnerState.isEnabled = addressEditable
        spinnerCountry.isEnabled = addressEditable
        spinnerStreetUnit.isEnabled = addressEditable
        spinnerAddressUnit.isEnabled = addressEditable
        spinnerLevelUnit.isEnabled = addressEditable
        editStreet.isEnabled = addressEditable
        editStreetNumber.isEnabled = addressEditable
        editHomeNumber.isEnabled = addressEditable
        editLevelNumber.isEnabled = addressEditable
        editSuburb.isEnabled = addressEditable
        editPostcode.isEnabled = addressEditable
        if (!parent && copyToAllChildren == true) {
            switchCopyToChildren.visibility = View.GONE
            viewCopyToChildren.visibility = View.VISIBLE
        } else if (!parent) {
            viewCopyToChildren.visibility = View.GONE
            switchCopyToChildren.visibility = View.GONE
        }
    }

    /**
     * Only a transition from invalid to valid is handled here. The flag is cleared once
     * hasShortAddressItems() is true, and nothing here sets it back to invalid. After clearing,
     * the address is rebound so the error styling driven by the address flag disappears. Per-field
     * flags such as street.isInvalid still show their own errors.
     */
    fun updateAddressInvalidState() {
        val info = getInfo()
        if (info.address.isInvalid) {
            val address = info.address.value as ProfileFullAddress
            if (address.hasShortAddressItems()) {
                info.address.isInvalid = false
                updateAddress(info.address)
            }
        }
    }

    /**
     * The country spinner shows an error only from the whole-address flag. State, street, suburb
     * and postcode show an error when either their own flag or the address flag is set. Street
     * unit and street number are set without any error state.
     */
    private fun updateAddress(address: DataField<ProfileFullAddress>) {
        updateHouseInfo(address.value)
        spinnerCountry.setValueAndUpdateState(address.value.country.value as String, address.isInvalid)
        spinnerState.setValueAndUpdateState(address.value.state.value as String
                , address.value.state.isInvalid || address.isInvalid)
        spinnerStreetUnit.setValue(address.value.streetUnit.value as String)
        editStreet.updateTextAndStatus(address.value.street.value as String
                , address.value.street.isInvalid || address.isInvalid)
        editStreetNumber.updateText(address.value.streetNumber.value as String)
        editSuburb.updateTextAndStatus(address.value.suburb.value as String
                , address.value.suburb.isInvalid || address.isInvalid)
        editPostcode.updateTextAndStatus(address.value.postcode.value as String
                , address.value.postcode.isInvalid || address.isInvalid)
    }

    /**
     * For house types that AddressUnitsMap reports as having no number info, the number group is
     * hidden with INVISIBLE, which keeps its layout space, and its fields are not refreshed. The
     * house type spinner is set in both branches.
     */
    private fun updateHouseInfo(address: ProfileFullAddress) {
        if (AddressUnitsMap.isTypeWithoutNumberInfo(address.houseType.value as String)) {
            houseInfoGroup.visibility = View.INVISIBLE
        } else {
            spinnerLevelUnit.setValue(address.floorUnit.value as String)
            editHomeNumber.updateText(address.houseNumber.value as String)
            editLevelNumber.updateText(address.levelNumber.value as String)
            houseInfoGroup.visibility = View.VISIBLE
        }
        // Runs after the group is updated, so the spinner always shows the stored house type even
        // when the number fields are hidden.
        spinnerAddressUnit.setValue(address.houseType.value as String)
    }

    /**
     * Subclasses supply the entry being edited. Every listener and bind in this class reads and
     * writes through it, so it should return the entry for the current position.
     */
    abstract fun getInfo(): MyIdContactDetails

    /**
     * Declared for subclasses and not called anywhere in this class.
     */
    abstract fun goToParentProfile()
}
