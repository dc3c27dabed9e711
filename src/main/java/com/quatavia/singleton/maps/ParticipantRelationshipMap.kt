/*
 * Provides one lazily built shared instance, returned typed as ConstantMap, and exposes the
 * lowercase string constant other, which never matches a differently cased key.
 */
package com.quatavia.singleton.maps

import android.content.Context

class ParticipantRelationshipMap(context: Context) : BaseValuesMapSingleton(context, ParticipantRelationshipMap::class.java.simpleName) {

    companion object {
        const val KEY_OTHER = "other"

        private var INSTANCE: ParticipantRelationshipMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = ParticipantRelationshipMap(context)
                INSTANCE = instance
                instance
            }
        }
    }
}
