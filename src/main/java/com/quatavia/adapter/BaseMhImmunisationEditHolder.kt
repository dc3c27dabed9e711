/*
 * Edit holder for an immunisation row: a fixed heading without a switch, plus an is-immunised
 * switch whose taps do not change the value. Each tap shows the subclass's message and then
 * redraws the switch from getInfo(), which restores the stored status and invalid flag.
 */
package com.quatavia.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.models.CommentsData
import com.quatavia.utils.validators.DataField
import com.quatavia.views.ViewProfileItemStatus

abstract class BaseMhImmunisationEditHolder(view: View) : BaseJustAttachmenEditView(view) {

    private val label: ViewProfileItemStatus = view.findViewById(R.id.label)

    private val isImmunised: ViewProfileItemStatus = view.findViewById(R.id.is_immunised)

    /**
     * The redraw must come after the message, because it resets whatever state the tap gave the
     * switch.
     */
    private val switchClickListener = View.OnClickListener {
        showCantChangeMessage()
        updateStatus(getInfo())
    }

    init {
        label.hideSwitch()
        label.setLabel(R.string.profile_edit_immunisation_label)
        label.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimaryHH))
        label.setHeavyTypeface()
        isImmunised.setSwitchClickListener(switchClickListener)
    }

    fun updateStatus(immunisationInfo: DataField<CommentsData>) {
        isImmunised.setStatusAndUpdateState(
            immunisationInfo.value.status,
            immunisationInfo.isInvalid
        )
    }

    fun updateImmunisedMessage(text: String) {
        isImmunised.setLabel(text)
    }

    abstract fun getInfo(): DataField<CommentsData>

    abstract fun showCantChangeMessage()
}
