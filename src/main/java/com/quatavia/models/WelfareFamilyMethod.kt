package com.quatavia.models

import androidx.annotation.StringRes
import com.quatavia.R

// the first param is the value key, the second - text
enum class WelfareFamilyMethod(val key: String, @StringRes val resId: Int) {
    BOTHPARENTS("both_parent", R.string.both_parents),
    SHAREDCUSTODY("shared_custody", R.string.shared_custody),
    SOLEPARENT("sole_parent", R.string.sole_parent),
    OTHER("other", R.string.other);

    companion object {
        /**
         * Built once when the companion loads; lookups by a server key return null for any key not
         * listed here.
         */
        val valuesMap: MutableMap<String, WelfareFamilyMethod>

        init {
            valuesMap = mutableMapOf()
            for (item in values()) {
                valuesMap[item.key] = item
            }
            // the plural form of the key also maps to BOTHPARENTS
            valuesMap["both_parents"] = BOTHPARENTS
        }
    }
}
