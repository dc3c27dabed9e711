/*
 * Base holder for an iPay section with a title switch, a payment-method label, an agreement row
 * and card and bank info groups. Subclasses expose the info to show and handle taps on the
 * agreement name. init builds the agreement label once, so the label's clickable part stays fixed
 * for the holder's lifetime.
 */
package com.quatavia.adapter.myaccount

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.IPayInfo
import com.quatavia.views.ViewProfileItemStatus
import me.saket.bettermovementmethod.BetterLinkMovementMethod

abstract class MyAccountIPayViewHolder(
	view: View,
	val context: Context
) : BaseViewHolder(view) {

	protected val switchSectionTitle = view.findViewById<ViewProfileItemStatus>(R.id.switch_section_title)

	protected val paymentMethodsLabel = view.findViewById<View>(R.id.label_payment_method)

	protected val agreementLabel = view.findViewById<TextView>(R.id.ipay_agreement_label)
	protected val agreementCheckBox = view.findViewById<ImageButton>(R.id.ipay_checkbox)
	protected val agreementGroup = view.findViewById<Group>(R.id.ipay_agreement_group)

	protected val cardInfoGroup = view.findViewById<Group>(R.id.ipay_card_info_group)
	protected val bankInfoGroup = view.findViewById<Group>(R.id.ipay_bank_acc_info_group)

	init {
		initAgreementLabel()
	}

	/**
	 * No-op by default; subclasses override it to react to the title switch.
	 */
	open fun onTitleSwitchClicked() { }

	/**
	 * Inserts the agreement name into the label string, prefixes six spaces, and then finds the
	 * name in the padded text so that only that part is clickable and accent-coloured. For
	 * example, a name at index 10 of the formatted label gets a span from 16 to 16 plus the name's
	 * length. indexOf matches the first occurrence only.
	 */
	private fun initAgreementLabel() {
		agreementLabel.text =
			context.getString(
				R.string.profile_my_acc_i_pay_agreement_label,
				context.getString(R.string.profile_my_acc_i_pay_agreement_name)
			)

		// Routes taps on the TextView to its ClickableSpan; without a movement method, onClick
		// would not fire.
		agreementLabel.movementMethod = BetterLinkMovementMethod.getInstance()

		val spannableText = SpannableString("      ${agreementLabel.text}")
		val clickableSpan = object : ClickableSpan() {
			override fun onClick(widget: View) {
				onIpayAgreementClicked()
			}

			override fun updateDrawState(ds: TextPaint) {
				// Removes the default link underline, so the accent colour alone marks the
				// clickable name.
				ds.isUnderlineText = false
			}
		}

		val agreementText = context.getString(R.string.profile_my_acc_i_pay_agreement_name)
		val agreementTextStartIndex: Int = spannableText.indexOf(agreementText)
		val agreementTextEndIndex: Int = agreementTextStartIndex + agreementText.length

		spannableText.setSpan(
			clickableSpan,
			agreementTextStartIndex,
			agreementTextEndIndex,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		spannableText.setSpan(
			ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccentHH)),
			agreementTextStartIndex,
			agreementTextEndIndex,
			0
		)

		agreementLabel.text = spannableText
	}

	abstract val info: IPayInfo

	abstract fun onIpayAgreementClicked()
}
