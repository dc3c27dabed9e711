/*
 * Sets up a vertical list for its fragments: initRecycler, run from the background hook, takes the
 * subclass's RecyclerView and builds a layout manager, and the foreground hook attaches that
 * manager. If the foreground hook runs before initRecycler, both fields are still null and its
 * calls do nothing.
 */
package com.quatavia.educate.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quatavia.educate.BaseEducateFragment

abstract class BaseEducateListFragment<VB : ViewBinding>() : BaseEducateFragment<VB>() {

    var baseListView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    abstract fun getRecyclerView(): RecyclerView?

    override fun scrollUp() {
        baseListView?.scrollToPosition(0)
    }

    override fun afterCreateViewForeground() {
        baseListView?.setHasFixedSize(false)
        baseListView?.layoutManager = layoutManager
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        initRecycler()
    }

    open fun buildLayoutManager(context: Context): LinearLayoutManager =
        EducateLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    inner class EducateLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {
        // Turning auto-measure off stops the list from sizing itself to its children.
        override fun isAutoMeasureEnabled(): Boolean {
            return false
        }
    }

    open fun initRecycler() {
        baseListView = getRecyclerView()
        // With no context, such as when the fragment is detached, no manager is built and
        // layoutManager keeps its old value, possibly null.
        context?.let {
            layoutManager = buildLayoutManager(it)
        }
    }
}
