/*
 * Base for profile screens built around one RecyclerView. In the background pass it fetches the
 * subclass's list and builds a layout manager, and the foreground pass assigns that manager to the
 * list. scrollUp jumps back to the first item.
 */
package com.quatavia.profile.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseProfileListFragment<VB : ViewBinding> : BaseProfileFragment<VB>() {


    var baseListView: RecyclerView? = null
    var layoutManager: RecyclerView.LayoutManager? = null

    abstract fun getRecyclerView(): RecyclerView?

    override fun scrollUp() {
        baseListView?.scrollToPosition(0)
    }

    /**
     * This needs baseListView and layoutManager from the background pass. While baseListView is
     * null, both calls are skipped.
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

    open fun buildLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    open fun initRecycler() {
        layoutManager = buildLayoutManager()
    }


}
