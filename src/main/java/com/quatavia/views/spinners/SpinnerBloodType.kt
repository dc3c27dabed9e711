/*
 * Fills keyValuesList from the BloodTypeMap instance for the view's context. The property has no
 * initializer, so every constructor must assign it after the base constructor returns.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.BloodTypeMap
import com.quatavia.singleton.maps.KeyValue

/**
 * Spinner whose entries come from BloodTypeMap; each constructor loads the same list.
 */
class SpinnerBloodType : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        // Each call asks the map through getInstance with this view's context.
        keyValuesList = BloodTypeMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = BloodTypeMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = BloodTypeMap.getInstance(context).getKeyValuesList()
    }
}
