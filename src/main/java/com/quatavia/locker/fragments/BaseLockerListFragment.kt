/*
 * Gives subclasses a vertical RecyclerView list. afterCreateViewBackground gets the list from
 * getRecyclerView and builds the layout manager, and afterCreateViewForeground then attaches both.
 * If the foreground step runs before the background one, the list and manager are still null and
 * no layout manager is attached.
 */
package com.quatavia.locker.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.quatavia.locker.BaseLockerFragment

abstract class BaseLockerListFragment<VB: ViewBinding>: BaseLockerFragment<VB>() {
    var baseListView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null

    abstract fun getRecyclerView(): RecyclerView?

    override fun scrollUp() {
        // Jumps straight to the first item without animation, and does nothing until the list has
        // been fetched.
        baseListView?.scrollToPosition(0)
    }

    override fun afterCreateViewForeground() {
        baseListView?.setHasFixedSize(false)
        baseListView?.layoutManager = layoutManager
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        baseListView = getRecyclerView()

        initRecycler()
    }

    /**
     * Subclasses can override this to change the orientation or reverse the layout.
     */
    open fun buildLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    open fun initRecycler() {
        layoutManager = buildLayoutManager()
    }
}
