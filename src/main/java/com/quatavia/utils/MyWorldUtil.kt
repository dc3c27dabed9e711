/*
 * Chooses the icon shown for a MyWorld emergency contact entry from its type and flag.
 */
package com.quatavia.utils

import android.widget.ImageView
import com.quatavia.R
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.MyWorldParticipantParent
import com.quatavia.models.MyWorldParticipantParent2

object MyWorldUtil {
    /**
     * Type checks come before the flag, so a parent marked as an emergency contact still gets its
     * parent icon; any other entry clears the view's image.
     */
    fun setTypeIcon(imageView: ImageView, info: MyWorldEmergencyContact) {
        if (info is MyWorldParticipantParent) {
            imageView.setImageResource(R.drawable.ic_p1)
        } else if (info is MyWorldParticipantParent2) {
            imageView.setImageResource(R.drawable.ic_p2)
        } else if (info.emergencyContact) {
            imageView.setImageResource(R.drawable.ic_emergency_contact)
        } else {
            imageView.setImageDrawable(null)
        }
    }
}
