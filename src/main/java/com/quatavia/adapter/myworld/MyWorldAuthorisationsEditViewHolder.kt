/*
 * Binds one authorisation record, chosen by position through getInfo, to a title and six status
 * switches, and writes each switch's checked state back into that same record when it is clicked.
 * update(position) fetches the record, fills the title and the switch states, then refreshes the
 * switch labels with the member's short name. The switch listeners are created once per holder and
 * look the record up again with bindingAdapterPosition on every click, so a click edits the record
 * bound at that moment rather than the one seen when the views were filled.
 */
package com.quatavia.adapter.myworld

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyWorldAuthorisationInfo
import com.quatavia.views.ViewProfileItemStatus

abstract class MyWorldAuthorisationsEditViewHolder(view: View) : BaseViewHolder(view) {

    private val txtlabel: TextView = view.findViewById(R.id.label_authority)
    private val switchStatusCollect: ViewProfileItemStatus = view.findViewById(R.id.status_collect)
    private val switchStatusExcursions: ViewProfileItemStatus = view.findViewById(R.id.status_excursions)
    private val switchStatusConsent: ViewProfileItemStatus = view.findViewById(R.id.status_consent)
    private val switchStatusTransportation: ViewProfileItemStatus = view.findViewById(R.id.status_transportation)
    private val switchStatusMedication: ViewProfileItemStatus = view.findViewById(R.id.status_medication)
    private val switchStatusNotified: ViewProfileItemStatus = view.findViewById(R.id.status_notified)

    /**
     * Supplied by the subclass; a null result makes update leave the views as they are and makes
     * every switch listener do nothing.
     */
    abstract fun getInfo(position: Int): MyWorldAuthorisationInfo?

    override fun update(position: Int) {
        val item = getInfo(position) ?: return
        update(item)
    }

    private fun update(item: MyWorldAuthorisationInfo) {

        txtlabel.text =
            txtlabel.context.getString(R.string.profile_my_world_authority_edit_title, item.member.shortName)

        switchStatusCollect.setStatus(item.statuses.collectFromService)
        switchStatusExcursions.setStatus(item.statuses.permissionsForExcursions)
        switchStatusConsent.setStatus(item.statuses.medicalTreatmentConsent)
        switchStatusTransportation.setStatus(item.statuses.permitAmbulanceTransportation)
        switchStatusMedication.setStatus(item.statuses.permitMedication)
        switchStatusNotified.setStatus(item.statuses.notifyOfAccident)

        updateAuthorizationLabels(item.member.shortName)
    }

    /**
     * Five of the six labels are rebuilt here on each bind, while excursions gets a fixed label
     * once in init and the transportation text takes no name argument. For example, a short name
     * of "Sam" is formatted into the collect, consent, medication and notify strings.
     */
    fun updateAuthorizationLabels(name: String) {

        switchStatusCollect.setLabel(
            switchStatusCollect.context.getString(R.string.profile_my_world_authority_collect,
                name)
        )

        switchStatusConsent.setLabel(
            switchStatusConsent.context.getString(R.string.profile_my_world_authority_consent,
                name)
        )

        switchStatusTransportation.setLabel(
            switchStatusTransportation.context.getString(R.string.profile_my_world_authority_transportation)
        )

        switchStatusMedication.setLabel(
            switchStatusMedication.context.getString(R.string.profile_my_world_authority_medication,
                name)
        )

        switchStatusNotified.setLabel(
            switchStatusNotified.context.getString(R.string.profile_my_world_authority_notify,
                name)
        )
    }

    /**
     * Writes straight into the record's statuses object, so the change lives in the shared model
     * with no copy or save step here.
     */
    private val switchListenerCollect = View.OnClickListener {
        getInfo(bindingAdapterPosition)?.statuses?.collectFromService =
            switchStatusCollect.isChecked
    }

    private val switchListenerExcursions = View.OnClickListener {
        getInfo(bindingAdapterPosition)?.statuses?.permissionsForExcursions =
            switchStatusExcursions.isChecked
    }

    private val switchListenerConsent = View.OnClickListener {
        getInfo(bindingAdapterPosition)?.statuses?.medicalTreatmentConsent =
            switchStatusConsent.isChecked
    }

    private val switchListenerTransportation = View.OnClickListener {
        getInfo(bindingAdapterPosition)?.statuses?.permitAmbulanceTransportation =
            switchStatusTransportation.isChecked
    }

    private val switchListenerMedication = View.OnClickListener {
        getInfo(bindingAdapterPosition)?.statuses?.permitMedication =
            switchStatusMedication.isChecked
    }

    private val switchListenerNotified = View.OnClickListener {
        getInfo(bindingAdapterPosition)?.statuses?.notifyOfAccident =
            switchStatusNotified.isChecked
    }

    /**
     * Kotlin runs property initialisers and init blocks in textual order, so this block must stay
     * below the six listener properties; placed above them, it would register null listeners.
     */
    init {
        switchStatusExcursions.setLabel(R.string.profile_my_world_authority_excursions)
        switchStatusCollect.setSwitchClickListener(switchListenerCollect)
        switchStatusExcursions.setSwitchClickListener(switchListenerExcursions)
        switchStatusConsent.setSwitchClickListener(switchListenerConsent)
        switchStatusTransportation.setSwitchClickListener(switchListenerTransportation)
        switchStatusMedication.setSwitchClickListener(switchListenerMedication)
        switchStatusNotified.setSwitchClickListener(switchListenerNotified)
    }

}
