/*
 * Adds a RecyclerView to the accounts base. The background step captures the list and builds its
 * layout manager, and the foreground step attaches that manager before the base class starts the
 * state subscription.
 */
package com.quatavia.accounts.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAccountsListFragment<VB : ViewBinding>: BaseAccountsFragment<VB>() {

    var baseListView: RecyclerView? = null

    var layoutManager: RecyclerView.LayoutManager? = null

    abstract fun getRecyclerView(): RecyclerView?

    override fun scrollUp() {
        baseListView?.scrollToPosition(0)
    }

    override fun afterCreateViewForeground() {
        baseListView?.setHasFixedSize(false)
        // Both values are still null if afterCreateViewBackground has not run, which leaves the
        // list unconfigured.
        baseListView?.layoutManager = layoutManager
        super.afterCreateViewForeground()
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        baseListView = getRecyclerView()
        initRecycler()
    }

    open fun buildLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    open fun initRecycler() {
        layoutManager = buildLayoutManager()
    }
}
