/*
 * Lets the user choose between paying the whole sum and paying a typed portion. The state lives in
 * the paymentInfo object that the subclass supplies. The two choice buttons flip its isWholeSum
 * flag and re-render through update, while typing writes the parsed amount to portion and calls
 * onPaymentInfoChanged. update shows both groups, marks the selected button and switches between
 * the fixed payable text and the input layout.
 */
package com.quatavia.adapter.bookme

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group

import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.UpdatePaymentCheckoutInfo
import com.quatavia.utils.MoneyTextWatcher
import com.quatavia.utils.StringUtilsHH
import com.quatavia.utils.toMoneyString
import com.quatavia.utils.toMoneyStringWithDollar

abstract class BmCheckoutPaymentHolder(view: View) : BaseViewHolder(view) {

    private val txtFeePayable: TextView = view.findViewById(R.id.txt_fee_payable)
    private val editInput: EditText = view.findViewById(R.id.edit_input)
    private val viewInput: View = view.findViewById(R.id.layout_price_input)

    private val btnFeePayable: ImageButton = view.findViewById(R.id.img_fee_payable)
    private val btnFeePortion: ImageButton = view.findViewById(R.id.img_portion_of_fee)
    private val btnFeePortionHelp: ImageButton = view.findViewById(R.id.btn_portion_help)

    private val groupFeePortion: Group = view.findViewById(R.id.group_fee_portion)
    private val groupFeePayable: Group = view.findViewById(R.id.group_fee_payable)

    /**
     * Typed text is copied into paymentInfo.portion only while the field has focus, so text set
     * while the field is unfocused is not written back. If paymentInfo is null, the assignment is
     * skipped but onPaymentInfoChanged still runs.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (editInput.isFocused) {
                paymentInfo?.portion = StringUtilsHH.getMoneyDouble(editInput.text.toString())
                onPaymentInfoChanged()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so textWatcher, declared
     * above, is already set when it is registered here.
     */
    init {
        editInput.addTextChangedListener(textWatcher)
        editInput.addTextChangedListener(MoneyTextWatcher(editInput))

        // Each button changes the flag only when it differs, so tapping the option that is already
        // selected does nothing. A null paymentInfo also makes the tap a no-op.
        btnFeePayable.setOnClickListener {
            val paymentInfo = paymentInfo ?: return@setOnClickListener
            if (!paymentInfo.isWholeSum) {
                paymentInfo.isWholeSum = true
                update(paymentInfo)
            }
        }
        btnFeePortion.setOnClickListener {
            val paymentInfo = paymentInfo ?: return@setOnClickListener
            if (paymentInfo.isWholeSum) {
                paymentInfo.isWholeSum = false
                update(paymentInfo)
            }
        }
        // Shows the string from getMinPaymentInfoString in a long toast.
        btnFeePortionHelp.setOnClickListener {
            val paymentInfo = paymentInfo ?: return@setOnClickListener
            Toast.makeText(btnFeePortionHelp.context, paymentInfo.getMinPaymentInfoString(btnFeePortionHelp.context), Toast.LENGTH_LONG).show()
        }
    }


    abstract fun onPaymentInfoChanged()
    /**
     * This is read afresh on every click and keystroke rather than cached, so it should return the
     * info of the item currently bound.
     */
    abstract val paymentInfo: UpdatePaymentCheckoutInfo?


    fun update(info: UpdatePaymentCheckoutInfo) {
        groupFeePayable.visibility = View.VISIBLE
        groupFeePortion.visibility = View.VISIBLE
        // The two buttons always carry opposite selection states. For example, isWholeSum true
        // selects btnFeePayable and shows sumSubsidy.wholeSum, while false shows the input
        // prefilled with portion.
        btnFeePayable.isSelected = info.isWholeSum
        btnFeePortion.isSelected = !info.isWholeSum
        if (info.isWholeSum) {
            txtFeePayable.text = info.sumSubsidy.wholeSum.toMoneyStringWithDollar()
            showWholeSum()
        } else {
            editInput.updateText(info.portion.toMoneyString())
            showInputSum()
        }
    }

    /**
     * showWholeSum and showInputSum are mutually exclusive: one of the payable text and the input
     * layout is visible, and the other is GONE.
     */
    fun showWholeSum() {
        txtFeePayable.visibility = View.VISIBLE
        viewInput.visibility = View.GONE
    }

    fun showInputSum() {
        txtFeePayable.visibility = View.GONE
        viewInput.visibility = View.VISIBLE
    }

}
