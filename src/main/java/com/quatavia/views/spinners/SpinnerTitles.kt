/*
 * Spinner whose entries come from TitlesMap, fetched through its getInstance singleton in every
 * constructor and assigned to keyValuesList after the base constructor has run.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.TitlesMap

class SpinnerTitles : BaseKeyValueMapSpinner {

    constructor(context: Context) : super(context) {
        // getContext() is used here because the base constructor has already stored the context.
        keyValuesList = TitlesMap.getInstance(getContext()).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = TitlesMap.getInstance(getContext()).getKeyValuesList()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        keyValuesList = TitlesMap.getInstance(getContext()).getKeyValuesList()
    }

    /**
     * Every constructor assigns this list from TitlesMap.
     */
    override var keyValuesList: List<KeyValue>
}
