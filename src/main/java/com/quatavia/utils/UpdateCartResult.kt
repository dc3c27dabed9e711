/*
 * Lists the possible outcomes of a cart update: removed, added, or one of two failures.
 */
package com.quatavia.utils

sealed class UpdateCartResult {
    object Removed : UpdateCartResult()
    object Added : UpdateCartResult()
    object FailedVacInScEvents : UpdateCartResult()
    object FailedScInVacEvents : UpdateCartResult()
}
