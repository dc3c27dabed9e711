/*
 * Loads alert log items for a chosen period (this week, this month or all time), shows them in a
 * list and routes a tapped item to a detail, gallery, educate, merge or linking flow. After the
 * view is created, the period popup and header clicks are wired. refreshAfterBundle then picks the
 * first period from the bundled date. Each period method sets selectedPeriod and calls getData
 * with a start and end date string. getData's result goes through onNewData, which hides the
 * loading panel, creates the adapter on first use and shows items or an empty message. The
 * companion flags are shared by all instances: afterSuccessfulMerge triggers one reload on return
 * through the back stack.
 */
package com.quatavia.locker.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterAlertLogListLocker
import com.quatavia.adapter.BaseMenuDropDownAdapterWithSelection
import com.quatavia.databinding.FragmentLockerListBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.AlertLogItemModel
import com.quatavia.models.ArchiveItemModel
import com.quatavia.models.LinkingInfo
import com.quatavia.models.MergingAlertItemModel
import com.quatavia.models.exhaustive
import com.quatavia.utils.ViewsUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Locker list fragment that displays alert logs for the selected period.
 */
class FragmentAlert : BaseLockerListFragment<FragmentLockerListBinding>(),
    AdapterAlertLogListLocker.SelectionListener {

    /**
     * Date read from the bundle under "date". It picks the starting period, and getCustomDate and
     * matchCurrentMonth use its text before "T" as a start date.
     */
    var alertLastDate: String? = null
    private var linkingDataDisposable: Disposable? = null
    /** The list's load in flight: a newer period's load ends it, so its late answer can't replace the newer list. */
    private var dataDisposable: Disposable? = null
    /**
     * Set when the popup closes. A header click within 1000 ms of that is swallowed and resets
     * this to 0.
     */
    var dismissTime: Long = 0
    var popupWindow: ListPopupWindow? = null
    /**
     * Built once in initSelectionAdapter and shared by the popup.
     */
    var periodSelectionAdapter: BaseMenuDropDownAdapterWithSelection<LockerPeriod>? = null
    /**
     * Each period loader sets this before loading. The selection provider uses it to mark the
     * checked row, and refreshData uses it to reload the same period.
     */
    var selectedPeriod = LockerPeriod.WEEK
    /**
     * Taken from the last tapped item, with null stored as "", and passed to openAlertDetail.
     */
    var articleId: String = ""

    /**
     * Adapter that contain all open alert log item
     */
    var adapterAlertLogListLocker: AdapterAlertLogListLocker? = null

    /**
     * Periods offered in the drop-down
     */
    val selectionData = listOf(
        LockerPeriod.WEEK,
        LockerPeriod.MONTH,
        LockerPeriod.ALL_TIME
    )


    override fun getToolbarTitle(): String {
        return getString(R.string.locker_alert_title)
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerFragmentWithServiceSelection
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        // A null bundle leaves alertLastDate unchanged; a bundle without the key sets it to null.
        bundle?.let { alertLastDate = it.getString(BUNDLE_KEY_DATE) }
    }

    override fun buildRecreateBundle(): Bundle? {
        // Without a date, the early return gives no recreate bundle at all.
        return buildBundle(alertLastDate ?: return null)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        // Needs an attached activity; without one, popupWindow stays null and the settings click
        // does nothing.
        setCustomPopUpWindow()
        init()
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        // A missing date is passed as ""; refreshSelectedPeriod falls back to the current week
        // whenever parsing yields null.
        refreshSelectedPeriod(alertLastDate ?: "")
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // The flag is read and cleared in one atomic step, so one successful merge causes one
        // reload.
        if (afterSuccessfulMerge.compareAndSet(true, false)) {
            refreshData()
        }
    }

    private fun refreshData() {

        // Using the when as an expression with exhaustive forces every LockerPeriod case to be
        // handled.
        when (selectedPeriod) {

            LockerPeriod.WEEK -> {
                getCurrentWeek()
            }
            LockerPeriod.MONTH -> {
                getCurrentMonth()
            }
            LockerPeriod.ALL_TIME -> {
                getAllTimePeriod()
            }
        }.exhaustive
    }

    /**
     * Comparisons are strict and checked in order. If the week began on the 17th and the month on
     * the 1st, an alert on the 18th opens the week, one on the 10th the month, and one from last
     * month all time.
     */
    private fun refreshSelectedPeriod(lastAlertDate: String) {
        val firstOfWeek = DateHelper.getFirstOfWeek(Date())
        val firstOfMonth = DateHelper.getFirstDayOfMonth(Date())
        val alertDate = DateHelper.parseServerDateNullable(lastAlertDate)

        when {
            alertDate == null -> {
                getCurrentWeek()
            }
            alertDate.time > firstOfWeek.time -> {
                getCurrentWeek()
            }
            alertDate.time > firstOfMonth.time -> {
                getCurrentMonth()
            }
            else -> {
                getAllTimePeriod()
            }
        }
    }

    private val selectionProvider = object :
        BaseMenuDropDownAdapterWithSelection.SelectionDataProvider {
        override fun isSelected(position: Int): Boolean {
            // getOrNull leaves positions outside selectionData unselected instead of throwing.
            return selectedPeriod == selectionData.getOrNull(position)
        }
    }

    /**
     * Setting the drop down configuration
     */
    private fun initSelectionAdapter(strongActivity: Activity) {
        // The adapter is only filled on creation, so a repeated popup setup does not add the
        // periods twice.
        if (periodSelectionAdapter == null) {
            periodSelectionAdapter =
                BaseMenuDropDownAdapterWithSelection(strongActivity, selectionProvider)

            periodSelectionAdapter?.addAll(selectionData)
        }

    }

    private val periodPopupListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        val selectedData = selectionData.getOrNull(position) ?: return@OnItemClickListener

        // Picking the period already shown only closes the popup. Otherwise that period's loader
        // updates selectedPeriod and reloads.
        if (selectedData != selectedPeriod) {
            when (selectedData) {
                LockerPeriod.WEEK -> {
                    getCurrentWeek()
                }
                LockerPeriod.MONTH -> {
                    getCurrentMonth()
                }
                LockerPeriod.ALL_TIME -> {
                    getAllTimePeriod()
                }
            }
        }
        popupWindow?.dismiss()
    }

    /**
     * Setting the drop down configuration
     */
    private fun setCustomPopUpWindow() {

        val strongActivity = getActivity() ?: return
        initSelectionAdapter(strongActivity)
        popupWindow = ListPopupWindow(strongActivity).apply {
            anchorView = binding?.customHeader?.ivSetting
            setAdapter(periodSelectionAdapter)
            width = strongActivity.resources.getDimensionPixelSize(R.dimen.locker_popup_width)
            setOnItemClickListener(periodPopupListener)
            // Hides the overlay and records the time that init's click guard compares against.
            setOnDismissListener {
                binding?.rlOverlay?.visibility = View.GONE
                dismissTime = System.currentTimeMillis()
            }
        }
    }

    private fun init() {
        binding?.customHeader?.textTitle?.text = getString(R.string.locker_alert_title)
        binding?.customHeader?.ivBack?.setOnClickListener { goBack() }
        binding?.customHeader?.ivSetting?.setOnClickListener {
            // Toggle the period popup; a click right after it was dismissed is ignored
            if (popupWindow?.isShowing == true)
                popupWindow?.dismiss()
            else {
                // Example: dismissed at t=5000 and clicked at t=5600 gives 5000 > 4600, so the
                // click is ignored and the next one opens the popup.
                if (dismissTime > System.currentTimeMillis() - 1000) {
                    dismissTime = 0L
                    return@setOnClickListener
                }
                popupWindow?.show()
                // The overlay is shown with the popup and hidden again only by the dismiss
                // listener.
                binding?.rlOverlay?.visibility = View.VISIBLE
            }
        }
    }

    private fun getCurrentWeek() {
        selectedPeriod = LockerPeriod.WEEK
        val firstDay: Date = DateHelper.getFirstOfWeek(Date())
        val lastDay: Date = DateHelper.getLastOfWeek(Date())
        // Both ends are formatted with serverDateShort, covering the first through the last day of
        // the current week.
        getData(firstDay.serverDateShort(), lastDay.serverDateShort())
    }

    private fun getCurrentMonth() {
        selectedPeriod = LockerPeriod.MONTH
        // The helper's string is split on ":"; its first piece is the start date and its second
        // the end date.
        val date = ViewsUtils.getCurrentMonthLocker().split(":").toTypedArray()
        getData(date[0], date[1])
    }

    private fun getAllTimePeriod() {
        selectedPeriod = LockerPeriod.ALL_TIME
        val firstDay: Date = DateHelper.getFirstDayForAllTimePeriod()
        // All time ends at the last day of the current week, matching the week range's end.
        val lastDay: Date = DateHelper.getLastOfWeek(Date())
        getData(firstDay.serverDateShort(), lastDay.serverDateShort())
    }

    private fun getCustomDate() {
        val currentMonthDate =
            ViewsUtils.getCurrentMonthLocker().split(":").toTypedArray()
        // With a null alertLastDate nothing is loaded. Otherwise the range runs from the date part
        // of alertLastDate to the end of the current month.
        alertLastDate?.split("T")?.run {
            get(0)?.let {
                val firstDay: String = it
                val lastDay = currentMonthDate[1]
                getData(firstDay, lastDay)
            }

        }
    }

    private fun getData(startDate: String, endDate: String) {
        // Hidden again in onNewData on both success and error.
        binding?.holderLoadingPanel?.show("")
        dataDisposable?.dispose()
        // The subscription also goes into the bag disposed when the fragment is destroyed;
        // onTerminateDetach drops references to the callbacks once the stream ends.
        getFragmentTillDestroyDisposeBag().add(
            activityViewModel.getAlert(startDate, endDate)
                .onTerminateDetach()
                .subscribe({ result ->

                    checkResponseResultCode(result.code)

                    // A null data field is shown as an empty list, which brings up the no-alert
                    // message.
                    onNewData(result.data ?: emptyList())

                }, { error: Throwable ->
                    showToast(R.string.load_fail_alerts)
                    error.printStackTrace()
                    // After a failure the toast is followed by clearing the list and showing the
                    // empty message.
                    onNewData(emptyList())

                }).also { dataDisposable = it }

        )
    }

    /**
     * Display data in the adapter
     */
    private fun showDataAdapter(data: List<AlertLogItemModel>) {
        // On an empty result the adapter's previous items are cleared and the message is made
        // visible.
        if (data.isNotEmpty()) {
            binding?.txtErrorMessage?.visibility = View.GONE
            adapterAlertLogListLocker?.update(data)

        } else {
            adapterAlertLogListLocker?.update(data)
            binding?.txtErrorMessage?.visibility = View.VISIBLE
            binding?.txtErrorMessage?.text =
                getString(R.string.locker_no_alert)
        }
    }

    private fun onNewData(data: List<AlertLogItemModel>) {
        binding?.holderLoadingPanel?.hide()
        // The adapter is attached lazily, on the first result, before items are shown.
        setupAdapter()
        showDataAdapter(data)
    }

    /**
     * Adapter setup if it is not initialized
     */
    private fun setupAdapter() {
        if (adapterAlertLogListLocker == null) {
            adapterAlertLogListLocker =
                AdapterAlertLogListLocker(this)
            getRecyclerView()?.adapter = adapterAlertLogListLocker

        }
    }


    //Callback from item selection
    override fun onSelectMergeAlert(item: MergingAlertItemModel, position: Int) {
        // Nothing happens when the item carries no mergingData.
        item.mergingData?.let { getFragmentsHolder()?.openMergeDialog(it) }
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterAlertLogListLocker?.updateItem(dialogWaitingPosition)
    }

    //Callback from item selection
    override fun onSelect(item: AlertLogItemModel, position: Int) {
        // Runs before routing, so the item is marked read even when routing later returns early on
        // a missing id, type or parentId.
        postArchive(item)
        articleId = item.articleId ?: ""

        // Linking items go to the linking flow; without a parentId nothing more happens.
        if (item.archivetype == "linking_citizen") {
            prepareLinkingDialog(item.parentId ?: return)
        } else {
            val id = item.id ?: return
            val type = item.type ?: return
            // A type not listed below is ignored after the item has been marked read.
            when (type) {
                "What's New",
                "News Feed Article",
                "FAQ",
                "Announcement",
                "Tips & Tricks" ->
                    fragmentsRouter?.openAlertDetail(
                        id,
                        type,
                        articleId
                    )


                "Gallery" -> {
                    val imageId = item.imageId
                    // A null or empty imageId both open the gallery with an empty id.
                    if (imageId != null && !imageId.equals("")) {
                        lockerFragmentHolder?.openGallery(imageId.toString())
                    } else {
                        lockerFragmentHolder?.openGallery("")
                    }
                }

                "Educate" ->
                    lockerFragmentHolder?.openEducateSection(item)

            }
        }
    }



    override fun detachActions() {
        // The linking request is cancelled before the base class detaches its own actions.
        clearLinkingDataDisposable()
        super.detachActions()
    }

    private fun clearLinkingDataDisposable() {
        CommonHelper.unsubscribeDisposable(linkingDataDisposable)
    }

    /**
     * Locks on the fragment instance, so concurrent calls cannot interleave disposing and
     * reassigning linkingDataDisposable.
     */
    @Synchronized
    private fun prepareLinkingDialog(serviceId: Long) {
        val fragmentsHolder = getFragmentsHolder()
        fragmentsHolder?.showMainLoadingPanel(this)

        // Cancelling the earlier request means only the newest answer can show a dialog.
        clearLinkingDataDisposable()
        linkingDataDisposable =
            activityViewModel.getLinkingInfo(serviceId)
                .subscribe { response, error ->

                    getFragmentsHolder()?.hideLoadingPanel(this)

                    val data = response?.data
                    // Any response without data counts as failure, with or without an error. The
                    // server's error text is preferred over the default message, and the fragment
                    // stays open because shouldGoBack is false.
                    if (data == null) {
                        error?.printStackTrace()
                        showErrorDialog(
                            response?.error ?: getString(R.string.alert_link_fail),
                            false
                        )
                        clearLinkingDataDisposable()
                    } else {
                        showLinkingDataDialog(data)
                    }
                }
    }

    private fun showLinkingDataDialog(data: LinkingInfo) {
        getFragmentsHolder()?.apply {
            // OK opens the linking dialog with the fetched info; Cancel shows the end-of-linking
            // message.
            showOkCancelDialog(
                getString(
                    R.string.alert_link_dialog,
                    data.childName,
                    data.serviceName
                ),
                R.string.default_btn_title_ok,
                R.string.default_btn_title_cancel,
                { _, _ ->
                    getFragmentsHolder()?.openLinkingDialog(data)
                },
                { _, _ ->
                    showEndLinkingDialog()
                }
            )
        }
    }

    /**
     * With the default shouldGoBack of true, pressing OK also leaves this fragment.
     */
    fun showErrorDialog(message: String, shouldGoBack: Boolean = true) {
        getFragmentsHolder()?.apply {
            showSingleButtonDialog(
                message,
                R.string.default_btn_title_ok,
                { _, _ ->
                    if (shouldGoBack) {
                        this@FragmentAlert.goBack()
                    }
                }
            )
        }
    }

    private fun postArchive(item: AlertLogItemModel) {

        // A null unread flag counts as read; only unread items are archived.
        val isUnread = item.unread ?: false
        if (!isUnread)
            return
        // Companion flag, so it is visible to every instance.
        hasOpenedUnread = true
        //Update locker list
        item.unread = false
        adapterAlertLogListLocker?.updateItem(item)

        //Process alert archive post
        val archivePostItem = ArchiveItemModel(item.id, item.archivetype)

        getFragmentTillDestroyDisposeBag().add(
            activityViewModel.postArchive(listOf(archivePostItem))
                .onTerminateDetach()
                .subscribe({ result ->
                    result.code?.run {
                        // On success only a non-null result code is checked.
                        checkResponseResultCode(this)
                    }

                }, { error ->
                    item.unread = true
                    //Update locker list
                    adapterAlertLogListLocker?.updateItem(item)

                    error.printStackTrace()
                })
        )
    }

    private fun showEndLinkingDialog() {
        getFragmentsHolder()?.apply {
            showSingleButtonDialog(
                R.string.link_end_message,
                R.string.default_btn_title_ok,
                { _, _ ->
                }
            )
        }
    }

    //Sub entity--------------------------------------------------------
    enum class LockerPeriod(val value: String) {
        WEEK("This Week"),
        MONTH("This Month"),
        ALL_TIME("All Time");

        /**
         * Returns the display label, so any code that prints the period shows "This Week", "This
         * Month" or "All Time".
         */
        override fun toString(): String {
            return value
        }
    }


    @Throws(ParseException::class)
    fun matchCurrentMonth() {
        // "M" formats the month number without a leading zero, compared as an Int with the month
        // parsed from alertLastDate. The same month loads the current month; any other loads
        // getCustomDate's range. A null alertLastDate returns without loading.
        val sdf = SimpleDateFormat("M")
        val currentDate = Date()
        val getFirstPartofDate = alertLastDate?.split("T")
        val date: String? = getFirstPartofDate?.get(0)
        val month = ViewsUtils.getMonthfromDate(date ?: return)
        val strDate = sdf.format(currentDate)
        if (strDate.toInt() == month) {
            getCurrentMonth()
        } else {
            getCustomDate()
        }
    }

    //Companion------------------------------------------------------------
    companion object {

        /**
         * Key shared by buildBundle and parseBundle.
         */
        private const val BUNDLE_KEY_DATE = "date"

        /**
         * Companion fields live for the whole process, not one fragment.
         */
        var hasOpenedUnread = false
        /**
         * Read and cleared in onPopBackStack to trigger a reload.
         */
        var afterSuccessfulMerge = AtomicBoolean(false)

        /**
         * A null date is stored as is, and parseBundle then reads it back as null.
         */
        fun buildBundle(alertDate: String?): Bundle {
            return Bundle().apply {
                putString(BUNDLE_KEY_DATE, alertDate)

            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLockerListBinding =
        FragmentLockerListBinding::inflate

}
