/*
 * Builds a key-value spinner backed by GenderMap; each constructor loads keyValuesList from the
 * map that getInstance returns for the given context.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.GenderMap
import com.quatavia.singleton.maps.KeyValue

class SpinnerGender : BaseKeyValueMapSpinner {

    /**
     * Declared without an initializer, so Kotlin requires every secondary constructor below to
     * assign it before construction finishes.
     */
    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        // ConstantMap has no unsorted list, so entries come in key order like the other maps.
        keyValuesList = GenderMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = GenderMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = GenderMap.getInstance(context).getKeyValuesList()
    }

}
