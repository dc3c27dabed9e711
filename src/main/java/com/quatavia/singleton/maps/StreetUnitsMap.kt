/*
 * Keeps a single StreetUnitsMap, created from the first context passed in, and returns that same
 * instance as a ConstantMap on every later request.
 */
package com.quatavia.singleton.maps

import android.content.Context

class StreetUnitsMap(context: Context) : BaseValuesMapSingleton(context, StreetUnitsMap::class.java.simpleName) {

    companion object {
        private var INSTANCE: StreetUnitsMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = StreetUnitsMap(context)
                INSTANCE = instance
                instance
            }
        }
    }
}
