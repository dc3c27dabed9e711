/*
 * Pairs a string resource id with its format arguments, resolved later against a Context.
 */
package com.quatavia.helpers

import android.content.Context

data class StringResource(val id: Int, val formatArgs: Array<Any> = arrayOf()) {
    fun stringValue(context: Context): String {
        return context.getString(id, *formatArgs)
    }
}
