/*
 * Defines what every code-to-label table offers: the raw map, picker lists sorted by key or label,
 * a lookup with a default, and a way to replace the data.
 */
package com.quatavia.singleton.maps

import android.content.Context

interface ConstantMap {

    fun getMap(): Map<String, String>
    fun getKeyValuesList(
        moveItemToBottom: String? = null,
        insertEmpty: Boolean = true,
    ): List<KeyValue>

    fun getKeyValuesListSortedByValue(
        copyItemToTop: String? = null,
    ): List<KeyValue>

    fun buildUnusedKeyValuesList(usedKeysList: List<String>): List<KeyValue>


    fun getStringKeyParam(
        key: String,
        defaultValue: String = "",
    ): String

    fun updateData(
        valuesMap: Map<String, String>,
        context: Context,
    )

}
