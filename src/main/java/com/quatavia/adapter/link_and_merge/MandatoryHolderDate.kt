/*
 * Binds a mandatory date field to a date input: update copies the item's label and date into the
 * view, and every date the view reports is written back into the item.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import com.quatavia.R
import com.quatavia.models.MandatoryFieldInfoDate
import com.quatavia.views.ViewDateInputBase
import java.util.Date

abstract class MandatoryHolderDate(view: View): BaseMandatoryHolder(view) {
    private val viewDateInput: ViewDateInputBase = view.findViewById(R.id.view_date_input)

    private val dataChangeListener = object: ViewDateInputBase.DateChangeListener {
        override fun updateDateValue(newValue: Date) {
            // Looks the item up by the holder's current binding position, so the date lands on the
            // row the holder shows now.
            getItem(bindingAdapterPosition)?.data = newValue
        }
    }

    abstract fun getItem(position: Int): MandatoryFieldInfoDate?

    init {
        viewDateInput.setListener(dataChangeListener)
    }

    override fun update(position: Int) {
        getItem(position)?.let {
            viewDateInput.updateLabel(it.fieldInfo.label)
            viewDateInput.update(it.data, shouldHighlight())
        }
    }
}
