/*
 * Shares one lazily built ReligionMap and treats key 13 as the Other choice, matched only as the
 * exact string.
 */
package com.quatavia.singleton.maps

import android.content.Context

class ReligionMap(context: Context) : BaseValuesMapSingleton(context, ReligionMap::class.java.simpleName) {
    companion object {
        private var INSTANCE: ReligionMap? = null
        fun getInstance(context: Context): ConstantMap = INSTANCE ?: ReligionMap(context).also { INSTANCE = it }

        const val OTHER_KEY = "13"
        fun isOtherKey(value: String) = value == OTHER_KEY
    }
}
