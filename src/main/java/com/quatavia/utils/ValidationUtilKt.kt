/*
 * Runs block with instance as its receiver only when a runtime check shows instance is a T.
 */
@file:JvmName("ValidationUtilKt")

package com.quatavia.utils

inline fun <reified T> tryCast(instance: Any?, block: T.() -> Unit) {
    if (instance is T) {
        block(instance)
    }
}
