/*
 * Binds an editable full-address form to a DataField holding a ProfileFullAddress, writing edits
 * back into that model as the user types or picks spinner values. The caller must pass a model to
 * update() before any input is stored; until then every callback returns without doing anything.
 * Text fields share one watcher that picks its target by focus, while each spinner has its own
 * listener. Edits to country, state or text fields can clear the model's invalid flag and redraw
 * the form, and a change of house type shows or hides the house-number group.
 */
package com.quatavia.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.adapter.updateText
import com.quatavia.databinding.ViewFullAddressBinding
import com.quatavia.models.ProfileFullAddress
import com.quatavia.singleton.maps.AddressUnitsMap
import com.quatavia.utils.validators.DataField
import com.quatavia.views.spinners.BaseKeyValueMapSpinner

class ViewFullAddress : ConstraintLayout {

    private val binding: ViewFullAddressBinding
    /**
     * Null until update() runs. Each listener mutates this same DataField, so the caller sees
     * edits without any copy being returned.
     */
    private var currentInfo: DataField<ProfileFullAddress>? = null

    /**
     * All six edit texts share this one watcher, so the callback cannot tell which view fired. It
     * uses the focused view instead.
     */
    private val textChangeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // If no listed edit text has focus, no field is written, but the invalid state is
            // still re-checked.
            val info = currentInfo ?: return
            when {
                binding.editLevelNumber.isFocused -> info.value.levelNumber.value =
                    binding.editLevelNumber.text.toString()
                binding.editStreetNumber.isFocused -> info.value.streetNumber.value =
                    binding.editStreetNumber.text.toString()
                binding.editHouseNumber.isFocused -> info.value.houseNumber.value =
                    binding.editHouseNumber.text.toString()
                binding.editStreet.isFocused -> info.value.street.value =
                    binding.editStreet.text.toString()
                binding.editSuburb.isFocused -> info.value.suburb.value =
                    binding.editSuburb.text.toString()
                binding.editPostcode.isFocused -> info.value.postcode.value =
                    binding.editPostcode.text.toString()
            }
            updateAddressInvalidState(info)
        }

    }

    private val countryTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            val info = currentInfo ?: return
            info.value.country.value = key
            updateAddressInvalidState(info)
        }
    }

    private val stateTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            val info = currentInfo ?: return
            info.value.state.value = key
            updateAddressInvalidState(info)
        }
    }

    /**
     * Street and floor unit picks are stored without calling updateAddressInvalidState, so they
     * never clear the form's invalid flag.
     */
    private val streetUnitListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            currentInfo?.value?.streetUnit?.value = key
        }
    }

    private val levelUnitListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            currentInfo?.value?.floorUnit?.value = key
        }
    }

    private val houseTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            val info = currentInfo?.value ?: return
            // The equality check makes re-selecting the current key a no-op, so the house group is
            // redrawn only when the type really changes.
            if (info.houseType.value != key) {
                info.houseType.value = key
                updateHouseInfo(info)
            }
        }
    }

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated layout to this view. Binding must exist
        // before the listeners below are registered.
        binding = ViewFullAddressBinding.inflate(LayoutInflater.from(context), this)
        binding.editLevelNumber.addTextChangedListener(textChangeWatcher)
        binding.editStreetNumber.addTextChangedListener(textChangeWatcher)
        binding.editHouseNumber.addTextChangedListener(textChangeWatcher)
        binding.editStreet.addTextChangedListener(textChangeWatcher)
        binding.editSuburb.addTextChangedListener(textChangeWatcher)
        binding.editPostcode.addTextChangedListener(textChangeWatcher)
        binding.spinnerCountries.setListener(countryTypeListener)
        binding.spinnerStates.setListener(stateTypeListener)
        binding.spinnerStreetUnit.setListener(streetUnitListener)
        binding.spinnerFloorUnit.setListener(levelUnitListener)
        binding.spinnerAddressUnit.setListener(houseTypeListener)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewFullAddressBinding.inflate(LayoutInflater.from(context), this)
        binding.editLevelNumber.addTextChangedListener(textChangeWatcher)
        binding.editStreetNumber.addTextChangedListener(textChangeWatcher)
        binding.editHouseNumber.addTextChangedListener(textChangeWatcher)
        binding.editStreet.addTextChangedListener(textChangeWatcher)
        binding.editSuburb.addTextChangedListener(textChangeWatcher)
        binding.editPostcode.addTextChangedListener(textChangeWatcher)
        binding.spinnerCountries.setListener(countryTypeListener)
        binding.spinnerStates.setListener(stateTypeListener)
        binding.spinnerStreetUnit.setListener(streetUnitListener)
        binding.spinnerFloorUnit.setListener(levelUnitListener)
        binding.spinnerAddressUnit.setListener(houseTypeListener)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewFullAddressBinding.inflate(LayoutInflater.from(context), this)

        binding.editLevelNumber.addTextChangedListener(textChangeWatcher)
        binding.editStreetNumber.addTextChangedListener(textChangeWatcher)
        binding.editHouseNumber.addTextChangedListener(textChangeWatcher)
        binding.editStreet.addTextChangedListener(textChangeWatcher)
        binding.editSuburb.addTextChangedListener(textChangeWatcher)
        binding.editPostcode.addTextChangedListener(textChangeWatcher)
        binding.spinnerCountries.setListener(countryTypeListener)
        binding.spinnerStates.setListener(stateTypeListener)
        binding.spinnerStreetUnit.setListener(streetUnitListener)
        binding.spinnerFloorUnit.setListener(levelUnitListener)
        binding.spinnerAddressUnit.setListener(houseTypeListener)
    }

    /**
     * Stores the model and redraws every control. The whole form is flagged only when the
     * DataField is invalid and hasShortAddressItems() is false. For example, isInvalid true with
     * hasShortAddressItems() false passes true, while isInvalid true with it true passes false.
     */
    fun update(info: DataField<ProfileFullAddress>) {
        this.currentInfo = info
        val addr: ProfileFullAddress = info.value
        updateAddress(addr, info.isInvalid && !addr.hasShortAddressItems())
    }

    /**
     * Runs after each edit. Once the model is flagged invalid but hasShortAddressItems() now
     * holds, it clears the flag on the shared DataField and redraws without the form-wide error.
     * If the model is valid, nothing changes.
     */
    fun updateAddressInvalidState(info: DataField<ProfileFullAddress>) {
        if (info.isInvalid && info.value.hasShortAddressItems()) {
            info.isInvalid = false
            val addr: ProfileFullAddress = info.value
            updateAddress(addr, false)
        }
    }

    /**
     * isInvalid is the form-wide flag. Each field with its own status ORs it with that field's
     * isInvalid, so a field can show an error even when the form-wide flag is false.
     */
    private fun updateAddress(address: ProfileFullAddress, isInvalid: Boolean) {
        updateHouseInfo(address)
        // Country has no flag of its own here, so it reflects only the form-wide state.
        binding.spinnerCountries.setValueAndUpdateState(address.country.value, isInvalid)
        binding.spinnerStates.setValueAndUpdateState(
            address.state.value,
            address.state.isInvalid || isInvalid
        )
        // Street unit and street number get their values without any error status.
        binding.spinnerStreetUnit.setValue(address.streetUnit.value)
        binding.editStreet.updateTextAndStatus(
            address.street.value,
            address.street.isInvalid || isInvalid
        )
        binding.editStreetNumber.updateText(address.streetNumber.value)
        binding.editSuburb.updateTextAndStatus(
            address.suburb.value,
            address.suburb.isInvalid || isInvalid
        )
        binding.editPostcode.updateTextAndStatus(
            address.postcode.value,
            address.postcode.isInvalid || isInvalid
        )
    }

    private fun updateHouseInfo(address: ProfileFullAddress) {
        // INVISIBLE hides the group but keeps its layout space. While it is hidden, floor unit,
        // house number and level number are not refreshed from the model.
        if (AddressUnitsMap.isTypeWithoutNumberInfo(address.houseType.value)) {
            binding.groupHouseInfo.visibility = View.INVISIBLE
        } else {
            binding.spinnerFloorUnit.setValue(address.floorUnit.value)
            binding.editHouseNumber.updateText(address.houseNumber.value)
            binding.editLevelNumber.updateText(address.levelNumber.value)
            binding.groupHouseInfo.visibility = View.VISIBLE
        }
        // Runs on both branches, so the address-unit spinner always matches the model's house
        // type.
        binding.spinnerAddressUnit.setValue(address.houseType.value)
    }
}
