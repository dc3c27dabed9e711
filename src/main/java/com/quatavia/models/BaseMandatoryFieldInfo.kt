/*
 * Serializable record describing one mandatory field.
 */
package com.quatavia.models

import java.io.Serializable

data class BaseMandatoryFieldInfo(
    val type: MandatoryFieldType,
    val id: Long,
    val label: String,
    val profileKey: String
) : Serializable
