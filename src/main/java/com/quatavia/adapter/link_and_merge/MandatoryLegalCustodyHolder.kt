/*
 * Prepares the shared radio group for legal custody with localized parent labels; binding and
 * saving come from MandatoryRadioGroupHolder.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import com.quatavia.R

abstract class MandatoryLegalCustodyHolder(view: View): MandatoryRadioGroupHolder(view) {

    init {
        val parent1Label = view.context.getString(R.string.parent_1)
        val parent2Label = view.context.getString(R.string.parent_2)

        radioGroup.initLegalCustodyView(parent1Label, parent2Label)
    }
}
