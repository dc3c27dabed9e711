/*
 * Shows a clickable text label: update(position, data) keeps a Data payload through a weak
 * reference and styles the label from its title, and the click listener set in init passes the
 * current adapter position to that payload's callback.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class HolderTextButton(view: View) : BaseViewHolder(view) {
    private val txtButton: TextView = view.findViewById(R.id.txt_button)
    private val clickListener = View.OnClickListener {
        weakData?.get()?.onSwitchClick?.invoke(bindingAdapterPosition)
    }
    /**
     * Held weakly, so clicks do nothing once nothing else keeps the bound Data.
     */
    var weakData: WeakReference<Data>? = null

    override fun update(position: Int) {}

    override fun update(position: Int, data: Any?) {
        if (data !is Data) {
            return
        }

        weakData = WeakReference(data)
        ViewsUtils.setLabelInfoWithStyle(txtButton, data.title)
    }

    init {
        txtButton.setOnClickListener(clickListener)
    }

    data class Data(
        val title: SingleLineLabel,
        val onSwitchClick: (Int) -> Unit,
    )
}
