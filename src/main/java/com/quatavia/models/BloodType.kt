/*
 * Blood groups keyed by a string index, with NONE for anything unmatched.
 */
package com.quatavia.models

enum class BloodType(val index: String, val title: String) {
    NONE("", ""),

    FIRST_POS("1", "A+"),

    FIRST_NEG("2", "A-"),

    SECOND_POS("3", "B+"),

    SECOND_NEG("4", "B-"),

    THIRD_POS("5", "AB+"),

    THIRD_NEG("6", "AB-"),

    FORTH_POS("7", "0+"),

    FORTH_NEG("8", "0-");


    companion object {
        /**
         * Built once; every index is distinct, so no entry is overwritten.
         */
        private val indexesMap = values().map { it.index to it }.toMap()

        /**
         * Null or unknown indexes, such as "9", return NONE.
         */
        fun getByIndex(index: String?): BloodType {
            if (index == null) {
                return NONE
            }
            return indexesMap[index] ?: NONE
        }
    }
}
