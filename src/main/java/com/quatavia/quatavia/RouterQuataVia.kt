/*
 * Declares navigation to the conflict screen and back to the root.
 */
package com.quatavia.quatavia

import com.quatavia.models.ConflictInfo

interface RouterQuataVia {
    fun openConflictingRecords(conflictInfo: ConflictInfo)
    fun openRoot()
}
