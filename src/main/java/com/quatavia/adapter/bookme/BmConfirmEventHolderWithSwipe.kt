/*
 * Adds a delete button to the event row inside a SwipeRevealLayout. Tapping it hands the current
 * item and position to removeEvent, then closes the swipe layout.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.ImageButton

import com.quatavia.R
import com.quatavia.views.SwipeRevealLayout

abstract class BmConfirmEventHolderWithSwipe(view: View) : BmConfirmEventHolder(view) {
    private val swipeLayout: SwipeRevealLayout = view.findViewById(R.id.swipe_reveal_layout)
    private val btnDelete: ImageButton = view.findViewById(R.id.btn_delete)

    init {
        btnDelete.setOnClickListener {
            // If no item is found at the position, nothing is removed and the layout stays open.
            val item = getInfo(bindingAdapterPosition) ?: return@setOnClickListener
            removeEvent(item, bindingAdapterPosition)
            swipeLayout.close(false)
        }
    }

    abstract fun removeEvent(item: BmHolderDateEvent, adapterPosition: Int)

}
