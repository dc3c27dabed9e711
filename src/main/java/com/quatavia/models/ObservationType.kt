/*
 * Enumerates observation kinds, each paired with a lowercase string.
 */
package com.quatavia.models

enum class ObservationType(val value: String) {
    INDIVIDUAL("individual"),
    GROUP("group"),
    ROOM("room");
    companion object {
        /**
         * Looks up a constant by its string; unknown strings give null.
         */
        val valuesMap = values().associateBy(ObservationType::value)
    }
}
