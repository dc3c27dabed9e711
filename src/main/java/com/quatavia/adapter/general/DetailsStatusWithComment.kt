/*
 * Base holder for a read-only status row with an optional comment. The status switch is disabled
 * when the holder is built. update shows the comment only when the status is true or when the
 * caller forces it.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewProfileItemStatus

abstract class DetailsStatusWithComment(view: View) : BaseViewHolder(view) {
    protected val statusView: ViewProfileItemStatus = view.findViewById(R.id.status_view)
    private val txtComment: TextView = view.findViewById(R.id.txt_comment)

    init {
        statusView.disableSwitch()
    }

    fun setLabel(label: String) {
        statusView.setLabel(label)
    }

    fun setLabel(@StringRes labelRes: Int) {
        statusView.setLabel(labelRes)
    }

    //
    //  setStatus
    //
    fun update(status: Boolean?, comment: String, forceShowComment: Boolean = false) {
        statusView.setStatus(status)

        // A false or null status hides the comment unless forceShowComment is set; for example,
        // update(null, "x", true) still passes "x" to updateComment.
        if (status != true && !forceShowComment) {
            txtComment.visibility = View.GONE
        } else {
            updateComment(comment)
        }
    }

    fun updateComment(comment: String) {
        ViewsUtils.setTextOrHide(txtComment, comment)
    }
}
