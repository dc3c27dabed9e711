/*
 * Fills keyValuesList from FamilyStatusMap.getShortList rather than getKeyValuesList. The property
 * has no initializer, so every constructor must assign it after the base constructor returns.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.FamilyStatusMap
import com.quatavia.singleton.maps.KeyValue

/**
 * Spinner offering only the family statuses of FamilyStatusMap.getShortList.
 */
class SpinnerFamilyStatus : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        // Each constructor uses the map instance for this view's context.
        keyValuesList = FamilyStatusMap.getInstance(context).getShortList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = FamilyStatusMap.getInstance(context).getShortList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = FamilyStatusMap.getInstance(context).getShortList()
    }
}
