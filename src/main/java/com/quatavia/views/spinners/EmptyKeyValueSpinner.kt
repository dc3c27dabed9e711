package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.KeyValue

/**
 * Spinner that starts with no entries; its owner fills it through updateItems.
 */
class EmptyKeyValueSpinner : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue> = emptyList()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
