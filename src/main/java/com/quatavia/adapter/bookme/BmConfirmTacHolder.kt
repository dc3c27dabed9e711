/*
 * Binds one terms row with its name and an agreed-status button. Tapping the status button passes
 * the terms to onConfirmChanged, then reads isConfirmed back to set the selected state. Tapping
 * the row background opens the condition instead. The subclass owns the confirmed state, and this
 * holder only mirrors it.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.BookMeTermsInfo

abstract class BmConfirmTacHolder(view: View) : BaseViewHolder(view) {
    private val imgStatus: ImageButton = view.findViewById(R.id.img_agreed_status)
    private val txtConditionName: TextView = view.findViewById(R.id.txt_condition_name)
    private val selectableBackground: View = view.findViewById(R.id.selectable_background)

    init {
        imgStatus.setOnClickListener {
            getInfo(bindingAdapterPosition)?.apply {
                // onConfirmChanged must run first, because updateStatus reads the new state back
                // through isConfirmed.
                onConfirmChanged(this)
                updateStatus(this)
            }
        }
        selectableBackground.setOnClickListener {
            getInfo(bindingAdapterPosition)?.let { openCondition(it) }
        }
    }

    override fun update(position: Int) {
        getInfo(position)?.let { update(it) }
    }

    fun update(info: BookMeTermsInfo) {
        txtConditionName.text = info.name
        updateStatus(info)
    }

    private fun updateStatus(info: BookMeTermsInfo) {
        imgStatus.isSelected = isConfirmed(info)
    }

    abstract fun getInfo(position: Int): BookMeTermsInfo?
    abstract fun isConfirmed(info: BookMeTermsInfo): Boolean
    abstract fun onConfirmChanged(info: BookMeTermsInfo)
    abstract fun openCondition(info: BookMeTermsInfo)
}
