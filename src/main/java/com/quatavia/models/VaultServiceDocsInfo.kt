/*
 * Groups one service's documents by upload type. Every known type gets a group, even with no
 * documents, and groups sort by ascending code. Items whose uploadType is null or unknown are
 * dropped. filtered builds a new instance from the matching documents, so grouping runs again.
 */
package com.quatavia.models

import androidx.core.util.Pair

class VaultServiceDocsInfo(
    val serviceName: String,
    val serviceId: Long,
    private val docsList: List<VaultItemModel>
) {
    val groupList: List<Pair<VaultDocUploadableType, List<VaultItemModel>>>

    init {
        val map = mutableMapOf<VaultDocUploadableType, MutableList<VaultItemModel>>()
        // Seeding every type first keeps empty groups in groupList.
        VaultDocUploadableType.values().forEach { map[it] = mutableListOf() }

        docsList.forEach {
            val uploadType = VaultDocUploadableType.valuesMap[it.uploadType ?: -1] ?: return@forEach
            val list = map[uploadType] ?: return@forEach
            list.add(it)
        }

        // For example, codes 3 and 2 give POLICIES first, then PHILOSOPHY.
        groupList = map.keys.sortedBy { it.value }.map { Pair(it, map[it]?.toList() ?: listOf()) }
    }

    fun filtered(filter: String) =
        VaultServiceDocsInfo(serviceName, serviceId, docsList.filter { it.contains(filter) })
    /**
     * For example, serviceId 7 with POLICIES gives "7_2".
     */
    fun getUniqueId(forType: VaultDocUploadableType) = "${serviceId}_${forType.value}"
    /**
     * True when at least one group has a document.
     */
    fun hasAnyData() = groupList.any { !it.second.isNullOrEmpty() }
}
