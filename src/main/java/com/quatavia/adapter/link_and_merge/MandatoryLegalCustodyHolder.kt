package com.quatavia.adapter.link_and_merge

import android.view.View
import com.quatavia.R

/**
 * Radio group with two parent options, built from localized string resources.
 */
abstract class MandatoryLegalCustodyHolder(view: View): MandatoryRadioGroupHolder(view) {

    init {
        val sel1 = view.context.getString(R.string.parent_1)
        val sel2 = view.context.getString(R.string.parent_2)

        // Runs after the parent init, so the shared listener and hidden edit text are already set.
        radioGroup.initLegalCustodyView(sel1, sel2)
    }
}
