/*
 * Fills a health service card with a section title and doctor label taken from the service type,
 * then rows for service name, doctor name, address, phone and email. Each value goes to
 * ViewsUtils.setTextOrHide with its own label.
 */
package com.quatavia.adapter.my_health

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.CiHealthServiceModel
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.HealthServiceMap
import com.quatavia.utils.ViewsUtils

abstract class MhServiceDetailsViewHolder(view: View) : BaseViewHolder(view) {
    private val labelSection: TextView = view.findViewById(R.id.label_section_title)
    private val labelServiceName: TextView = view.findViewById(R.id.label_service_name)
    private val txtServiceName: TextView = view.findViewById(R.id.txt_service_name)
    private val labelDocName: TextView = view.findViewById(R.id.label_doctor_name)
    private val txtDocName: TextView = view.findViewById(R.id.txt_doctor_name)
    private val labelAddress: TextView = view.findViewById(R.id.label_address)
    private val txtAddress: TextView = view.findViewById(R.id.txt_address)
    private val labelPhone: TextView = view.findViewById(R.id.label_doctor_phone)
    private val txtPhone: TextView = view.findViewById(R.id.txt_doctor_phone)
    private val labelEmail: TextView = view.findViewById(R.id.label_doctor_email)
    private val txtEmail: TextView = view.findViewById(R.id.txt_doctor_email)
    /**
     * Looked up once per holder; update uses it only to turn info.type into label text.
     */
    private val healthServiceMap: ConstantMap = HealthServiceMap.getInstance(view.context)

    fun update(info: CiHealthServiceModel) {
        // Unlike the other maps in this package, the second argument here is an empty string, not
        // the key itself.
        labelSection.text = healthServiceMap.getStringKeyParam(info.type, "")
        // The doctor label gets the same text as the section title before it is passed to
        // setTextOrHide for the doctor name row.
        labelDocName.text = healthServiceMap.getStringKeyParam(info.type, "")
        ViewsUtils.setTextOrHide(txtServiceName, labelServiceName, info.serviceName)
        ViewsUtils.setTextOrHide(txtDocName, labelDocName, info.displayName)
        // The model builds the address and needs a Context for that, taken from the address view.
        ViewsUtils.setTextOrHide(txtAddress, labelAddress, info.getDisplayAddress(txtAddress.context))
        ViewsUtils.setTextOrHide(txtPhone, labelPhone, info.phoneNumber)
        ViewsUtils.setTextOrHide(txtEmail, labelEmail, info.email)
    }
}
