/*
 * Creates a single PriorNameMap on demand and returns that cached object on later getInstance
 * calls, typed as ConstantMap.
 */
package com.quatavia.singleton.maps

import android.content.Context

class PriorNameMap(context: Context) : BaseValuesMapSingleton(context, PriorNameMap::class.java.simpleName) {

    companion object {
        private var INSTANCE: PriorNameMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = PriorNameMap(context)
                INSTANCE = instance
                instance
            }
        }
    }
}
