/*
 * Describes one conflicting field, its candidate records and the mutable choice, which is null
 * when nothing is chosen.
 */
package com.quatavia.models

import java.io.Serializable

data class ConflictFieldInfo (
        val dtoFieldName: String,
        val type: FieldType,
        val name: String,
        val records: List<ConflictRecordInfo>,
        var selectedRecord: ConflictRecordInfo?
): Serializable
