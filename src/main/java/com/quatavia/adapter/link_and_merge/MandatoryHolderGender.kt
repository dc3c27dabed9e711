/*
 * Binds a mandatory gender field to a gender input: update sets the label and selects the stored
 * value with highlighting, and the view's listener stores each newly chosen value in the item.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import com.quatavia.R
import com.quatavia.models.MandatoryFieldInfoString
import com.quatavia.views.ViewGenderInput

abstract class MandatoryHolderGender(view: View): BaseMandatoryHolder(view) {

    private val genderView: ViewGenderInput = view.findViewById(R.id.gender_input)

    private val genderChangeListener = object: ViewGenderInput.GenderChangeListener {
        override fun updateGenderValue(newValue: String) {
            // Writes to whatever item sits at the holder's current binding position.
            getItem(bindingAdapterPosition)?.data = newValue
        }
    }

    init {
        genderView.setListener(genderChangeListener)
    }

    abstract fun getItem(position: Int): MandatoryFieldInfoString?

    override fun update(position: Int) {
        getItem(position)?.let {
            genderView.updateLabel(it.fieldInfo.label)
            genderView.select(it.data, shouldHighlight())
        }
    }
}
