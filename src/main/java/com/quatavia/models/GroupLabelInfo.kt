/*
 * Pairs a single-line label with an open flag and a unique identifier.
 */
package com.quatavia.models

data class GroupLabelInfo(
    val open: Boolean,
    val labelInfo: SingleLineLabel,
    val uniqueId: String
)
