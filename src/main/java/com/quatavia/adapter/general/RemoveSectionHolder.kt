/*
 * Shows a section title with a remove button: update(position, data) ignores anything but a Data
 * payload, keeps it through a weak reference and sets the title, and the button's listener calls
 * that payload's callback without a position.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class RemoveSectionHolder(view: View) : BaseViewHolder(view) {
    private val txtTitle: TextView = view.findViewById(R.id.label_item_title)
    private val btnRemove: View = view.findViewById(R.id.img_remove)
    /**
     * Weak, so a remove tap does nothing once nothing else holds the bound Data.
     */
    var weakDataRef: WeakReference<Data>? = null

    override fun update(position: Int) {}

    data class Data(
        val title: SingleLineLabel,
        val clickListener: () -> Unit,
    )

    private val onRemoveListener = View.OnClickListener {
        weakDataRef?.get()?.clickListener?.invoke()
    }

    init {
        btnRemove.setOnClickListener(onRemoveListener)
    }

    override fun update(position: Int, data: Any?) {
        if (data !is Data) {
            return
        }
        weakDataRef = WeakReference(data)
        ViewsUtils.setLabelInfo(txtTitle, data.title)
    }
}
