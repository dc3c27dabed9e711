/*
 * Shows one driver licence entry read-only: the licence number, the issuing state, the status
 * label and the attachment, whose clicks go to the inherited attachmentListener.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.models.MyIdPoiDriverLicence
import com.quatavia.singleton.maps.StateMap
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdentityDriverLicenceViewHolder(view: View) : BasePoiDetailsItem(view) {
    private val txtLicenceNumber: TextView = view.findViewById(R.id.txt_licence_number)
    private val txtStateOfIssue: TextView = view.findViewById(R.id.txt_issue_state)
    private val viewStatus: ViewProfileItemStatus = view.findViewById(R.id.view_status)
    private val viewAttachment: ViewFileAttachmentDetails = view.findViewById(R.id.view_attachment)

    init {
        viewStatus.setLabelTypeface()
        viewStatus.setLabel(R.string.poi_driver_license)
        viewStatus.hideSwitch()
        viewAttachment.setListener(attachmentListener)
    }

    fun update(item: MyIdPoiDriverLicence) {
        viewAttachment.showComment(item.attachment)
        viewStatus.setStatus(item.status)
        txtLicenceNumber.text = item.description
        // stateOfIssue holds a key, as stored by the edit holder's spinner, and StateMap turns it
        // into the text shown, using this view's context.
        txtStateOfIssue.text = StateMap.getInstance(txtStateOfIssue.context)
            .getStringKeyParam(item.stateOfIssue)
    }

}
