/*
 * Fills keyValuesList from the CountryMap instance for the view's context. The property has no
 * initializer, so every constructor must assign it after the base constructor returns.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.CountryMap
import com.quatavia.singleton.maps.KeyValue

/**
 * Spinner whose entries come from CountryMap; each constructor loads the same list.
 */
class SpinnerCountries : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        // Each constructor repeats this lookup, whichever inflation path creates the view.
        keyValuesList = CountryMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = CountryMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = CountryMap.getInstance(context).getKeyValuesList()
    }
}
