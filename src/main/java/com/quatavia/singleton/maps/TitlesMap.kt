/*
 * Creates one TitlesMap lazily and returns that cached instance from every later getInstance call.
 */
package com.quatavia.singleton.maps

import android.content.Context

class TitlesMap(context: Context) : BaseValuesMapSingleton(context, TitlesMap::class.java.simpleName) {
    companion object {
        private var INSTANCE: TitlesMap? = null
        fun getInstance(context: Context): ConstantMap = INSTANCE ?: TitlesMap(context).also { INSTANCE = it }
    }
}
