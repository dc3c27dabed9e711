/*
 * Shows a service name as a section title; the caller passes the text straight to update.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder

abstract class BmConfirmServiceTitleHolder(view: View) : BaseViewHolder(view) {
    private val txtServiceName: TextView = view.findViewById(R.id.txt_service_name)

    fun update(serviceName: String) {
        txtServiceName.text = serviceName
    }
}
