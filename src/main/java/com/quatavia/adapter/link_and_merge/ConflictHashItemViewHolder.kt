/*
 * Binds a key/value pair to a title row and a value row. The value is shown as is, and the key
 * becomes a title through EmergencyContactHashFields' title resource, or "key:" when it has none.
 * getDisplayStringForkey is open so subclasses can format that resource.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.EmergencyContactHashFields

abstract class ConflictHashItemViewHolder(view: View): BaseViewHolder(view) {

    protected val txtTitle: TextView = view.findViewById(R.id.txt_title)
    protected val txtValue: TextView = view.findViewById(R.id.txt_value)

    abstract fun getFieldInfo(position: Int): Pair<String, String>?

    override fun update(position: Int) {
        // A null pair returns early, so the recycled row keeps its previous texts.
        val field = getFieldInfo(position) ?: return
        update(field)
    }

    fun update(info: Pair<String, String>) {
        txtValue.text = info.second
        val key = getDisplayStringForkey(info.first)
        txtTitle.text = key
    }

    protected fun getDisplayResIdForKey(key: String): Int? {
        return EmergencyContactHashFields.valuesMap[key]?.titleRes
    }

    open fun getDisplayStringForkey(key: String): String {
        val baseText = getDisplayResIdForKey(key)
        if (baseText == null) {
            return "$key:"
        }
        return txtValue.context.getString(baseText)
    }

}
