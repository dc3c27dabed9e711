/*
 * Binds one linked direct-debit service row: its name, a three-state switch, an optional agreement
 * link with its agreed date, and status icons for card and bank payment methods. Subclasses supply
 * data and actions through getItem, openLink, showToast and changeServiceState. update(position)
 * fetches the item and passes it to update(service), which also stores it in curService for the
 * switch listener to read. The switch stays disabled unless setEditState runs before an update,
 * and the divider hidden in init is shown only by setLastElementState.
 */
package com.quatavia.adapter.myaccount

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoHubDebitService
import com.quatavia.utils.parseSoAAsString
import com.quatavia.views.SwitchWith3States
import java.text.SimpleDateFormat
import java.util.Locale

abstract class MyAccountIPayServicesViewHolder(
    view: View,
    val context: Context
) : BaseViewHolder(view) {

    private val serviceSwitch = view.findViewById<SwitchWith3States>(R.id.linked_service_switch)
    private val serviceName = view.findViewById<TextView>(R.id.linked_service_name)
    private val infoLink = view.findViewById<TextView>(R.id.linked_service_info_link)
    private val infoAgreementDate = view.findViewById<TextView>(R.id.linked_service_agreement_date)
    private val serviceCardState = view.findViewById<ImageView>(R.id.linked_service_cc_state)
    private val serviceCardImg = view.findViewById<ImageView>(R.id.linked_service_cc_img)
    private val serviceBankState = view.findViewById<ImageView>(R.id.linked_service_bank_state)
    private val serviceBankImg = view.findViewById<ImageView>(R.id.linked_service_bank_img)
    private val divider = view.findViewById<View>(R.id.id_divider)

    /**
     * Set only by update when the service has an agreement; while null, tapping the info link
     * shows a "not available" toast instead of calling openLink.
     */
    private var agreementLink: String? = null
    private var curService: DtoHubDebitService? = null
    /**
     * Once set, every later update enables the switch; nothing here resets it to false.
     */
    private var isEdit = false
    /**
     * Formats the agreed date as two-digit day, two-digit month and four-digit year, with a fixed
     * English locale rather than the device locale.
     */
    private val dFormatOut = SimpleDateFormat("dd/MM/yyyy", Locale("en"))

    private val agreementClickListener = View.OnClickListener {
        agreementLink?.let { link ->
            openLink(link)
        } ?: run {
            Toast.makeText(
                it.context,
                R.string.profile_my_acc_service_agreement_not_available,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    init {
        initPaymentMethodStatusesClickListeners()

        infoLink.setOnClickListener(agreementClickListener)
        divider.visibility = View.GONE
        serviceSwitch.isEnabled = false
        // Turning off an enabled service is refused: the switch is forced back on and a long toast
        // names the service, or uses an empty name if it has none. Only a disabled service hands
        // the switch's current checked state to changeServiceState. If curService or its enabled
        // flag is null, the click does nothing.
        serviceSwitch.setOnClickListener {
            curService?.apply {
                enabled?.let {
                    if (it) {
                        serviceSwitch.setStatus(true)
                        Toast.makeText(
                            context,
                            context.getString(
                                R.string.profile_my_acc_validation_ipay_service_disable,
                                this.name ?: ""
                            ),
                            Toast.LENGTH_LONG
                        ).show()

                    } else {
                        curService?.apply {
                            changeServiceState(this, serviceSwitch.isChecked)
                        }
                    }
                }
            }


    }
}

/**
 * Reads the item at the adapter's current position, not curService, and returns when there is
 * none. Flags are tested in the order active, suspended, inactive, so if several are true the
 * first wins, and if none is true no toast appears.
 */
private fun onCardStateClicked() {
    val service = getItem(bindingAdapterPosition)
        ?: return

    when {
        service.ccActive == true -> showToast(R.string.profile_my_acc_i_pay_statuses_active)
        service.ccSuppended == true -> showToast(R.string.profile_my_acc_i_pay_statuses_suspended)
        service.ccInactive == true -> showToast(R.string.profile_my_acc_i_pay_statuses_inactive)
    }
}

private fun onBankStateClicked() {
    val service = getItem(bindingAdapterPosition) ?: return

    when {
        service.bankActive == true -> showToast(R.string.profile_my_acc_i_pay_statuses_active)
        service.bankSuppended == true -> showToast(R.string.profile_my_acc_i_pay_statuses_suspended)
        // Inactive is inferred from bankActive being false rather than from a separate flag, so a
        // null bankActive that is not suspended shows no toast.
        service.bankActive == false -> showToast(R.string.profile_my_acc_i_pay_statuses_inactive)
    }
}

/**
 * Image taps name the payment method, while state-icon taps report the status of the bound item.
 */
private fun initPaymentMethodStatusesClickListeners() {
    serviceCardImg.setOnClickListener {
        showToast(R.string.profile_my_acc_i_pay_credit_debit_switch_label)
    }
    serviceBankImg.setOnClickListener {
        showToast(R.string.profile_my_acc_i_pay_bank_title)
    }
    serviceCardState.setOnClickListener {
        onCardStateClicked()
    }
    serviceBankState.setOnClickListener {
        onBankStateClicked()
    }
}

abstract fun getItem(position: Int): DtoHubDebitService?

abstract fun openLink(link: String)

abstract fun showToast(messageRes: Int)

abstract fun changeServiceState(service: DtoHubDebitService, state: Boolean)

fun setLastElementState() {
    divider.visibility = View.VISIBLE
}

fun setEditState() {
    isEdit = true
}

/**
 * Returns without touching any view when getItem yields null, so the row keeps its previous
 * binding.
 */
override fun update(position: Int) {
    val service = getItem(position) ?: return

    update(service)
}

fun update(service: DtoHubDebitService) {
    serviceName.text = service.name?.parseSoAAsString()
    curService = service
    serviceSwitch.setStatus(service.enabled)

    // The switch only becomes editable in edit mode
    if (isEdit) {
        serviceSwitch.isEnabled = true
    }

    // Only a service whose hasDdrAgreement is true shows the link, the agreed date and the
    // payment-method icons; false or null hides all of them and clears the stored link.
    if (service.hasDdrAgreement == true) {
        infoLink.visibility = View.VISIBLE
        agreementLink = service.ddrAgreementUrl?.parseSoAAsString()

        // Hidden first so a recycled row cannot keep an older date. It is shown again only when
        // the server date parses to non-null, as the label text, a colon and the formatted date.
        infoAgreementDate.visibility = View.GONE
        DateHelper.parseServerDateNullable(service.agreedDdrAcknowledgementAt?.parseSoAAsString())
            .apply {
                this?.apply {
                    infoAgreementDate.visibility = View.VISIBLE
                    infoAgreementDate.text =
                        "${context.getString(R.string.profile_my_acc_legal_agreed)}: ${
                            dFormatOut.format(this)
                        }"
                }
            }

        // All four icons are reset to hidden, then each pair is shown only when its hasCredit or
        // hasBank flag is true.
        serviceCardState.visibility = View.GONE
        serviceCardImg.visibility = View.GONE
        serviceBankState.visibility = View.GONE
        serviceBankImg.visibility = View.GONE

        if (service.hasCredit == true) {
            serviceCardState.visibility = View.VISIBLE
            serviceCardImg.visibility = View.VISIBLE
            when {
                service.ccActive == true -> serviceCardState.setImageDrawable(
                    context.getDrawable(
                        R.drawable.ic_payment_m_active
                    )
                )

                service.ccSuppended == true -> {
                    serviceCardState.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_payment_m_suspended
                        )
                    )
                }

                service.ccInactive == true -> {
                    serviceCardState.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_payment_m_disabled
                        )
                    )
                }

                else -> {
                    // No recognised state: the card image stays visible but its status icon is
                    // hidden.
                    serviceCardState.visibility = View.GONE
                }

            }
        }//hasCredit

        if (service.hasBank == true) {
            serviceBankState.visibility = View.VISIBLE
            serviceBankImg.visibility = View.VISIBLE
            when {
                service.bankActive == true -> serviceBankState.setImageDrawable(
                    context.getDrawable(
                        R.drawable.ic_payment_m_active
                    )
                )

                service.bankSuppended == true -> {
                    serviceBankState.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_payment_m_suspended
                        )
                    )
                }

                // Unlike the card branch, the disabled icon depends on bankActive being false. A
                // null bankActive that is not suspended falls through to else and hides the status
                // icon.
                service.bankActive == false -> serviceBankState.setImageDrawable(
                    context.getDrawable(
                        R.drawable.ic_payment_m_disabled
                    )
                )

                else -> {
                    serviceBankState.visibility = View.GONE
                }

            }
        }//hasBank

    } else {
        agreementLink = null
        infoLink.visibility = View.GONE
        infoAgreementDate.visibility = View.GONE
        serviceCardState.visibility = View.GONE
        serviceCardImg.visibility = View.GONE
        serviceBankState.visibility = View.GONE
        serviceBankImg.visibility = View.GONE
    }
}

}
