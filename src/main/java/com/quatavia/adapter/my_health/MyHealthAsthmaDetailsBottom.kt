/*
 * Read-only view holder for the lower half of a child's asthma details: whether medications are
 * taken, the medication comment and the next checkup date. A subclass supplies the AsthmaInfo for
 * a position and the child's name. update(position) fills the views from that info first, then
 * rewrites the medication label with the name. The medication switch is disabled at construction,
 * so the row shows a status but cannot be toggled here.
 */
package com.quatavia.adapter.my_health

import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.profileDisplayDate
import com.quatavia.models.AsthmaInfo
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewProfileItemStatus

import java.util.Date

abstract class MyHealthAsthmaDetailsBottom(itemView: View) : BaseViewHolder(itemView) {

    private val statusTakeMedications = itemView.findViewById<ViewProfileItemStatus>(R.id.status_take_medications)
    private val txtMedicationsComment = itemView.findViewById<TextView>(R.id.txt_take_medications_comment)

    private val txtCheckoutDateLabel = itemView.findViewById<TextView>(R.id.txt_checkout)
    private val txtCheckoutDate = itemView.findViewById<TextView>(R.id.txt_checkout_date)

    init {
        // This is done once, when the holder is created; later bindings only set label, status and
        // visibility, so nothing re-enables the switch.
        statusTakeMedications.disableSwitch()
    }

    /**
     * Data is bound before the label. The label is rebuilt from getChildName() on every binding,
     * which replaces the text left by an earlier item.
     */
    override fun update(position: Int) {
        update(getInfo(position))
        updateChildNameLabels(getChildName())
    }

    private fun updateChildNameLabels(childName:String){
        statusTakeMedications.setLabel(
            statusTakeMedications.context.getString(R.string.profile_my_health_asthma_medications_status,
                childName))

    }

    abstract fun getInfo(position: Int): AsthmaInfo
    abstract fun getChildName():String


    /**
     * This public entry takes an AsthmaInfo directly and leaves the name label alone, so a caller
     * using only this keeps whatever label was last set.
     */
    fun update(info: AsthmaInfo) {
        updateMedications(info)
        fillCheckout(info)
    }


    /**
     * There are three outcomes. Without medication info, the switch and the comment are both
     * hidden. If takeMedications is true, the switch and the comment text are shown. If it is
     * false or null, the switch is shown and the comment is hidden.
     */
    private fun updateMedications(info: AsthmaInfo){
        if (info.hasMedicationInfo().not()){
            hideMedicationSection()
            return
        }
        // Visibility is restored explicitly because an earlier binding of this holder may have set
        // the row to GONE.
        statusTakeMedications.visibility = View.VISIBLE
        statusTakeMedications.setStatus(info.takeMedications.value)

        // Comparing with true also treats a null answer as not taking medications, so the comment
        // is hidden.
        if (info.takeMedications.value == true) {
            ViewsUtils.setTextOrHide(txtMedicationsComment,
                info.takeMedicationComment.text.value)
        } else {
            hideMedicationSectionSubItems()
        }
    }



    /**
     * A null nextCheckup becomes an empty string, so the date and its label go through the same
     * setTextOrHide call either way.
     */
    private fun fillCheckout(info: AsthmaInfo){
        ViewsUtils.setTextOrHide(
            txtCheckoutDate,
            txtCheckoutDateLabel,
            (info.nextCheckup.value?.profileDisplayDate() ?: "")
        )
    }


    /**
     * The comment is hidden together with the switch, so no comment stays visible under a hidden
     * question.
     */
    private fun hideMedicationSection() {
        statusTakeMedications.visibility = View.GONE

        hideMedicationSectionSubItems()
    }

    private fun hideMedicationSectionSubItems() {
        txtMedicationsComment.visibility = View.GONE
    }
}
