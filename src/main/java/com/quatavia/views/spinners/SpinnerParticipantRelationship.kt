/*
 * Provides a key-value spinner for participant relationships, loading its entries from
 * ParticipantRelationshipMap through getInstance(context).
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.ParticipantRelationshipMap

open class SpinnerParticipantRelationship : BaseKeyValueMapSpinner {

    /**
     * The class is open but this property is final, so subclasses keep the list set by these
     * constructors and cannot override the property.
     */
    final override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        keyValuesList = ParticipantRelationshipMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = ParticipantRelationshipMap.getInstance(context).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = ParticipantRelationshipMap.getInstance(context).getKeyValuesList()
    }

}
