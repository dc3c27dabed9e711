/*
 * Mutable, serializable flag-and-note pair tied to one childId.
 */
package com.quatavia.models

import java.io.Serializable

data class AdditionalNeedsInfo(
    var status: Boolean = false,
    var note: String = "",
    val childId: Long
) : Serializable
