/*
 * Offers language choices as a key-value spinner, loaded from LanguageMap through
 * getInstance(context).
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.KeyValue
import com.quatavia.singleton.maps.LanguageMap

class SpinnerLanguage : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue>

    constructor(context: Context) : super(context) {
        // Passes "Other" to getKeyValuesList; all three constructors use this same argument, so a
        // change here must be made in each of them to keep the lists identical.
        keyValuesList = LanguageMap.getInstance(context).getKeyValuesList("Other")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        keyValuesList = LanguageMap.getInstance(context).getKeyValuesList("Other")
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        keyValuesList = LanguageMap.getInstance(context).getKeyValuesList("Other")
    }

}
