/*
 * Adds RecyclerView setup to login fragments. In the background creation stage it takes the list
 * from getRecyclerView and builds a layout manager; in the foreground stage it attaches that
 * manager to the list. Subclasses provide the list and may override buildLayoutManager.
 */
package com.quatavia.login.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quatavia.login.BaseLoginActivityFragment

abstract class BaseLoginListFragment<VB: ViewBinding> : BaseLoginActivityFragment<VB>() {

    var baseListView: RecyclerView? = null

    var layoutManager: RecyclerView.LayoutManager? = null

    override fun scrollUp() {
        baseListView?.scrollToPosition(0)
    }

    /**
     * Relies on the fields filled by afterCreateViewBackground; while baseListView is null the
     * setup is skipped.
     */
    override fun afterCreateViewForeground() {
        baseListView?.run {
            setHasFixedSize(false)
            setLayoutManager(this@BaseLoginListFragment.layoutManager)
        }
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        baseListView = getRecyclerView()
        initRecycler()
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
    }

    abstract fun getRecyclerView(): RecyclerView?

    open fun initRecycler() {
        layoutManager = buildLayoutManager()
    }

    /**
     * Default layout is a vertical, non-reversed list.
     */
    open fun buildLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
}
