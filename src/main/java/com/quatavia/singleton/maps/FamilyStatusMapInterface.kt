/*
 * Extends the table contract with a short, filtered family status list.
 */
package com.quatavia.singleton.maps

interface FamilyStatusMapInterface : ConstantMap {
    fun getShortList(): List<KeyValue>
}
