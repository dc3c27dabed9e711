/*
 * Shows a work-details section with four text fields, each paired with a constraint-layout Group,
 * filled from a MyIdWorkInfo that a subclass returns for an adapter position. update(position)
 * fetches that info and hands it to update(info), which sends each text through setTextOrHide
 * together with its Group. Occupation and place of work come from raw values, while hours and days
 * come from formatting methods on the info.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdWorkInfo
import com.quatavia.utils.ViewsUtils.Companion.setTextOrHide

abstract class MyIdWorkDetailsViewHolder(view: View) : BaseViewHolder(view) {
    private val txtOccupation = view.findViewById(R.id.txt_occupation) as TextView
    private val groupOccupation = view.findViewById(R.id.group_occupation) as Group
    private val txtPlaceOfWork = view.findViewById(R.id.txt_place_of_work) as TextView
    private val groupPlaceOfWork = view.findViewById(R.id.group_place_of_work) as Group
    private val txtWorkHours = view.findViewById(R.id.txt_work_hours) as TextView
    private val groupWorkHours = view.findViewById(R.id.group_work_hours) as Group
    private val txtDaysWorked = view.findViewById(R.id.txt_days_worked) as TextView
    private val groupDaysWorked = view.findViewById(R.id.group_days_worked) as Group

    override fun update(position: Int) {
        // When getInfo returns null the bind stops here, and the views keep whatever they last
        // showed.
        val info = getInfo(position) ?: return

        update(info)
    }

    fun update(info: MyIdWorkInfo) {
        // The value is untyped, so it is cast to String?. A null value becomes an empty string,
        // but a non-string value makes the cast throw.
        setTextOrHide(txtOccupation, groupOccupation, info.occupation.value as String? ?: "")
        setTextOrHide(txtPlaceOfWork, groupPlaceOfWork, info.placeOfWork.value as String? ?: "")
        setTextOrHide(txtWorkHours, groupWorkHours, info.workHoursDisplayString())
        // The days text needs a Context, which is taken from the text view itself.
        setTextOrHide(txtDaysWorked, groupDaysWorked, info.workDaysDisplay(txtDaysWorked.context))
    }

    abstract fun getInfo(position: Int) : MyIdWorkInfo?
}
