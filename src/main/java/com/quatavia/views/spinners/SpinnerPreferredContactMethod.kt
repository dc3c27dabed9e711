/*
 * Lists preferred contact methods in a key-value spinner, with entries fetched from
 * PreferredContactMap via getInstance(context).
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.PreferredContactMap

class SpinnerPreferredContactMethod : BaseKeyValueMapSpinner {

    /**
     * Has no initializer, so each of the three constructors must assign it after calling super;
     * dropping one assignment would stop the class compiling.
     */
    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        keyValuesList = PreferredContactMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = PreferredContactMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = PreferredContactMap.getInstance(context).getKeyValuesList()
    }

}
