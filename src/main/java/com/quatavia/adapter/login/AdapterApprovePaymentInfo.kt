/*
 * Shows payment details awaiting approval, grouped by service: each key of itemsMap becomes a
 * section titled with the service name, and its entries are shown as bank-account or credit-card
 * rows chosen by their runtime class. rebuildSectionIndexes maps itemsMap into the inherited
 * sectionMap and sets itemsSize; it runs from init, and from updateData before the full refresh.
 * ServiceIndex supplies the per-position view type that onCreateViewHolder switches on. The rows
 * are read-only: their status switches are disabled and held on.
 */
package com.quatavia.adapter.login

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.ApproveInfoBankAcc
import com.quatavia.models.ApproveInfoCard
import com.quatavia.models.ApprovePaymentInfo
import com.quatavia.views.ViewProfileItemStatus

import java.util.HashMap

class AdapterApprovePaymentInfo(var itemsMap: HashMap<String, List<ApprovePaymentInfo>>)
    : BaseMultiSectionAdapterWithoutParams() {

    /**
     * The header id 1 matches the titleItemType that ServiceIndex passes for its title; the two
     * item ids are returned by ServiceIndex.getTypeForPosition.
     */
    companion object {
        const val TYPE_SERVICE_HEADER = 1
        const val TYPE_BANK_ACCOUNT = 2
        const val TYPE_CREDIT_CARD = 3
    }

    init {
        rebuildSectionIndexes()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: HashMap<String, List<ApprovePaymentInfo>>) {
        itemsMap = newData
        rebuildSectionIndexes()
        notifyDataSetChanged()
    }

    /**
     * Collects ids across all services and drops repeats, keeping first-seen order; for example,
     * lists with ids [4, 9] and [9, 2] give [4, 9, 2] when visited in that order.
     */
    fun getIdsList(): List<Long> = itemsMap.values.flatten().map { it.id }.distinct().toList()

    /**
     * Sections follow HashMap iteration order, which is not insertion order, so the order of
     * services on screen need not match how the map was filled; the ?: fallback turns a missing
     * list into an empty section.
     */
    fun rebuildSectionIndexes() {
        val mainIndex = SectionIndex(0)
        for(key in itemsMap.keys) {
            val index = ServiceIndex(key)
            updateIndexes(mainIndex, index, itemsMap[key] ?: listOf())
        }
        itemsSize = mainIndex.value()
    }

    class ServiceIndex(serviceName: String): SectionIndex(titleItemType = 1, titleString = serviceName) {
        /**
         * Picks the row type from the item's class. A non-null item of any other class yields null
         * without consulting the base, while positions with no item are left to the base
         * implementation.
         */
        override fun getTypeForPosition(position: Int): Int? {
            getItem(position)?.let {
                return when(it) {
                    is ApproveInfoBankAcc -> TYPE_BANK_ACCOUNT
                    is ApproveInfoCard -> TYPE_CREDIT_CARD
                    else -> null
                }
            }
            return super.getTypeForPosition(position)
        }
    }

    /**
     * Returns the count computed by rebuildSectionIndexes, so it stays stale after itemsMap
     * changes until that method runs again.
     */
    override fun getItemCount(): Int {
        return itemsSize
    }

    inner class HeaderHolder(itemView: View) : ServiceHeaderHolderExtended(itemView) {

        init {
            setupPaymentInfo()
        }

        override fun update(position: Int) {
            val str = (sectionMap[position] as SectionIndex?)?.titleString ?: ""
            updateProfileInfo(str)
        }
    }

    inner class BankInfoHolder(itemView: View) : BaseViewHolder(itemView) {
        private val statusView = itemView.findViewById<ViewProfileItemStatus>(R.id.status_bank_account)
        private val txtBranchNumber = itemView.findViewById<TextView>(R.id.txt_branch_number)
        private val txtAccountName = itemView.findViewById<TextView>(R.id.txt_bank_account_name)
        private val txtAccountNumber = itemView.findViewById<TextView>(R.id.txt_account_number)

        init {
            // The switch is locked in the on state and the label is set once per holder, not on
            // each bind.
            statusView.disableSwitch()
            statusView.setStatus(true)
            statusView.setLabel(R.string.bank_acc_info)
        }

        override fun update(position: Int) {
            // An item that is not an ApproveInfoBankAcc makes update return early, leaving the
            // row's previous text in place.
            val item = (sectionMap[position] as SectionIndex?)?.getItem(position) as? ApproveInfoBankAcc ?: return
            txtBranchNumber.text = item.branchNumber()
            txtAccountName.text = item.accountName
            txtAccountNumber.text = item.accountNumberMasked

            // These formatted strings replace the plain values set just above, so each field ends
            // up showing its localized label template with the value inserted.
            txtBranchNumber.text = txtBranchNumber.context.getString(R.string.login_approval_branch_number, item.branchNumber())
            txtAccountName.text = txtAccountName.context.getString(R.string.login_approval_bank_acc_name, item.accountName)
            txtAccountNumber.text = txtAccountNumber.context.getString(R.string.login_approval_bank_acc_number, item.accountNumberMasked)
        }
    }

    inner class CreditCardInfoHolder(itemView: View) : BaseViewHolder(itemView) {
        private val statusView = itemView.findViewById<ViewProfileItemStatus>(R.id.status_credit_card)
        private val txtCardName = itemView.findViewById<TextView>(R.id.txt_card_name)
        private val txtCardNumber = itemView.findViewById<TextView>(R.id.txt_card_number)
        private val txtExpiry = itemView.findViewById<TextView>(R.id.txt_card_expiry)

        init {
            // Like bank rows, card rows are display-only, with the switch disabled and fixed on.
            statusView.disableSwitch()
            statusView.setStatus(true)
            statusView.setLabel(R.string.credit_card_info)
        }

        override fun update(position: Int) {
            // An item that is not an ApproveInfoCard makes update return early, leaving the row's
            // previous text in place.
            val item = (sectionMap[position] as SectionIndex?)?.getItem(position) as? ApproveInfoCard ?: return
            txtCardName.text = txtCardName.context.getString(R.string.login_approval_cc_name, item.cardName)
            txtCardNumber.text = txtCardName.context.getString(R.string.login_approval_cc_number, item.cardNumberMasked)
            txtExpiry.text = txtCardName.context.getString(R.string.login_approval_cc_expiry, item.expiryString())
        }
    }

    override fun getDefaultItemType(position: Int): Int {
        return super.getDefaultItemType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType values come from ServiceIndex and the title's type id; any other id is
        // passed to the base adapter.
        return when (viewType) {
            TYPE_SERVICE_HEADER -> HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_approve_service_info_header_cwa, parent, false))
            TYPE_CREDIT_CARD -> CreditCardInfoHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_approve_payment_info_card, parent, false))
            TYPE_BANK_ACCOUNT -> BankInfoHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_approve_payment_info_bank_account, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
