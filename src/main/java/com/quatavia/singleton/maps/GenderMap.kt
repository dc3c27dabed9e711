/*
 * Provides the gender table, read from a shared-preferences file named after the class, through a
 * single instance that the first getInstance call creates and later calls reuse.
 */
package com.quatavia.singleton.maps

import android.content.Context

class GenderMap(
    context: Context
) : BaseValuesMapSingleton(
        context = context,
        prefName = GenderMap::class.java.simpleName
    ) {

    companion object {
        private var instance: ConstantMap? = null

        fun getInstance(context: Context): ConstantMap {
            instance?.let {
                return it
            } ?: run {
                val mapSingleton = GenderMap(context)
                instance = mapSingleton
                return mapSingleton
            }
        }
    }


}
