/*
 * Walks a list of service changes with a cursor: reset returns the first entry, and next advances
 * and returns null once past the end.
 */
package com.quatavia.models

data class ApproveCwaChangesInfo(
    val changesList: List<ApproveCwaServiceChanges>,
    var currentIndex: Int = 0
) {
    fun hasData() = changesList.isNotEmpty()

    fun reset(): ApproveCwaServiceChanges? {
        currentIndex = 0
        return changesList.getOrNull(0)
    }

    fun next(): ApproveCwaServiceChanges? {
        currentIndex++
        return changesList.getOrNull(currentIndex)
    }
}
