/*
 * Immutable record of one pedagogical element: its content, type, name, integer id and nullable
 * parent and external ids.
 */
package com.quatavia.models

data class NewEducatePedagogicalElement(
    val content: String,
    val elType: String,
    val hhPedagogicalDocId: String?,
    val hhPedagogicalElementId: String?,
    val id: Int,
    val isNew: Boolean?,
    val isRoot: Boolean?,
    val name: String,
    val parentId: Int?,
)
