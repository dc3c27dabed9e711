/*
 * Base holder for child header rows: update shows the given name in the title view and hides that
 * view completely when the name is blank.
 */
package com.quatavia.adapter.login

import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.base.BaseViewHolder

abstract class BaseChildHeaderHolder(view: View) : BaseViewHolder(view) {
    private val txtChildName = view.findViewById<TextView>(R.id.txt_title)

    fun update(childName: String) {
        if (childName.isNotBlank()) {
            txtChildName.text = childName
            txtChildName.visibility = View.VISIBLE
        } else {
            txtChildName.visibility = View.GONE
        }
    }
}
