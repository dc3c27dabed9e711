/*
 * Builds a home screen that combines alerts, gallery items and news in one RecyclerView backed by
 * AdapterHomeHH. After the view is created, it sets a vertical layout, requests gallery and news
 * data, and separately requests the latest alert. Each response merges into the info snapshot
 * through copy and then calls update. update creates the adapter on its first call and pushes new
 * info to it afterwards. The selection listener turns adapter taps into navigation through
 * quataViaFragmentHolder, passing OPEN_TAG as the origin.
 */
package com.quatavia.quatavia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.home.AdapterHomeHH
import com.quatavia.databinding.FragmentHomeBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.locker.fragments.FragmentAlert
import com.quatavia.models.HelloDataInfo
import com.quatavia.models.HomeAlertItemModel
import com.quatavia.models.NewsFeedsModels
import com.quatavia.utils.ParserUtil
import io.reactivex.rxjava3.disposables.Disposable

class FragmentNews : BaseQuataViaFragment<FragmentHomeBinding>() {

    private val selectionListener = object : AdapterHomeHH.SelectionListener {
        override fun onSelect(item: NewsFeedsModels) {
            quataViaFragmentHolder?.openNewsFeedDetail(item, OPEN_TAG)
        }

        override fun openNewsFeedList() {
            // These checks read the current info, so taps on the news or gallery lists do nothing
            // until that data has loaded.
            if (info.newsItems.isNotEmpty())
            quataViaFragmentHolder?.openNewsFeedsList()
        }

        override fun onSelectGalleryItem() {
            // The whole gallery list is serialized to a string and opened at index 0.
            quataViaFragmentHolder?.openGalleryDetail(parserUtil.parseGalleryListToString(info.galleryItems), 0, OPEN_TAG)
        }

        override fun openGalleryList() {
            if (info.galleryItems.isNotEmpty()) {
                quataViaFragmentHolder?.openGalleryList()
            }
        }


        override fun openAlerts() {
            quataViaFragmentHolder?.openAlertsLocker(lastAlertDate)
        }
    }

    var adapter: AdapterHomeHH? = null
    var alertsDisposable: Disposable? = null
    var page = 1
    var limit = 8
    val parserUtil = ParserUtil()
    /**
     * Holds the origin date of the newest alert, which is passed to the alerts locker; it stays ""
     * until an alert load succeeds.
     */
    var lastAlertDate: String = ""
    /**
     * Starts empty, so each request fills only its own fields and keeps whatever the other request
     * has set.
     */
    var info: HelloDataInfo = HelloDataInfo(
        alerts = listOf(),
        galleryItems = listOf(),
        newsItems = listOf(),
        newAlertsCountString = "",
    )

    override fun getBindingInflater(): (
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) -> FragmentHomeBinding
    = { inflater, container, attachToRoot -> FragmentHomeBinding.inflate(inflater, container, attachToRoot) }

    override fun getToolbarTitle(): String = getString(R.string.hub_hello_news_title)

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initViews()
        getHelloData()
        loadAlerts()
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    fun initViews() {
        activity?.let { activity ->
            binding?.recycleHome?.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // The flag lives on FragmentAlert, and clearing it before the reload stops later
        // back-stack pops from reloading again.
        if (FragmentAlert.hasOpenedUnread) {
            FragmentAlert.hasOpenedUnread = false
            loadAlerts()
        }
    }

    override fun detachActions() {
        // Only the alert request is disposed here; the hello request belongs to
        // fragmentTillDestroyDisposeBag.
        CommonHelper.unsubscribeDisposable(alertsDisposable)
        super.detachActions()
    }

    private fun loadAlerts() {
        alertsDisposable =
            activityViewModel.getAlert(1, 1).onTerminateDetach().subscribe({ result ->
                if (!checkResponseResultCode(result.code)) {
                    // Data is applied only when the check returns false. Only the first alert
                    // supplies the date, while result.count becomes the new-alerts text.
                    lastAlertDate = result.data?.firstOrNull()?.originFormatDate?: ""
                    updateAlerts(result.data, result.count)
                }
            }, { error ->
                updateAlerts(listOf(), null)
                // On error, alerts are cleared and the count is emptied before the trace is
                // printed.
                error.printStackTrace()
            })
    }

    private fun updateAlerts(data: List<HomeAlertItemModel>?, count: String?) {
        info = info.copy(alerts = data ?: listOf(), newAlertsCountString = count ?: "")
        update()
    }

    private fun getHelloData() {
        fragmentsHolder?.showMainLoadingPanel(this, null)
        fragmentTillDestroyDisposeBag.add(
            activityViewModel.getHelloDetail().onTerminateDetach().subscribe({ it ->

                if(!checkResponseResultCode(it.imagesCode) && !checkResponseResultCode(it.newsCode)) {
                    // Null lists become empty lists, and the alert fields carry over unchanged
                    // through copy.
                    info = info.copy(galleryItems = it.galleryList ?: listOf(), newsItems = it.newsList ?: listOf())
                    update()
                    // The loading panel is hidden only here after both codes pass, or in the error
                    // branch below.
                    fragmentsHolder?.hideLoadingPanel(this)
                }

            }, { error ->
                showToast(R.string.load_fail_hh)
                error.printStackTrace()
                fragmentsHolder?.hideLoadingPanel(this)
            })
        )
    }

    fun update() {
        // The first call creates the adapter and attaches it to the list; later calls only push
        // the new snapshot.
        if (adapter == null) {
            adapter = AdapterHomeHH(info, selectionListener)
            binding?.recycleHome?.adapter = adapter
        } else {
            adapter?.update(info)
        }
    }

    override fun buildRecreateBundle(): Bundle? = null

    companion object{
        const val OPEN_TAG = "News"
    }
}
