/*
 * Wraps one list row as its payload, optional stable id, view type and decoration. toString prints
 * the type and the payload's class.
 */
package com.quatavia.adapter

import com.quatavia.adapter.decorators.Models

data class RecyclerItemData(
    val data: Any? = null,
    val stableId: Long? = null,
    val listItemType: Int,
    val decoration: Models.DecorationInfo? = null
) {
    override fun toString(): String {
        return "$listItemType ${data?.javaClass?.simpleName}"
    }
}
