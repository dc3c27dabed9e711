/*
 * Routes text edits from a medication item to the view model's medication or dosage handler,
 * chosen by which field has focus. The medication field is checked first, and if neither field is
 * focused nothing happens.
 */
package com.quatavia.adapter.my_health

import android.text.Editable
import android.text.TextWatcher

class MedicationItemTextChangeWatcher(
    private val model: AdapterMyHealthEdit.MedicationItemViewModel
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no op
    }

    override fun afterTextChanged(s: Editable?) {
        if (model.editMedication.isFocused) {
            model.onMedicationTextChanged()
            return
        }
        if (model.editDosage.isFocused) {
            model.onDosageTextChanged()
        }
    }
}
