/*
 * Holds an archive item's id and type, both possibly null.
 */
package com.quatavia.models

data class ArchiveItemModel (
    val id: Long?,
    val type: String?
) {
}
