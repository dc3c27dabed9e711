/*
 * Declares a single callback, showParentEvent, for implementers to handle.
 */
package com.quatavia.adapter.myidentity

interface MyIdentityEventListener {
    fun showParentEvent()
}
