/*
 * Loads support video data through the activity view model, shows it as a one-entry list, and
 * opens a video file when the user picks an entry. afterCreateViewForeground locks the screen to
 * portrait, starts the load and hides the service selector. The subscription result either refills
 * items and attaches the adapter, or shows the no-data message. The load's Disposable is released
 * before each new load and in detachActions. Returning through the back stack loads again only if
 * nothing has been loaded yet.
 */
package com.quatavia.support.fragments

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.AdapterSupportVideo
import com.quatavia.databinding.FragmentListWithServiceSelectionNoDataViewBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FileInfoModel
import com.quatavia.models.VimeoItemModel
import com.quatavia.utils.CommonUtil
import com.quatavia.utils.VimeoUtil

import io.reactivex.rxjava3.disposables.Disposable

class FragmentVideoTutorial : BaseSupportListFragment<FragmentListWithServiceSelectionNoDataViewBinding>(), AdapterSupportVideo.SelectionListener {
    /**
     * Holds the running load; passed to CommonHelper.unsubscribeDisposable before each new load
     * and in detachActions.
     */
    var getDataDisposable: Disposable? = null

    /**
     * Holds at most one entry, because onNewData clears it before adding; empty means no
     * successful load yet.
     */
    private var items: MutableList<VimeoItemModel>
    private val adapterDataList: AdapterSupportVideo = AdapterSupportVideo(this)

    init {
        items = ArrayList<VimeoItemModel>()
    }

    private fun clearGetDataDisposable() {
        CommonHelper.unsubscribeDisposable(getDataDisposable)
    }

    override fun detachActions() {
        clearGetDataDisposable()
        super.detachActions()
    }

    override fun getRecyclerView(): RecyclerView? {
        return getBinding()?.recyclerFragmentWithServiceSelection
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()

        // Set screen orientation to portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        getSupportVideoData()
        hideServiceSelector()
    }

    private fun hideServiceSelector() {
        // Posted to the UI thread, since view visibility must be changed there.
        activity?.runOnUiThread {
            getBinding()?.spinnerServiceSelection?.visibility = View.GONE
        }
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // Reloads only when no earlier load succeeded; otherwise the list already shown is kept.
        if (items.isEmpty()) {
            getSupportVideoData()
        }
    }

    private fun getSupportVideoData() {
        fragmentsHolder?.showMainLoadingPanel(this)

        clearGetDataDisposable()
        // The callback gets either data or an error, and the loading panel is hidden in both
        // cases; null data shows the no-data message and prints the error if one is present.
        getDataDisposable = activityViewModel.getSupportVideoData().subscribe { data, e ->
            fragmentsHolder?.hideLoadingPanel(this)

            if (data == null) {
                showErrorMessage()
                e?.printStackTrace()
                return@subscribe
            }

            onNewData(data)
        }
    }

    private fun onNewData(videoData: VimeoItemModel) {
        items.clear()
        items.add(videoData)
        showDataAdapter(items)
    }

    private fun showDataAdapter(items: List<VimeoItemModel>) {
        if (items.isNotEmpty()) {

            // The adapter gets the list together with the value from CommonUtil.getMaxPhoneSize
            // for this activity.
            adapterDataList.update(items, CommonUtil.getMaxPhoneSize(activity as Activity?))
            attachDataAdapter()
        } else {
            showErrorMessage()
        }
    }

    private fun attachDataAdapter() {
        // Hides any message left by an earlier failure before the list is attached.
        getBinding()?.txtErrorMessage?.visibility = View.GONE
        getRecyclerView()?.adapter = adapterDataList
    }

    private fun showErrorMessage() {
        getBinding()?.txtErrorMessage?.visibility = View.VISIBLE
        getBinding()?.txtErrorMessage?.setText(R.string.support_no_tutorials_data)
    }

    override fun onSelect(item: VimeoItemModel, position: Int) {
        // Chooses a file from the item's videosList for the value from getMaxPhoneSize; if none is
        // returned, the tap is ignored.
        val fileInfo = VimeoUtil.getBestSizeForResolution(CommonUtil.getMaxPhoneSize(activity as Activity?), item.videosList) ?: return
        fragmentsHolder?.showFile(FileInfoModel.from(fileInfo))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentListWithServiceSelectionNoDataViewBinding =
        FragmentListWithServiceSelectionNoDataViewBinding::inflate
    /**
     * No bundle is offered for recreation, unlike the detail screen, which rebuilds its selected
     * item.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }
}
