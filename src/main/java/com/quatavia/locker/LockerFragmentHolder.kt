/*
 * Holder contract that adds navigation to the educate screen for an alert-log item and to the
 * gallery.
 */
package com.quatavia.locker

import com.quatavia.base.FragmentsHolder
import com.quatavia.models.AlertLogItemModel

interface LockerFragmentHolder : FragmentsHolder {
    fun openEducateSection(item: AlertLogItemModel)

    fun openGallery(imageId: String?)
}
