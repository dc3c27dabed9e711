/*
 * Fills the key/value spinner with address units from AddressUnitsMap, loaded in each constructor.
 * The list is assigned after the base constructor runs, so the base class reads it only once the
 * view is attached to a window.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.AddressUnitsMap
import com.quatavia.singleton.maps.KeyValue

class SpinnerAddressUnit : BaseKeyValueMapSpinner {

    override lateinit var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        keyValuesList = AddressUnitsMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = AddressUnitsMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        keyValuesList = AddressUnitsMap.getInstance(context).getKeyValuesList()
    }
}
