/*
 * Maps legal custody choices to their string codes.
 */
package com.quatavia.models

enum class LegalCustodyOptions(var value: String) {
    MAIN_PARENT("parent_1"),
    SECOND_PARENT("parent_2"),
    BOTH_PARENTS("both"),
    NONE("")
    ;

    companion object {
        private val valuesMap = values().associateBy(LegalCustodyOptions::value)
        /**
         * Null or unknown codes fall back to NONE; for example "parent_3" gives NONE.
         */
        fun getByValue(value: String?) = valuesMap[value] ?: NONE
    }
}
