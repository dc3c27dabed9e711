/*
 * Binds a mandatory string field to a radio group whose edit text is hidden. Update sets the title
 * and checks the stored key, and each check change stores the chosen key in the item. Subclasses
 * choose the buttons in their own init, which runs after this class's init.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import com.quatavia.R
import com.quatavia.models.MandatoryFieldInfoString
import com.quatavia.views.ViewFieldWithRadioBtnGroup

abstract class MandatoryRadioGroupHolder(view: View): BaseMandatoryHolder(view) {

    protected val radioGroup: ViewFieldWithRadioBtnGroup = view.findViewById(R.id.view_radio_group)

    abstract fun getItem(position: Int): MandatoryFieldInfoString?

    private val selectionListener = object: ViewFieldWithRadioBtnGroup.RadioBtnCheckChangeListener {
            override fun onCheckChanged(key: String, position: ViewFieldWithRadioBtnGroup.RadioBtnPosition) {
                getItem(bindingAdapterPosition)?.data = key
            }
        }

    init {
        radioGroup.hideEditText()
        radioGroup.setOnCheckChangeListener(selectionListener)
    }

    override fun update(position: Int) {
        val item = getItem(position) ?: return

        radioGroup.setTitle(item.fieldInfo.label)
        // Both null and blank keys count as missing when deciding whether to highlight.
        radioGroup.setRadioBtnChecked(item.data,
            shouldHighlight() && item.data.isNullOrBlank())
    }
}
