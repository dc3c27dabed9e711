/*
 * Adds profile-info and payment-info variants to the approval header. The setup methods choose
 * which of the description and info labels stay visible. The updateProfileInfo overloads format a
 * profile-info resource and reuse the parent's buildServiceNameSpannable. The description gets
 * heavy spans over two phrases that are located with the parent's constants.
 */
package com.quatavia.adapter.login

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.models.SpanRange
import com.quatavia.utils.SpanUtil

abstract class ServiceHeaderHolderExtended(
    view: View
): ServiceHeaderHolder(view) {

    /**
     * Looks up the same view id as the parent's label, because the parent's field is private.
     */
    private val txtLabel = view.findViewById<TextView>(R.id.txt_approve_label)
    private val txtLabelDescription = view.findViewById<TextView>(R.id.txt_approve_label_description)
    private val txtLabelInfo = view.findViewById<TextView>(R.id.label_info)

    fun setupProfileInfo() {
        val context = txtLabelDescription.context
        val msg = context.getString(R.string.login_approval_label_profile_info_description)

        txtLabelDescription.text = buildProfileSpannable(msg)

        txtLabelInfo.visibility = View.GONE
    }

    fun setupPaymentInfo() {
        txtLabelDescription.visibility = View.GONE
        txtLabelInfo.setText(R.string.login_approval_info_items_updated)
    }

    fun updateProfileInfo(serviceName: String) {
        val context = txtLabel.context
        val msg = context.getString(R.string.login_approval_label_profile_info, serviceName)

        txtLabel.text = buildServiceNameSpannable(msg, serviceName)
    }

    fun updateProfileInfo(servicesSet: Set<String>) {
        // A one-element set goes to the single-name overload and so uses the singular resource; an
        // empty set falls through and formats an empty name list.
        if (servicesSet.size == 1) {
            updateProfileInfo(servicesSet.first())
            return
        }
        val names = servicesSet.joinToString(", ")
        val msg = txtLabel.context.getString(
            R.string.login_approval_label_profile_info_multiple,
            names,
        )

        txtLabel.text = buildServiceNameSpannable(msg, names)
    }

    private fun buildProfileSpannable(msg: String): SpannableString {
        val spannable = SpannableString(msg)


        // Only the first occurrence of each phrase is found. The lengths 7 and 5 match "un-tick"
        // and "don’t", which is spelled with the typographic apostrophe. A missing phrase makes
        // indexOf return -1, which gives a range of -1 to 6 or -1 to 4.
        var firstBoldStart = msg.indexOf(BOLD_PART_UNTICK)
        var firstBoldEnd = firstBoldStart + BOLD_PART_LENGTH_UNTICK
        var secondBoldStart = msg.indexOf(BOLD_PART_DONT_WANT)
        var secondBoldEnd = secondBoldStart + BOLD_PART_LENGTH_DONT_WANT

        val toSpan = listOf(
            SpanRange(firstBoldStart, firstBoldEnd),
            SpanRange(secondBoldStart, secondBoldEnd),
        )

        SpanUtil.applyHeavySpans(
            spannable,
            toSpan,
            txtLabel.context,
        )
        return spannable
    }
}
