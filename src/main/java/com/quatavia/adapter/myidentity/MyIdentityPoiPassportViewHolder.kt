/*
 * Read-only passport row: update shows the status, the passport number taken from description, the
 * country of issue, the formatted expiry date and the attachment. The label is fixed to the
 * passport string and the switch is hidden at construction.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.helpers.DateHelper
import com.quatavia.models.MyIdPoiPassport
import com.quatavia.singleton.maps.CountryMap
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdentityPoiPassportViewHolder(view: View): BasePoiDetailsItem(view) {
    private val txtPassportNumber = view.findViewById<TextView>(R.id.txt_passport_number)
    private val txtCountryOfIssue = view.findViewById<TextView>(R.id.txt_issue_county)
    private val txtExpiry = view.findViewById<TextView>(R.id.txt_expiry)

    private val viewStatus = view.findViewById<ViewProfileItemStatus>(R.id.view_status)

    private val viewAttachment = view.findViewById<ViewFileAttachmentDetails>(R.id.view_attachment)

    fun update(item: MyIdPoiPassport) {
        viewAttachment.showComment(item.attachment)

        viewStatus.setStatus(item.status)
        txtPassportNumber.text = item.description
        // countryOfIssue holds a key, the same one the edit row's spinner writes; CountryMap,
        // obtained for this view's context, turns it into the displayed text.
        txtCountryOfIssue.text = CountryMap.getInstance(txtCountryOfIssue.context).getStringKeyParam(item.countryOfIssue)
        txtExpiry.text = DateHelper.profileDateStringNullable(item.expiryDate)
    }

    init {
        viewStatus.setLabelTypeface()
        viewStatus.setLabel(R.string.poi_has_passport)
        viewStatus.hideSwitch()
        viewAttachment.setListener(attachmentListener)
    }
}
