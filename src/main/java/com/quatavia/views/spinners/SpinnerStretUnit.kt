/*
 * Spinner whose entries come from StreetUnitsMap, fetched through its getInstance singleton in
 * every constructor and assigned to keyValuesList after the base constructor has run.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.StreetUnitsMap

class SpinnerStretUnit : BaseKeyValueMapSpinner {

    constructor(context: Context) : super(context) {
        // getContext() is used here because the base constructor has already stored the context.
        keyValuesList = StreetUnitsMap.getInstance(getContext()).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = StreetUnitsMap.getInstance(getContext()).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        keyValuesList = StreetUnitsMap.getInstance(getContext()).getKeyValuesList()
    }

    /**
     * Every constructor assigns this list from StreetUnitsMap.
     */
    override var keyValuesList: List<KeyValue>
}
