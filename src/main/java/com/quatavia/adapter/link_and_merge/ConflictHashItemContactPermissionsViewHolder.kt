/*
 * Titles contact-permission rows with a string resource formatted with getChildName(), or with the
 * raw key plus a colon when the key has no title.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View

abstract class ConflictHashItemContactPermissionsViewHolder(view: View) : ConflictHashItemViewHolder(view) {

    abstract fun getChildName(): String?

    override fun getDisplayStringForkey(key: String): String {
        val baseText = getDisplayResIdForKey(key)
        if (baseText == null) {
            return "$key:"
        }
        return txtValue.context.getString(baseText, getChildName())
    }


}
