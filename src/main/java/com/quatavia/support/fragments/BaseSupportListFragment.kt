/*
 * Base for support screens built around a RecyclerView. The background creation pass fetches the
 * subclass's list and builds a layout manager, and the foreground pass then attaches that manager.
 * The foreground step depends on both fields already being set; otherwise the list is missing or
 * receives a null manager.
 */
package com.quatavia.support.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quatavia.adapter.BaseMultiSectionAdapter
import com.quatavia.support.BaseSupportFragment

abstract class BaseSupportListFragment<VB : ViewBinding> : BaseSupportFragment<VB>() {
    var baseListView: RecyclerView? = null

    var layoutManager: RecyclerView.LayoutManager? = null

    override fun scrollUp() {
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
     * The safe cast leaves lists whose adapter is not a multi-section adapter unchanged.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        (getRecyclerView()?.adapter as? BaseMultiSectionAdapter)?.updateItem(
            dialogWaitingPosition
        )
    }

    abstract fun getRecyclerView(): RecyclerView?

    open fun initRecycler() {
        layoutManager = buildLayoutManager()
    }

    open fun buildLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

}
