/*
 * Loads address unit codes and labels from a shared-preferences file named after the class, and
 * flags the unit types that are written without a number.
 */
package com.quatavia.singleton.maps

import android.content.Context

class AddressUnitsMap(context: Context) :
    BaseValuesMapSingleton(context, AddressUnitsMap::class.java.simpleName) {
    companion object {

        const val TYPE_COTTAGE = "Ctge"
        const val TYPE_HOUSE = "House"
        const val TYPE_KIOSK = "Ksk"

        private var instance: ConstantMap? = null

        fun getInstance(context: Context): ConstantMap {
            instance?.let {
                return it
            } ?: run {
                val mapSingleton = AddressUnitsMap(context)
                instance = mapSingleton
                return mapSingleton
            }
        }

        /**
         * True for blank input or for the cottage, house or kiosk code in any letter case, e.g.
         * "house" or "KSK".
         */
        fun isTypeWithoutNumberInfo(unit: String): Boolean {
            return unit.isBlank() ||
                    unit.equals(TYPE_COTTAGE, ignoreCase = true) ||
                    unit.equals(TYPE_HOUSE, ignoreCase = true) ||
                    unit.equals(TYPE_KIOSK, ignoreCase = true)
        }

    }

}
