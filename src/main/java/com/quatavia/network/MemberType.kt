/*
 * Tells a household parent from a child, mapping each to its server string.
 */
package com.quatavia.network

import java.io.Serializable

enum class MemberType(val value: String): Serializable {
    PARENT("parent"),
    CHILD("child");

    val isChild: Boolean get() = this == CHILD
    val isParent: Boolean get() = this == PARENT


    companion object {
        val valueMap = MemberType.values().associateBy(MemberType::value)
        /**
         * Unknown strings, including other casing such as "Child", fall back to PARENT.
         */
        fun getByType(type: String): MemberType =
            valueMap[type] ?: PARENT

    }
}
