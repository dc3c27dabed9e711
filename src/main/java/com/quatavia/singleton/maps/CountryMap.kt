/*
 * Keeps the country codes and names in a shared-preferences file named after the class, reached
 * through one lazily built instance that later getInstance calls return unchanged.
 */
package com.quatavia.singleton.maps

import android.content.Context

class CountryMap(
    context: Context
) : BaseValuesMapSingleton(
    context = context,
    prefName = CountryMap::class.java.simpleName
) {

    companion object {
        private var instance: ConstantMap? = null

        fun getInstance(context: Context): ConstantMap {
            instance?.let {
                return it
            } ?: run {
                val mapSingleton = CountryMap(context)
                instance = mapSingleton
                return mapSingleton
            }
        }
    }


}
