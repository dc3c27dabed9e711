/*
 * A named conflict section with its position index and its fields.
 */
package com.quatavia.models

import java.io.Serializable

data class ConflictSectionInfo (
        val name: String,
        val index: Int,
        val fieldsList: List<ConflictFieldInfo>
): Serializable
