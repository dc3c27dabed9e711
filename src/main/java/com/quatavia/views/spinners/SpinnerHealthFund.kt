/*
 * Presents private health fund options as a key-value spinner, taking its entries from
 * PrivateHealthFundMap via getInstance(context).
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.PrivateHealthFundMap

class SpinnerHealthFund : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        keyValuesList = PrivateHealthFundMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = PrivateHealthFundMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The three-argument form passes a default style attribute through to the base class, but
        // the list it loads is the same as in the other two constructors.
        keyValuesList = PrivateHealthFundMap.getInstance(context).getKeyValuesList()
    }

}
