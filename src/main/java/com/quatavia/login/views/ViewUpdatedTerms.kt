package com.quatavia.login.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.quatavia.R
import com.quatavia.databinding.ViewForAcceptUpdatedTermsBinding

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Shows an updated legal text with an agree checkbox and an accept button. legalType picks the
 * wording; legalString is not read here.
 */
class ViewUpdatedTerms(legalType: String, legalString: String?, listener: AcceptTermsListener?, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var isAgree = false
    private val binding = ViewForAcceptUpdatedTermsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btnAccept.setOnClickListener {
            // Accept taps are ignored until the checkbox has been ticked, and nothing happens when
            // the listener is null.
            if (isAgree) {
                listener?.onAcceptTerms()
            }
        }

        binding.checkboxTou.setOnClickListener {
            // Flips local state on each click rather than reading the checkbox, so state and label
            // stay paired only while clicks are the sole way to change it.
            isAgree = !isAgree
            binding.txtLabelContinue.text = if (isAgree) context.getString(R.string.login_continue)
            else context.getString(R.string.login_accept_to_continue)
        }

        configureTouLabel(context, legalType, listener)
    }

    /*
     * Configure the TermsOfUse text in the relevant view to show either a "Terms of use" or a
     * Privacy Policy link in the text, depending on the legal type.
     * The linked text is highlighted in the accent colour, is not underlined, and clicking it
     * asks the listener to show the terms.
     */
    private fun configureTouLabel(context: Context, legalType: String, listener: AcceptTermsListener?) {
        // A movement method is needed for the ClickableSpan below to receive taps.
        binding.txtTou.movementMethod = BetterLinkMovementMethod.getInstance()
        val label: String
        val textRes: Int
        // Case-sensitive exact match; any other value, including an empty string, shows the terms
        // of use.
        if (legalType == "PRIVACY") {
            label = context.getString(R.string.login_privacy_policy)
            textRes = R.string.login_updated_pp_full
        } else {
            label = context.getString(R.string.login_terms_of_use)
            textRes = R.string.login_updated_terms_full
        }

        // getText keeps any styling defined in the string resource.
        val touText = SpannableString(context.getText(textRes))

        val touClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onShowTerms()
            }

            // super is not called, so the link keeps the normal text colour; the accent colour
            // comes from the ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // Colour the linked text so it is clear that it's a link
        val accentColor = ContextCompat.getColor(context, R.color.colorAccountsBlue)

        // Only the first occurrence of the label is linked. For example, a 12-character label
        // found at index 20 spans 20 to 32, end exclusive.
        val startLink = touText.indexOf(label)
        val endLink = startLink + label.length
        touText.setSpan(touClickSpan, startLink, endLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        touText.setSpan(ForegroundColorSpan(accentColor), startLink, endLink, 0)

        binding.txtTou.text = touText
    }

    interface AcceptTermsListener {
        fun onAcceptTerms()
        fun onShowTerms()
    }
}
