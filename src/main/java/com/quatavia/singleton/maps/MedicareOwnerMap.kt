/*
 * Lazily creates one MedicareOwnerMap on the first getInstance call and returns that same object
 * afterwards, so any context passed on later calls goes unused.
 */
package com.quatavia.singleton.maps

import android.content.Context

class MedicareOwnerMap(context: Context) : BaseValuesMapSingleton(context, MedicareOwnerMap::class.java.simpleName) {

    companion object {
        private var INSTANCE: MedicareOwnerMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = MedicareOwnerMap(context)
                INSTANCE = instance
                instance
            }
        }
    }
}
