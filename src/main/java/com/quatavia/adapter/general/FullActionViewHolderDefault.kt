/*
 * Binds a label row and hands taps to a callback carried in the bound Data, which the holder keeps
 * only through a weak reference.
 */
package com.quatavia.adapter.general

import android.view.View
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class FullActionViewHolderDefault(view: View) : FullActionViewHolder(view) {

    var weakDataRef: WeakReference<Data>? = null

    override fun update(position: Int) {}

    override fun update(position: Int, data: Any?) {
        // A null or non-Data payload returns early and keeps the previous reference.
        val currentData = data as? Data ?: return
        weakDataRef = WeakReference(currentData)
        ViewsUtils.setLabelInfo(txtAction, currentData.title)
    }

    override fun onAction(position: Int) {
        // Does nothing if no Data was bound or it has been collected.
        weakDataRef?.get()?.clickListener?.invoke(position)
    }

    data class Data(
        val title: SingleLineLabel,
        val clickListener: (position: Int) -> Unit,
    )
}
