/*
 * Callback that opens a link given as a string.
 */
package com.quatavia.adapter

interface LinkOpenListener {
    fun openLink(link: String)
}
