/*
 * Backs a key-value spinner with the entries of PriorNameMap, obtained through getInstance using
 * the context each constructor receives. The two- and three-argument constructors accept
 * attributes and a style for layout inflation and still load the same list.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.PriorNameMap

class SpinnerPriorName : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        keyValuesList = PriorNameMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = PriorNameMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = PriorNameMap.getInstance(context).getKeyValuesList()
    }

}
