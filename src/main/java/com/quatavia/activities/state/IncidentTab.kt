/*
 * Three tabs with fixed integer indices, plus a lookup from index back to tab.
 */
package com.quatavia.activities.state

enum class IncidentTab(val index: Int) {
    General(0),
    Nature(1),
    Action(2);

    companion object {
        /**
         * Looking up an index other than 0, 1 or 2 gives null.
         */
        val map = values().associateBy(IncidentTab::index)
    }
}
