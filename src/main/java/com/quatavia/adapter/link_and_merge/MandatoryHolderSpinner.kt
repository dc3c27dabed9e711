/*
 * Binds a mandatory key–value field to a title and a spinner: update shows the stored key, and
 * each selection the spinner reports writes its key back into the item.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.models.MandatoryFieldInfoString
import com.quatavia.views.spinners.BaseKeyValueMapSpinner

abstract class MandatoryHolderSpinner(view: View): BaseMandatoryHolder(view) {
    private val txtTitle: TextView = view.findViewById(R.id.txt_title)
    private val spinner: BaseKeyValueMapSpinner = view.findViewById(R.id.view_spinner)

    abstract fun getItem(position: Int): MandatoryFieldInfoString?

    private val spinnerListener = object: BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            getItem(bindingAdapterPosition)?.data = key
        }
    }

    init {
        spinner.setListener(spinnerListener)
    }

    override fun update(position: Int) {
        getItem(position)?.let {
            txtTitle.text = it.fieldInfo.label
            // Highlights only when highlighting is requested and the stored key is blank, so an
            // empty or whitespace-only key counts as missing.
            spinner.setValueAndUpdateState(
                it.data,
                shouldHighlight() && it.data.isBlank()
            )
        }
    }
}
