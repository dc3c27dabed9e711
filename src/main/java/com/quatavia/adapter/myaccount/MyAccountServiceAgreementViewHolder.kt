/*
 * Binds one row of the service-agreement list, which is either a CWA agreement or a disclaimer
 * child, fetched through the abstract getItem. The subclass supplies the item lookup, PDF opening,
 * disclaimer handling, signing and toasts. The click listeners look up the row's item at
 * bindingAdapterPosition when clicked, not when bound. Because rows are reused, each fillData sets
 * the visibility of the date, the state icon and the switch.
 */
package com.quatavia.adapter.myaccount

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.network.dto.CWAAgreement
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.utils.parseSoAAsString
import com.quatavia.views.SwitchWith3States

abstract class MyAccountServiceAgreementViewHolder(view: View, val context: Context) :
  BaseViewHolder(view) {

  private val serviceName: TextView = view.findViewById(R.id.agreement_service_name)
  private val serviceLink: TextView = view.findViewById(R.id.agr_service_info_link)
  private val serviceSignedDate: TextView = view.findViewById(R.id.service_agreement_signed_date)
  private val serviceSignedStateImg: ImageView =
    view.findViewById(R.id.agreement_service_signed_state)
  private val switchSigning: SwitchWith3States =
    view.findViewById(R.id.switch_signing)

  /**
   * Read only in fillData for unsigned CWA rows; it is set true and never reset.
   */
  private var isEdit = false

  /**
   * Call before binding: rows already bound keep their look until rebound, and the switch gets its
   * click listener only here.
   */
  fun enableEditMode() {
    isEdit = true
    switchSigning.setOnClickListener(switchClickListener)
  }

  /**
   * A null value is stored but leaves the link's previous listener attached.
   */
  var agreementClickListener: View.OnClickListener? = null
    set(value) {
      field = value
      value?.let {
        serviceLink.setOnClickListener(value)
      }
    }

  private val signedImageClickListener = View.OnClickListener {
    // A row whose item is missing or not a CWA agreement ignores the click; signed == null counts
    // as not signed.
    val agreement = getItem(bindingAdapterPosition) as? CWAAgreement ?: return@OnClickListener

    if (agreement.signed == true)
      showToast(R.string.profile_my_acc_cwa_signed)
    else
      showToast(R.string.profile_my_acc_cwa_not_signed)
  }

  private val cwaClickListener = View.OnClickListener {
    val agreement = (getItem(bindingAdapterPosition) as? CWAAgreement) ?: return@OnClickListener

    val pdfPath = agreement.pdfPath
    // With no PDF path the link click does nothing.
    if (pdfPath != null) {
      openCwaPdf(pdfPath)
    }
  }
  private val disclaimerClickListener = View.OnClickListener { onDisclaimerClicked() }

  private val switchClickListener = View.OnClickListener {
    // Hands over the current adapter position; the subclass decides what signing means.
    setAsSigned(bindingAdapterPosition)
  }

  init {
    serviceSignedStateImg.setOnClickListener(signedImageClickListener)
  }

  abstract fun setAsSigned(adapterPosition: Int)

  fun updateCWAAgreement(item: CWAAgreement) {
    fillData(item)

    agreementClickListener = cwaClickListener
  }

  private fun updateDisclaimer(item: DtoDisclaimerServicesChildren) {
    fillData(item)

    agreementClickListener = disclaimerClickListener
  }

  override fun update(position: Int) {
    // A null item or an item of any other type leaves the row as it was last bound.
    val item = getItem(position) ?: return
    if (item is CWAAgreement) {
      updateCWAAgreement(item)
    } else if (item is DtoDisclaimerServicesChildren) {
      updateDisclaimer(item)
    }
  }

  abstract fun getItem(position: Int): Any?

  abstract fun openCwaPdf(pdfPath: String)
  abstract fun onDisclaimerClicked()

  /**
   * Disclaimers hide the date, the state icon and the signing switch (a reused CWA row may have
   * shown it).
   */
  private fun fillData(data: DtoDisclaimerServicesChildren) {
    with(data) {
      serviceName.text = name?.parseSoAAsString()
      // A null child name becomes an empty string in the formatted link text.
      val childName = childName?.parseSoAAsString() ?: ""
      serviceLink.text = context.getString(
        R.string.profile_my_acc_service_agreements_form_disclaimer,
        childName
      )
      serviceSignedDate.visibility = View.GONE
      serviceSignedStateImg.visibility = View.GONE
      switchSigning.visibility = View.GONE
    }
  }

  private fun fillData(data: CWAAgreement) {
    serviceName.text = data.serviceName
    serviceLink.text =
      context.getString(R.string.profile_my_acc_service_agreements_cwa, data.childName)
    // Restores the date that a reused disclaimer row hid.
    serviceSignedDate.visibility = View.VISIBLE

    // signed == null falls into the not-signed branch.
    if (data.signed == true) {
      val signedAt = data.signedAt
      serviceSignedDate.text = context.getString(
        R.string.profile_my_acc_service_agreements_cwa_signed_date,
        signedAt ?: ""
      )
      serviceSignedStateImg.setImageResource(R.drawable.ic_payment_m_active)
      serviceSignedStateImg.visibility = View.VISIBLE
      // Hides the switch that an unsigned row in edit mode may have left visible.
      switchSigning.visibility = View.GONE
    } else {
      serviceSignedDate.setText(R.string.profile_my_acc_service_agreements_cwa_not_signed)
      // In edit mode the switch replaces the icon and is reset to off; otherwise the disabled icon
      // is shown.
      if (isEdit) {
        serviceSignedStateImg.visibility = View.GONE
        switchSigning.visibility = View.VISIBLE
        switchSigning.setStatus(false)
      } else {
        serviceSignedStateImg.setImageResource(R.drawable.ic_payment_m_disabled)
        serviceSignedStateImg.visibility = View.VISIBLE
      }
    }
  }

  abstract fun showToast(messageRes: Int)
}
