/*
 * Offers religion choices in a key-value spinner loaded from ReligionMap through
 * getInstance(context).
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.ReligionMap

class SpinnerReligion : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        // Passes the key "13" to getKeyValuesList; every constructor uses the same argument, so
        // all three ways of creating the view yield the same list.
        keyValuesList = ReligionMap.getInstance(context).getKeyValuesList("13")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = ReligionMap.getInstance(context).getKeyValuesList("13")
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = ReligionMap.getInstance(context).getKeyValuesList("13")
    }

}
