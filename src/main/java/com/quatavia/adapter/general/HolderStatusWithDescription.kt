/*
 * Shows a titled status switch with a styled description, taking everything from a Data payload.
 * The switch callback sits in that payload, held only weakly, and is invoked with the switch's
 * checked state and the current adapter position.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewProfileItemStatus
import java.lang.ref.WeakReference

class HolderStatusWithDescription(view: View) : BaseViewHolder(view) {

    private val statusView: ViewProfileItemStatus = view.findViewById(R.id.view_status)
    private val txtDescription: TextView = view.findViewById(R.id.txt_description)

    var weakData: WeakReference<Data>? = null

    override fun update(position: Int, data: Any?) {
        // A null or non-Data payload returns early and leaves the previous weak reference in
        // place.
        val data = data as? Data ?: return
        weakData = WeakReference(data)
        ViewsUtils.setLabelInfo(statusView, data.title)
        ViewsUtils.setLabelInfoWithStyle(txtDescription, data.description)
        statusView.setStatus(data.status)
    }

    /**
     * Binding without a payload leaves the views unchanged.
     */
    override fun update(position: Int) {}

    data class Data(
        val status: Boolean?,
        val title: SingleLineLabel,
        val description: SingleLineLabel,
        val onSwitchClick: (status: Boolean, adapterPosition: Int) -> Unit
    )

    /**
     * Reads the callback through the weak reference at click time; if the Data was collected or
     * never bound, the click is dropped.
     */
    private val statusListener = View.OnClickListener {
        weakData?.get()?.onSwitchClick?.invoke(statusView.isChecked, bindingAdapterPosition)
    }

    init {
        // statusListener is declared above, so it is already initialized when this runs.
        statusView.setSwitchClickListener(statusListener)
    }
}
