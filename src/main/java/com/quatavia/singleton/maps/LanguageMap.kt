/*
 * Keeps one LanguageMap for the process, built from the first context given to getInstance, and
 * marks the exact, case-sensitive key Other as reserved.
 */
package com.quatavia.singleton.maps

import android.content.Context

class LanguageMap(context: Context) : BaseValuesMapSingleton(context, LanguageMap::class.java.simpleName) {
    companion object {
        private var INSTANCE: LanguageMap? = null
        fun getInstance(context: Context): ConstantMap = INSTANCE ?: LanguageMap(context).also { INSTANCE = it }

        const val OTHER_KEY = "Other"
        fun isOtherKey(key: String) = key == OTHER_KEY
    }
}
