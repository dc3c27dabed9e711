/*
 * Backs the family status table with a shared-preferences file and adds a short list that keeps
 * only entries with blank labels and four chosen codes. getShortList filters the result of
 * getKeyValuesList, so the kept entries stay sorted by key and the inserted empty entry comes
 * first.
 */
package com.quatavia.singleton.maps

import android.content.Context

class FamilyStatusMap(
    context: Context
) : BaseValuesMapSingleton(
    context = context,
    prefName = FamilyStatusMap::class.java.simpleName
), FamilyStatusMapInterface {

    override fun getShortList(): List<KeyValue> {
        return filterKeys(getKeyValuesList())
    }

    private fun filterKeys(list: List<KeyValue>): List<KeyValue> {
        val onlyNeededFamilyStatuses = mutableListOf<KeyValue>()

        // The empty entry that getKeyValuesList puts first has a blank label, so it stays at the
        // top of the short list.
        list.forEach {
            if (it.value.isBlank()) {
                onlyNeededFamilyStatuses.add(it)
            }
            when (it.key) {
                KEY_BOTH_PARENTS,
                KEY_SHARED_CUSTODY,
                KEY_SOLE_PARENT,
                KEY_OTHER,
                -> {
                    onlyNeededFamilyStatuses.add(it)
                }
            }
        }

        return onlyNeededFamilyStatuses
    }

    companion object {

        /**
         * These codes are compared as strings against the map keys, so "07" would not match
         * KEY_OTHER.
         */
        const val KEY_BOTH_PARENTS = "10"
        const val KEY_SHARED_CUSTODY = "12"
        const val KEY_SOLE_PARENT = "11"
        const val KEY_OTHER = "7"

        private var instance: FamilyStatusMapInterface? = null

        fun getInstance(context: Context): FamilyStatusMapInterface {
            instance?.let {
                return it
            } ?: run {
                val mapSingleton = FamilyStatusMap(context)
                instance = mapSingleton
                return mapSingleton
            }
        }
    }


}
