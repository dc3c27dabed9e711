/*
 * Fills keyValuesList from IndigenousStatusMap, whose getInstance takes no context, unlike the
 * other maps. The property has no initializer, so every constructor assigns it after the base
 * constructor returns.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.IndigenousStatusMap
import com.quatavia.singleton.maps.KeyValue

/**
 * Spinner whose entries come from the fixed IndigenousStatusMap, "Not Stated" first.
 */
class SpinnerIndigenous : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        // Repeated in each constructor so every inflation path loads the same list.
        keyValuesList = IndigenousStatusMap.getInstance().getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = IndigenousStatusMap.getInstance().getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = IndigenousStatusMap.getInstance().getKeyValuesList()
    }
}
