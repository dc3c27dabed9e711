/*
 * Binds a ConflictFieldInfo to a title and a spinner listing its records. The user's pick is
 * written back to the field's selectedRecord. Subclasses supply the field for a position and react
 * when the selection really changes.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.quatavia.R
import com.quatavia.adapter.BaseSpinnerDropDownAdapterWithSelection
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.ConflictFieldInfo
import com.quatavia.models.ConflictRecordInfo

abstract class ConflictFormViewHolder(view: View) : BaseViewHolder(view) {

    private val spinnerRecords: Spinner = view.findViewById(R.id.spinner_conflict_records)
    private val txtTitle: TextView = view.findViewById(R.id.txt_title)

    private val selectionProvider = object : BaseSpinnerDropDownAdapterWithSelection.SelectionDataProvider {
        override fun isSelected(position: Int): Boolean {
            // The adapter marks as selected whichever position the spinner currently has selected.
            return spinnerRecords.selectedItemPosition == position
        }
    }

    private val spinnerSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
            val form = getFieldInfo(bindingAdapterPosition) ?: return
            val newRecord = valuesAdapter.getItem(position)
            // if any other field was called then ignore this event
            if (form.records.getOrNull(position) != newRecord) return
            // onSelectedRecordChange fires only when the stored record actually changes, not when
            // the same record is reselected.
            if (form.selectedRecord != newRecord) {
                form.selectedRecord = newRecord
                onSelectedRecordChange()
            }
        }
        override fun onNothingSelected(p0: AdapterView<*>?) {}
    }

    private var valuesAdapter =
        BaseSpinnerDropDownAdapterWithSelection<ConflictRecordInfo?>(
            view.context,
            selectionProvider
        )

    private fun attachAdapter() {
        if (spinnerRecords.adapter == valuesAdapter) {
            return // already attached
        }
        spinnerRecords.adapter = valuesAdapter
    }

    /**
     * This runs after valuesAdapter is created, because that property is declared earlier in the
     * class body.
     */
    init {
        attachAdapter()
        spinnerRecords.onItemSelectedListener = spinnerSelectionListener
    }

    override fun update(position: Int) {
        val field = getFieldInfo(position) ?: return
        update(field)
    }

    /**
     * Refills the spinner from info.records, then selects the stored record; a null or missing
     * record selects the first record, as the adapter's default selection does.
     */
    fun update(info: ConflictFieldInfo) {
        txtTitle.text = info.name
        valuesAdapter.clear()
        valuesAdapter.addAll(info.records)

        // A null or unlisted selectedRecord gives -1, so with records [A, B] the spinner is set to
        // position 0. If the spinner reports that selection, the listener stores A as the field's
        // selectedRecord, since it differs from null.
        val index = info.selectedRecord?.let { info.records.indexOf(it) } ?: -1
        if (info.records.isEmpty()) {
            return
        }
        spinnerRecords.setSelection(index.coerceAtLeast(0))
    }

    abstract fun getFieldInfo(position: Int): ConflictFieldInfo?

    abstract fun onSelectedRecordChange()

}
