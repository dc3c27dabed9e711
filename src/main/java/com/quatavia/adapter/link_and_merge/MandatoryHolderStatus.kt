/*
 * Binds a mandatory yes/no status to a switch view; update shows the stored value, and the
 * switch's click listener copies its checked state back into the item.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import com.quatavia.R
import com.quatavia.models.MandatoryFieldInfoStatus
import com.quatavia.views.ViewProfileItemStatus

abstract class MandatoryHolderStatus(view: View): BaseMandatoryHolder(view) {

    protected val viewStatus: ViewProfileItemStatus = view.findViewById(R.id.view_status)

    abstract fun getItem(position: Int): MandatoryFieldInfoStatus?

    private val statusListener = View.OnClickListener {
        getItem(bindingAdapterPosition)?.data = viewStatus.isChecked
    }

    init {
        viewStatus.setSwitchClickListener(statusListener)
    }

    override fun update(position: Int) {
        val item = getItem(position) ?: return
        viewStatus.setLabel(item.fieldInfo.label)
        // Only null counts as unanswered here, so false is treated as a given answer and is not
        // highlighted.
        viewStatus.setStatusAndUpdateState(item.data,
            shouldHighlight() && item.data == null)
    }
}
