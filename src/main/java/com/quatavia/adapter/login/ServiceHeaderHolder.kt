/*
 * Sets the approval header label to a resource string formatted with one service name or a
 * comma-joined set of names. Both updateCwa overloads format the string first and then pass it to
 * buildServiceNameSpannable. The companion phrase constants are read by
 * ServiceHeaderHolderExtended.
 */
package com.quatavia.adapter.login

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.SpanRange
import com.quatavia.utils.SpanUtil

abstract class ServiceHeaderHolder(
    view: View
) : BaseViewHolder(view) {

    private val txtLabel: TextView = view.findViewById(R.id.txt_approve_label)

    fun updateCwa(serviceName: String) {
        val msg = txtLabel.context.getString(R.string.login_approval_label_cwa, serviceName)
        txtLabel.text = buildServiceNameSpannable(msg, serviceName)
    }

    fun updateCwa(servicesSet: Set<String>) {

        // Names are joined with a comma and a space, so "A" and "B" give "A, B", and an empty set
        // gives an empty string.
        val names = servicesSet.joinToString(", ")
        val msg = txtLabel.context.getString(R.string.login_approval_label_cwa_multiple, names)

        txtLabel.text = buildServiceNameSpannable(msg, names)
    }

    fun buildServiceNameSpannable(text: String, serviceText: String): SpannableString {
        val spannable = SpannableString(text)

        // The single range starts at index 0 and runs for serviceText.length characters, so it
        // covers the names only when the formatted message begins with them; for "A, B" it spans 0
        // to 4.
        val toSpan = listOf(
            SpanRange(0, serviceText.length),
        )

        SpanUtil.applyHeavySpans(
            spannable,
            toSpan,
            txtLabel.context,
        )

        return spannable
    }

    companion object {
        const val BOLD_PART_DONT_WANT = "don’t"
        const val BOLD_PART_LENGTH_DONT_WANT = 5

        const val BOLD_PART_UNTICK = "un-tick"
        const val BOLD_PART_LENGTH_UNTICK = 7
    }
}
