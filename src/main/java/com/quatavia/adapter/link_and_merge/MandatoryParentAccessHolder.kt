/*
 * Radio group holder set up for parent access; all binding and saving are inherited.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View

abstract class MandatoryParentAccessHolder(view: View): MandatoryRadioGroupHolder(view) {

    init {
        radioGroup.initParentAccessView()
    }
}
