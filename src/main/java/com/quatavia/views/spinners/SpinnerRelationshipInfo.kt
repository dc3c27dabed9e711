/*
 * Fills a key-value spinner from ParentRelationshipMap, obtained via getInstance(context). This
 * differs from the participant relationship spinner, which reads ParticipantRelationshipMap.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.ParentRelationshipMap

class SpinnerRelationshipInfo : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        // The assignment follows the super call, so the list is set only after the base class
        // constructor has returned.
        keyValuesList = ParentRelationshipMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = ParentRelationshipMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = ParentRelationshipMap.getInstance(context).getKeyValuesList()
    }

}
