/*
 * Serves a fixed table of five indigenous status labels built in code, not read from stored data,
 * through one shared instance. The list is built first and then copied into a lookup map. The map
 * also gets "0" as a second code for the not stated label.
 */
package com.quatavia.singleton.maps

import android.content.Context

class IndigenousStatusMap : ConstantMap {

    companion object {

        const val NOT_STATED = "Not Stated"
        const val ABORIGINAL_NOT_ISLANDER = "Aboriginal not TS Islander"
        const val TS_ISLANDER = "TS Islander not Aboriginal"
        const val ABORIGINAL_AND_ISLANDER = "Aboriginal and TS Islander"
        const val NOT_ABORIGINAL_NOT_ISLANDER = "Not Aboriginal nor TS Islander"

        private var instance: ConstantMap? = null
        fun getInstance(): ConstantMap {
            instance?.let {
                return it
            } ?: run {
                val mapSingleton = IndigenousStatusMap()
                instance = mapSingleton
                return mapSingleton
            }
        }
    }

    /**
     * Must stay declared above the init block, which fills it.
     */
    private val valuesMap: MutableMap<String, String> = mutableMapOf()
    private val valuesList = buildValues()

    private fun buildValues(): List<KeyValue> {
        val list = mutableListOf<KeyValue>()
        list.add(KeyValue("", NOT_STATED))
        list.add(KeyValue("1", ABORIGINAL_NOT_ISLANDER))
        list.add(KeyValue("2", TS_ISLANDER))
        list.add(KeyValue("3", ABORIGINAL_AND_ISLANDER))
        list.add(KeyValue("4", NOT_ABORIGINAL_NOT_ISLANDER))

        return list
    }

    init {
        valuesList.forEach {
            valuesMap[it.key] = it.value
        }
        // Lookups accept both "" and "0" for not stated, while the lists show only the "" entry.
        valuesMap["0"] = NOT_STATED
    }

    /**
     * Unlike the stored tables, a blank key is looked up here, so "" returns the not stated label.
     */
    override fun getStringKeyParam(key: String, defaultValue: String): String {
        return valuesMap[key] ?: defaultValue
    }

    override fun getMap(): Map<String, String> {
        return mapOf()
    }

    override fun getKeyValuesList(moveItemToBottom: String?, insertEmpty: Boolean): List<KeyValue> {
        return valuesList
    }

    /**
     * Sorts a copy by label and leaves the stored list, with not stated first, in its order.
     */
    override fun getKeyValuesListSortedByValue(copyItemToTop: String?): List<KeyValue> {
        return valuesList.sortedBy { it.value }
    }

    override fun buildUnusedKeyValuesList(usedKeysList: List<String>): List<KeyValue> {
        return valuesList
    }

    override fun updateData(valuesMap: Map<String, String>, context: Context) {
        // NO-OP
    }

}
