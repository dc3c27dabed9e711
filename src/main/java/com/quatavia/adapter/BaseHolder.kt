/*
 * RecyclerView holder base whose subclasses bind from a position and untyped data.
 */
package com.quatavia.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder(holderView: View) : RecyclerView.ViewHolder(holderView) {
    abstract fun update(position: Int, data: Any?)
}
