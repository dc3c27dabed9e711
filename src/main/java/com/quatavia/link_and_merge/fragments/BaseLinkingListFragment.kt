/*
 * Adds a RecyclerView list to the linking fragment base. In the background step it finds the list
 * view and builds a vertical layout manager; the foreground step attaches that manager to the
 * list. That step relies on the background one having run first, or it sets a null manager. It
 * also refreshes family members through the shared view model and runs a callback once the refresh
 * finishes.
 */
package com.quatavia.link_and_merge.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quatavia.helpers.CommonHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseLinkingListFragment<VB : ViewBinding> : BaseLinkingFragment<VB>() {

    var baseListView: RecyclerView? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    var refreshMembersDisposable: Disposable? = null

    abstract fun getRecyclerView(): RecyclerView?

    fun clearRefreshMembersDisposable() {
        CommonHelper.unsubscribeDisposable(refreshMembersDisposable)
    }

    override fun detachActions() {
        clearRefreshMembersDisposable()
        super.detachActions()
    }

    /**
     * Vertical and not reversed; subclasses may override it to use another orientation.
     */
    open fun buildLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    open fun initRecycler() {
        layoutManager = buildLayoutManager()
    }

    fun refreshFamilyMembersAfterSuccess(successFunction: () -> Unit) {
        clearRefreshMembersDisposable()
        refreshMembersDisposable = activityViewModel.getUpdateFamilyMembersSingle()
            .onTerminateDetach()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ ->
                getFragmentsHolder()?.hideLoadingPanel(this)
                successFunction.invoke()
            }
    }

    override fun scrollUp() {
        // Jumps to the first item without animation and does nothing if the list view has not been
        // found yet.
        baseListView?.scrollToPosition(0)
    }

    override fun afterCreateViewForeground() {
        // False tells RecyclerView that item changes may alter its size, so it measures itself
        // again.
        baseListView?.setHasFixedSize(false)
        baseListView?.layoutManager = layoutManager
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        baseListView = getRecyclerView()
        initRecycler()
    }
}
