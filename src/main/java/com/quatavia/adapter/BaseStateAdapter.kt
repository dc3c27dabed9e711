/*
 * Keeps a state object for a multi-type adapter; update replaces it and then calls redraw with the
 * optional layout manager.
 */
package com.quatavia.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseStateAdapter<STATE_CLASS>(state: STATE_CLASS) : BaseMultiTypeAdapter2() {

    var state: STATE_CLASS = state

    fun update(newState: STATE_CLASS, layoutManager: RecyclerView.LayoutManager? = null) {
        state = newState
        redraw(layoutManager = layoutManager)
    }

}
