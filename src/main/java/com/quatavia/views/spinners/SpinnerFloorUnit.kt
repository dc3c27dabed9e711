/*
 * Supplies a key-value spinner whose entries come from FloorUnitsMap, fetched through getInstance
 * with the view's context. All three constructors fill keyValuesList the same way, so the options
 * are the same whether the view is built in code or inflated.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.FloorUnitsMap
import com.quatavia.singleton.maps.KeyValue

class SpinnerFloorUnit : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        keyValuesList = FloorUnitsMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = FloorUnitsMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = FloorUnitsMap.getInstance(context).getKeyValuesList()
    }

}
