package com.quatavia.adapter.bookme

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.UpdateCardCheckoutInfo

/**
 * Shows the saved card (name, number, expiry) and takes the CVC; the subclass owns the card info
 * and hears of CVC edits through onCvcUpdate.
 */
abstract class BmCheckoutCardInfoHolder(view: View) : BaseViewHolder(view) {

    private val editCardName: EditText = view.findViewById(R.id.edit_card_name)
    private val editCardNumber: EditText = view.findViewById(R.id.edit_card_number)
    private val editExpiry: EditText = view.findViewById(R.id.edit_expiry)
    private val editCvc: EditText = view.findViewById(R.id.edit_cvc)

    private val cvcWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Only typing in the focused field is a user edit; update() leaves the model alone.
            if (editCvc.isFocused) {
                getInfo().cardCVC = editCvc.text.toString()
                onCvcUpdate()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    init {
        editCvc.addTextChangedListener(cvcWatcher)
    }

    abstract fun onCvcUpdate()
    abstract fun getInfo(): UpdateCardCheckoutInfo

    fun update(info: UpdateCardCheckoutInfo) {
        editCardName.updateText(info.cardName)
        editCardNumber.updateText(info.cardNumber)
        editExpiry.updateText(info.expiryString)
        editCvc.updateText(info.cardCVC)
    }
}
