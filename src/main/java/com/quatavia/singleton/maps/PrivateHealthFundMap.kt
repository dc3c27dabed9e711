/*
 * Caches one PrivateHealthFundMap built from the first context supplied. Every later getInstance
 * call returns that same instance whatever context it receives.
 */
package com.quatavia.singleton.maps

import android.content.Context

class PrivateHealthFundMap(context: Context) : BaseValuesMapSingleton(context, PrivateHealthFundMap::class.java.simpleName) {

    companion object {
        private var INSTANCE: PrivateHealthFundMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = PrivateHealthFundMap(context)
                INSTANCE = instance
                instance
            }
        }
    }
}
