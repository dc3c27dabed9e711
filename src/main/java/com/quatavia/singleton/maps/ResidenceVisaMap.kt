/*
 * Shares one lazily built visa map and names the temporary and permanent keys, the only types that
 * need extra details.
 */
package com.quatavia.singleton.maps

import android.content.Context

class ResidenceVisaMap(context: Context) : BaseValuesMapSingleton(context, ResidenceVisaMap::class.java.simpleName) {

    companion object {
        private var INSTANCE: ResidenceVisaMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = ResidenceVisaMap(context)
                INSTANCE = instance
                instance
            }
        }

        const val KEY_TEMPORARY = "3"
        const val KEY_PERMANENT = "2"

        /**
         * Returns true only for the exact strings 3 and 2, the same values as KEY_TEMPORARY and
         * KEY_PERMANENT. Any other key returns false.
         */
        fun isVisaWithDetailsType(visaType: String): Boolean {
            return visaType == "3" || visaType == "2" // temporary/permanent
        }
    }
}
