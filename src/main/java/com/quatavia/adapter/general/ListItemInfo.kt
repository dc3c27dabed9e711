/*
 * Lets a list item report its type as an integer.
 */
package com.quatavia.adapter.general

interface ListItemInfo {
    val listItemType: Int
}
