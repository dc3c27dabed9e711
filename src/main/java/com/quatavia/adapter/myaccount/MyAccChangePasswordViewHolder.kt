/*
 * Binds a password-change section whose state lives in a `MyAccChangePasswordInfo` supplied by the
 * subclass. The section switch flips `info.status`, which shows the three password fields filled
 * from `info` or hides them. One text watcher serves all three fields and copies edits back into
 * `info`. After `enableDetailsMode`, the switch and fields stay hidden and `update` does nothing.
 */
package com.quatavia.adapter.myaccount

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.Group

import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.ColorHelper
import com.quatavia.models.MyAccChangePasswordInfo
import com.quatavia.views.ViewProfileItemStatus

abstract class MyAccChangePasswordViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Reads `info` only when clicked; it copies the switch state into `status` and then shows or
     * hides the fields to match.
     */
    private val switchClickListener = View.OnClickListener {
        info.status = switchSectionTitle.isChecked
        updateItems(info)
    }

    abstract val info: MyAccChangePasswordInfo
    val switchSectionTitle = view.findViewById<ViewProfileItemStatus>(R.id.switch_section_title)
    private val editCurrentPassword = view.findViewById<EditText>(R.id.edit_current_password)
    private val editNewPassword = view.findViewById<EditText>(R.id.edit_new_password)
    private val editConfirmPassword = view.findViewById<EditText>(R.id.edit_confirm_password)
    private val editGroup = view.findViewById<Group>(R.id.group_edit_fields)
    var isDetails = false

    /**
     * Because one watcher serves all three fields, it picks the target by focus. A text change in
     * a field without focus is not copied into `info`.
     */
    private val textChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val info = info
            if (editCurrentPassword.isFocused) {
                info.current = editCurrentPassword.text.toString()
            } else if (editNewPassword.isFocused) {
                info.new = editNewPassword.text.toString()
            } else if (editConfirmPassword.isFocused) {
                info.confirm = editConfirmPassword.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    init {
        switchSectionTitle.setLabelTypeface(ColorHelper.getPrimaryHh(view.context))
        switchSectionTitle.setSwitchClickListener(switchClickListener)
        switchSectionTitle.setLabel(R.string.profile_my_acc_password)

        editCurrentPassword.addTextChangedListener(textChangeWatcher)
        editNewPassword.addTextChangedListener(textChangeWatcher)
        editConfirmPassword.addTextChangedListener(textChangeWatcher)
    }

    fun enableDetailsMode() {
        isDetails = true
        switchSectionTitle.hideSwitch()
        hideEditGroup()
    }

    override fun update(position: Int) {
        update(info)
    }

    fun update(info: MyAccChangePasswordInfo) {
        // In details mode the switch and fields are left as `enableDetailsMode` set them.
        if (isDetails) return

        switchSectionTitle.setStatus(info.status)
        updateItems(info)
    }

    /**
     * When `status` is off, the fields are only hidden. The typed values stay in `info` and return
     * when the section is shown again.
     */
    private fun updateItems(info: MyAccChangePasswordInfo) {
        if (info.status) {
            editCurrentPassword.updateText(info.current)
            editNewPassword.updateText(info.new)
            editConfirmPassword.updateText(info.confirm)
            showEditGroup()
        } else {
            hideEditGroup()
        }
    }

    fun hideEditGroup() {
        editGroup.visibility = View.GONE
    }

    fun showEditGroup() {
        editGroup.visibility = View.VISIBLE
    }
}
