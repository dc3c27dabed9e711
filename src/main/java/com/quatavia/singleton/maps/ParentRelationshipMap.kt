/*
 * Holds one lazily created shared map and turns relationship keys into the caption shown beside
 * the matching date field.
 */
package com.quatavia.singleton.maps

import android.content.Context

class ParentRelationshipMap(context: Context) : BaseValuesMapSingleton(context, ParentRelationshipMap::class.java.simpleName) {

    companion object {
        private var INSTANCE: ParentRelationshipMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = ParentRelationshipMap(context)
                INSTANCE = instance
                instance
            }
        }

        /**
         * Keys 1 to 6 get specific wording and key 7 gets an empty label. Any other key, including
         * an empty one, falls back to the generic Date.
         */
        fun getLabelForKey(key: String): String {
            return when (key) {
                "1" -> "Date of Marriage"
                "2" -> "Date Registered"
                "3" -> "Date you started living with a partner"
                "4" -> "Date of last separation"
                "5" -> "Date of last divorce"
                "6" -> "Date of partner's death"
                "7" -> ""
                else -> "Date"
            }
        }
    }
}
