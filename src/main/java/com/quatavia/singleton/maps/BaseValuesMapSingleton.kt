/*
 * Holds one code-to-label table loaded from a private shared-preferences file and builds sorted
 * KeyValue lists from it. The file is read once, in the constructor. updateData swaps the
 * in-memory map and writes each entry to the file. Every lookup and list reads the in-memory map.
 */
package com.quatavia.singleton.maps

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

abstract class BaseValuesMapSingleton(
    context: Context,
    private val prefName: String,
) : ConstantMap {

    companion object {
        /**
         * Used as the stored key for any blank key in updateData.
         */
        const val BLANK_VALUE = " "
    }

    /**
     * Set while the base constructor runs, before subclass fields exist, so an override of
     * parseAllValues cannot use them.
     */
    protected var valuesMap: Map<String, String> = parseAllValues(getPrefs(context))


    fun clearPrefs(prefs: SharedPreferences) {
        prefs.edit {
            clear()
        }
    }


    override fun getMap(): Map<String, String> {
        return valuesMap
    }

    override fun getKeyValuesList(
        moveItemToBottom: String?,
        insertEmpty: Boolean,
    ): List<KeyValue> {
        // Sorted by key, and the entry equal to moveItemToBottom is held back and appended last.
        // With insertEmpty, keys b, a, c and moveItemToBottom "a" give "", b, c, a.
        var shift: KeyValue? = null
        val list = ArrayList<KeyValue>()

        valuesMap.keys.sorted().forEach {
            if (moveItemToBottom == it) {
                shift = KeyValue(it, valuesMap[it] ?: "")
            } else {
                list.add(KeyValue(it, valuesMap[it] ?: ""))
            }
        }
        shift?.let {
            list.add(it)
        }

        if (insertEmpty) {
            if (list.firstOrNull()?.key?.isBlank() != true)
                list.add(0, KeyValue("", ""))
        }

        return list
    }

    override fun getKeyValuesListSortedByValue(
        copyItemToTop: String?,
    ): List<KeyValue> {
        val list = ArrayList<KeyValue>()
        var top: KeyValue? = null

        // Sorted by label, and the copyItemToTop entry keeps its place while a copy also goes
        // first, so it is listed twice. An empty entry then goes on top unless the first key is
        // blank.
        valuesMap.entries.sortedBy { it.value }.forEach {
            if (copyItemToTop == it.key)
                top = KeyValue(it.key, it.value)
            list.add(KeyValue(it.key, it.value))
        }

        top?.let {
            list.add(0, it)
        }

        if (list.firstOrNull()?.key?.isBlank() != true)
            list.add(0, KeyValue("", ""))

        return list
    }

    override fun buildUnusedKeyValuesList(usedKeysList: List<String>): List<KeyValue> {

        val remainingValues = mutableListOf<String>()

        valuesMap.keys.forEach {
            if (!usedKeysList.contains(it)) {
                remainingValues.add(it)
            }
        }

        return remainingValues.sorted().map {
            KeyValue(it, valuesMap[it] ?: "")
        }
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    open fun parseAllValues(prefs: SharedPreferences): Map<String, String> {
        val prefsMap = mutableMapOf<String, String>()
        val mapValues = prefs.all
        mapValues.forEach {
            // non-string values are skipped
            if (it.value is String) {
                prefsMap[it.key] = it.value as String
            }
        }
        return prefsMap
    }


    override fun getStringKeyParam(key: String, defaultValue: String): String {
        // Blank keys return the default at once, so the entry saved under BLANK_VALUE is not read
        // here.
        if (key.isBlank()) {
            return defaultValue
        }
        return valuesMap[key] ?: defaultValue
    }

    override fun updateData(valuesMap: Map<String, String>, context: Context) {
        this.valuesMap = valuesMap

        getPrefs(context).edit {

            valuesMap.keys.forEach {
                if (it.isBlank()) {
                    this.putString(BLANK_VALUE, valuesMap[it])
                } else {
                    this.putString(it, valuesMap[it])
                }
            }

        }
    }

}
