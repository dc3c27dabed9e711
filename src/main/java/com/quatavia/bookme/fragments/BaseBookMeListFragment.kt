/*
 * Base for BookMe list fragments: the background step gets the RecyclerView from the subclass and
 * builds a layout manager, and the foreground step attaches that manager. If the foreground step
 * runs first, it passes a null manager or is skipped.
 */
package com.quatavia.bookme.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBookMeListFragment<VB : ViewBinding> : BaseBookMeFragment<VB>() {
    var baseListView: RecyclerView? = null
    var layoutManager: RecyclerView.LayoutManager? = null

    override fun scrollUp() {
        baseListView?.scrollToPosition(0)
    }

    override fun afterCreateViewForeground() {
        baseListView?.setHasFixedSize(false)
        baseListView?.setLayoutManager(layoutManager)
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        baseListView = getRecyclerView()
        initRecycler()
    }

    /**
     * Defaults to a vertical, non-reversed linear list, and subclasses can override it for other
     * layouts.
     */
    open fun buildLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    open fun initRecycler() {
        // Overrides of initRecycler must call super or set layoutManager themselves.
        layoutManager = buildLayoutManager()
    }

    abstract fun getRecyclerView(): RecyclerView?
}
