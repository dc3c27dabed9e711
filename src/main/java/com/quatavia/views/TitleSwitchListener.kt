/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.quatavia.views

interface TitleSwitchListener {
    fun shouldStartEdit()
}
