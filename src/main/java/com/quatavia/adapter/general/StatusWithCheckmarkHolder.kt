/*
 * Wraps a status view with a checkmark so list rows can set its checked state and label from a
 * resource id, a string or a SingleLineLabel.
 */
package com.quatavia.adapter.general

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.ViewsUtils.Companion.setTextFromResourceOrString
import com.quatavia.views.ViewStatusWithCheckmarkBase

abstract class StatusWithCheckmarkHolder(view: View) : BaseViewHolder(view) {
    private val statusView: ViewStatusWithCheckmarkBase = view.findViewById(R.id.status_view_with_check_mark)

    /**
     * A null status is shown as false, so it renders the same as an explicit false.
     */
    fun updateStatus(status: Boolean?) {
        statusView.setStatus(status ?: false)
    }

    fun updateTitle(resId: Int) {
        statusView.setLabel(resId)
    }

    fun updateTitle(title: String) {
        statusView.setLabel(title)
    }

    fun updateTitle(titleInfo: SingleLineLabel) {
        // Skipped when the status view has no description text view; otherwise the label's
        // resource or string is applied to it.
        statusView.txtDescription?.let { setTextFromResourceOrString(it, titleInfo.titleRes, titleInfo.title) }
    }
}
