/*
 * Adapters may call the data-carrying update; by default it ignores the data and calls
 * update(position).
 */
package com.quatavia.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(holderView: View): RecyclerView.ViewHolder(holderView) {
    abstract fun update(position: Int)

    open fun update(position: Int, data: Any?) {
        this.update(position)
    }
}
