/*
 * Binds an editable login form in which only the email can change. The username field is disabled
 * and made unfocusable, so it only displays info.login. One TextWatcher copies the email field's
 * text back into info, but only while that field has focus. update(position) ignores the position
 * and fills both fields from the abstract info.
 */
package com.quatavia.adapter.myaccount

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyAccLoginInfo

abstract class MyAccLoginEditViewHolder(view: View): BaseViewHolder(view) {
    private val editUsername = view.findViewById<EditText>(R.id.edit_username)
    private val editEmail = view.findViewById<EditText>(R.id.edit_email)

    private val textChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // info is read again on every change, so the edit goes into whatever object the
            // subclass returns at that moment.
            val info = this@MyAccLoginEditViewHolder.info
            // The focus check means text set while the field lacks focus does not alter
            // info.email.
            if (editEmail.isFocused) {
                info.email = editEmail.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    init {
        // Disabling and removing focus keeps the username from ever being edited or reaching the
        // watcher.
        editUsername.isEnabled = false
        editUsername.isFocusable = false
        
        editEmail.addTextChangedListener(textChangeWatcher)
    }

    override fun update(position: Int) {
        update(info)
    }

    fun update(info: MyAccLoginInfo) {
        editUsername.updateText(info.login)
        editEmail.updateText(info.email)
    }

    abstract val info: MyAccLoginInfo

}
