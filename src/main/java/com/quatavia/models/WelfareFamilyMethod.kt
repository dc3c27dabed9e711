package com.quatavia.models

import androidx.annotation.StringRes
import com.quatavia.R
import com.quatavia.singleton.maps.FamilyStatusMap

// the first param is the value key, the second - text
enum class WelfareFamilyMethod(val key: String, @StringRes val resId: Int) {
    BOTHPARENTS(FamilyStatusMap.KEY_BOTH_PARENTS, R.string.both_parents),
    SHAREDCUSTODY(FamilyStatusMap.KEY_SHARED_CUSTODY, R.string.shared_custody),
    SOLEPARENT(FamilyStatusMap.KEY_SOLE_PARENT, R.string.sole_parent),
    OTHER(FamilyStatusMap.KEY_OTHER, R.string.other);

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
