/*
 * Binds a medication label and dosage into two text views.
 */
package com.quatavia.adapter.my_health

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MedicationItem

open class MhMedicationItemDetailsHolder(view: View) : BaseViewHolder(view) {
    private val txtMedicationLabel: TextView = itemView.findViewById(R.id.txt_medication_label)
    private val txtDosage: TextView = itemView.findViewById(R.id.txt_medication_dosage)

    fun update(item: MedicationItem) {
        txtMedicationLabel.text = item.label
        txtDosage.text = item.dosage
    }

    /**
     * Data that is null or not a MedicationItem falls back to update(position), which does nothing
     * here, so the views keep their previous text unless a subclass overrides it.
     */
    override fun update(position: Int, data: Any?) {
        val item = data as? MedicationItem
        if (item == null) {
            update(position)
        } else {
            update(item)
        }
    }

    override fun update(position: Int) {}
}
