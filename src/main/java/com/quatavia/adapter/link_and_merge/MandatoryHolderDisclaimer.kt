/*
 * Reuses the status holder's switch and listener, but highlights the disclaimer unless its value
 * is true, so both null and false count as missing.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import com.quatavia.models.MandatoryFieldInfoStatus

abstract class MandatoryHolderDisclaimer(view: View): MandatoryHolderStatus(view) {

    override fun update(position: Int) {

        getItem(position)?.let {
            viewStatus.setLabel(it.fieldInfo.label)
            viewStatus.setStatusAndUpdateState(it.data,
                shouldHighlight() && it.data != true)
        }

    }
}
