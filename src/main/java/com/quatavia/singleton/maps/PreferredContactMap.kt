/*
 * Serves a fixed list of contact methods, made from ContactMethod keys and string resources
 * resolved once at construction, and does not use loaded data. getInstance creates one shared
 * instance lazily, so the labels stay in the language of the first context.
 */
package com.quatavia.singleton.maps

import android.content.Context

import com.quatavia.models.ContactMethod

class PreferredContactMap(context: Context) : ConstantMap {
    private val valuesMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Declared after valuesMap, so the map already exists when init copies this list into it.
     */
    private val valuesList: List<KeyValue> = buildValues(context)

    init {
        // If a key were repeated in the list, only its last label would survive here.
        valuesList.forEach { valuesMap[it.key] = it.value }
    }

    private fun buildValues(context: Context): List<KeyValue> {
        val KEY_PH = ContactMethod.PHONE_HOME.key
        val PH = context.getString(ContactMethod.PHONE_HOME.resId)
        val KEY_PW = ContactMethod.PHONE_WORK.key
        val PW = context.getString(ContactMethod.PHONE_WORK.resId)
        val KEY_PM = ContactMethod.PHONE_MOB.key
        val PM = context.getString(ContactMethod.PHONE_MOB.resId)
        val KEY_EM = ContactMethod.EMAIL.key
        val EM = context.getString(ContactMethod.EMAIL.resId)

        // The leading blank entry gives a no-selection choice at the top. Looking up the empty key
        // therefore returns an empty string rather than the default value.
        return listOf(
            KeyValue(key = "", value = ""),
            KeyValue(key = KEY_PH, value = PH),
            KeyValue(key = KEY_PW, value = PW),
            KeyValue(key = KEY_PM, value = PM),
            KeyValue(key = KEY_EM, value = EM))
    }

    companion object {
        private var INSTANCE: PreferredContactMap? = null

        fun getInstance(context: Context): ConstantMap {
            return INSTANCE ?: run {
                val instance = PreferredContactMap(context)
                INSTANCE = instance
                instance
            }
        }
    }

    /**
     * For example, a key outside the five listed ones returns defaultValue unchanged.
     */
    override fun getStringKeyParam(key: String, defaultValue: String): String {
        return valuesMap[key] ?: defaultValue
    }

    override fun getMap(): Map<String, String> { return emptyMap() }
    override fun updateData(valuesMap: Map<String, String>, context: Context) {}

    /**
     * Returns the list in construction order: blank, home, work, mobile, email.
     */
    override fun getKeyValuesList(moveItemToBottom: String?, insertEmpty: Boolean): List<KeyValue> {
        return valuesList
    }

    /**
     * The blank entry always sorts first, because the empty string comes before any other label.
     */
    override fun getKeyValuesListSortedByValue(copyItemToTop: String?): List<KeyValue> {
        return valuesList.sortedBy { it.value }
    }

    override fun buildUnusedKeyValuesList(usedKeysList: List<String>): List<KeyValue> {
        return valuesList
    }
}
