/*
 * Exposes one shared blood type table backed by a shared-preferences file named after the class.
 * The first getInstance call builds it, and later calls reuse it and ignore their context.
 */
package com.quatavia.singleton.maps

import android.content.Context

class BloodTypeMap(context: Context) :
    BaseValuesMapSingleton(context, BloodTypeMap::class.java.simpleName) {
    companion object {
        private var instance: ConstantMap? = null

        fun getInstance(context: Context): ConstantMap {
            instance?.let {
                return it
            } ?: run {
                val mapSingleton = BloodTypeMap(context)
                instance = mapSingleton
                return mapSingleton
            }
        }
    }

}
