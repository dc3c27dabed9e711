/*
 * Builds one StateMap the first time getInstance runs and returns that cached instance on every
 * later call.
 */
package com.quatavia.singleton.maps

import android.content.Context

class StateMap(context: Context) : BaseValuesMapSingleton(context, StateMap::class.java.simpleName) {

    companion object {
        private var INSTANCE: StateMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = StateMap(context)
                INSTANCE = instance
                instance
            }
        }
    }
}
