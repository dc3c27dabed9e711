/*
 * Renders a checkout header from a BmWholeSubsidyInfo. update picks one of two subsidy breakdowns
 * from subsidy.isCcs, then fills the outstanding balance, transaction fee, fee payable, total fee
 * and amount. The two private helpers are called only from update, and each hides its rows when
 * its amount is not positive. All views are looked up once in the constructor, so the bound layout
 * must contain every id used here, with group_ccs and group_ccb as ConstraintLayout groups.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.BmWholeSubsidyInfo
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.toMoneyString
import com.quatavia.utils.toMoneyStringWithDollar

abstract class BmCheckoutHeaderHolder(view: View) : BaseViewHolder(view) {
    private val txtAmount: TextView = view.findViewById(R.id.txt_amount)
    private val txtTotalFee: TextView = view.findViewById(R.id.txt_total_fee)
    private val labelOutstandingBalance: TextView = view.findViewById(R.id.label_outstanding_balance)
    private val txtOutstandingBalance: TextView = view.findViewById(R.id.txt_outstanding_balance)

    private val txtCCS: TextView = view.findViewById(R.id.txt_ccs)
    private val txtACCS: TextView = view.findViewById(R.id.txt_accs)

    private val txtCCB: TextView = view.findViewById(R.id.txt_ccb)
    private val txtCCR: TextView = view.findViewById(R.id.txt_ccr)
    private val txtJET: TextView = view.findViewById(R.id.txt_jet)
    private val txtTransactionFee: TextView = view.findViewById(R.id.txt_transaction_fee)

    /**
     * update sets these two subsidy groups as a pair, so just one breakdown is visible. Only the
     * visible branch's texts are rewritten.
     */
    private val goupCCS: Group = view.findViewById(R.id.group_ccs)
    private val goupCCB: Group = view.findViewById(R.id.group_ccb)
    private val groupTransactionFee: Group = view.findViewById(R.id.group_transaction_fee)

    private val txtFeePayable: TextView = view.findViewById(R.id.txt_fee_payable)

    fun update(wholeSubsidyInfo: BmWholeSubsidyInfo) {
        // The isCcs case fills accs and ccs; otherwise ccb, ccr and jet are filled, each through
        // the same template_excluded_money string.
        if (wholeSubsidyInfo.subsidy.isCcs) {
            txtACCS.text = txtACCS.context.getString(R.string.template_excluded_money, wholeSubsidyInfo.subsidy.accs)
            txtCCS.text = txtCCS.context.getString(R.string.template_excluded_money, wholeSubsidyInfo.subsidy.ccs)
            goupCCS.visibility = View.VISIBLE
            goupCCB.visibility = View.GONE
        } else {
            txtCCB.text = txtCCB.context.getString(R.string.template_excluded_money, wholeSubsidyInfo.subsidy.ccb)
            txtCCR.text = txtCCR.context.getString(R.string.template_excluded_money, wholeSubsidyInfo.subsidy.ccr)
            txtJET.text = txtJET.context.getString(R.string.template_excluded_money, wholeSubsidyInfo.subsidy.jet)
            goupCCB.visibility = View.VISIBLE
            goupCCS.visibility = View.GONE
        }

        updateOutstandingBalance(wholeSubsidyInfo.outstandingBalance)
        updateTransactionFee(wholeSubsidyInfo.subsidy.transactionFee)
        // wholeSum is shown twice: with a dollar sign in the payable field and as a plain money
        // string in the amount field.
        txtFeePayable.text = wholeSubsidyInfo.wholeSum.toMoneyStringWithDollar()
        txtTotalFee.text = wholeSubsidyInfo.subsidy.fee.toMoneyStringWithDollar()
        txtAmount.text = wholeSubsidyInfo.wholeSum.toMoneyString()
    }

    private fun updateTransactionFee(fee: Double) {
        // A fee of 0.0 or less hides the whole group without clearing its old text. For example,
        // 2.5 is formatted with a dollar sign and the group is shown.
        if (fee > 0) {
            txtTransactionFee.text = fee.toMoneyStringWithDollar()
            groupTransactionFee.visibility = View.VISIBLE
        } else
            groupTransactionFee.visibility = View.GONE
    }

    private fun updateOutstandingBalance(fee: Double) {
        // This follows the same rule as the transaction fee, but the label and value are shown or
        // hidden one by one through ViewsUtils rather than through a Group.
        if (fee > 0) {
            txtOutstandingBalance.text = fee.toMoneyStringWithDollar()
            ViewsUtils.showViews(labelOutstandingBalance, txtOutstandingBalance)
        } else
            ViewsUtils.hideViews(labelOutstandingBalance, txtOutstandingBalance)
    }
}
