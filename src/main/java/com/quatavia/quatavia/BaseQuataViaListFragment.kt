/*
 * Base for list fragments. The background step fetches the RecyclerView and builds its layout
 * manager, and the foreground step then attaches the manager to the list.
 */
package com.quatavia.quatavia

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseQuataViaListFragment<VB : ViewBinding> : BaseQuataViaFragment<VB>() {

    var layoutManager: RecyclerView.LayoutManager? = null
    var baseListView: RecyclerView? = null


    open fun initRecycler() {
        layoutManager = buildLayoutManager()
    }

    /**
     * Jumps to the first item without animation; it does nothing while no list is set.
     */
    override fun scrollUp() {
        baseListView?.let {
            it.scrollToPosition(0)
        }

    }

    /**
     * Does nothing if getRecyclerView returned null or if the background step has not run yet.
     */
    override fun afterCreateViewForeground() {
        baseListView?.setHasFixedSize(false)
        baseListView?.layoutManager = layoutManager
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        baseListView = getRecyclerView()
        initRecycler()
    }

    abstract fun getRecyclerView(): RecyclerView?

    open fun buildLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}
