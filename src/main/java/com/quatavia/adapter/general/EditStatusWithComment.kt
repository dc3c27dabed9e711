/*
 * Base holder for an editable status switch with a comment field. update pushes a status DataField
 * and a comment DataField into the views. User input comes back through onStatusChange and
 * onTextChanged.
 */
package com.quatavia.adapter.general

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.annotation.StringRes

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.utils.validators.DataField
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewProfileItemStatus

abstract class EditStatusWithComment(view: View) : BaseViewHolder(view) {
    private val statusView: ViewProfileItemStatus = view.findViewById(R.id.status_view)
    private val editComment: EditTextWithRequiredState = view.findViewById(R.id.edit_comment)

    fun setLabel(label: String) {
        statusView.setLabel(label)
    }

    fun setLabel(@StringRes labelRes: Int) {
        statusView.setLabel(labelRes)
    }

    //
    //  setStatus
    //
    fun update(status: DataField<Boolean?>, comment: DataField<String>) {
        statusView.setStatusAndUpdateState(status.value, status.isInvalid)
        // With the default flag, a null or false status hides the comment field. Setting
        // showCommentOnlyOnEnable to false always shows it and refreshes its text and state.
        if (showCommentOnlyOnEnable && status.value != true) {
            editComment.visibility = View.GONE
        } else {
            editComment.updateTextAndStatus(comment)
            editComment.visibility = View.VISIBLE
        }
    }

    //
    //  Listeners
    //
    private val statusListener = View.OnClickListener {
        val checkStatus = statusView.isChecked
        onStatusChange(checkStatus)
    }

    abstract fun onStatusChange(checked: Boolean)

    private val textChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only edits made while the field has focus are forwarded, so text that update sets
            // while the field is unfocused does not reach onTextChanged.
            if (editComment.isFocused) {
                onTextChanged(editComment.text.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    }

    var showCommentOnlyOnEnable: Boolean = true

    /**
     * This block must stay below the listener properties. Kotlin runs initializers in declaration
     * order, so placing it earlier would attach listeners that are still null.
     */
    init {
        statusView.setSwitchClickListener(statusListener)

        editComment.addTextChangedListener(textChangeWatcher)
    }

    fun setHint(label: String) {
        editComment.hint = label
    }

    fun setHint(@StringRes labelRes: Int) = editComment.setHint(labelRes)

    abstract fun onTextChanged(newText: String)

}
