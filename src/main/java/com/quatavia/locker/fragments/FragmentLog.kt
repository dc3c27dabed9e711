/*
 * Shows the locker log for a chosen period (the current week or month) in a recycler list, with a
 * popup menu anchored to the header's settings icon for switching periods. Choosing a period sets
 * selectedPeriod, computes a start and end date string and passes them to getData, which shows the
 * loading panel and subscribes to activityViewModel.getLog. Each result or failure goes through
 * onNewData, which hides the panel, creates the adapter once and either fills the list or shows
 * the empty-log message. The companion's afterSuccessfulMerge flag is shared by all instances and
 * triggers one reload when the fragment returns from the back stack.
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
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.AlertLogItemModel
import com.quatavia.models.MergingAlertItemModel
import com.quatavia.models.exhaustive
import com.quatavia.utils.ViewsUtils
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class FragmentLog : BaseLockerListFragment<FragmentLockerListBinding>(), AdapterAlertLogListLocker.SelectionListener{

    companion object {
        /**
         * Process-wide flag; whoever sets it to true causes exactly one reload here, because
         * onPopBackStack clears it atomically while reading it.
         */
        var afterSuccessfulMerge = AtomicBoolean(false)
    }

    private var adapterAlertLogListLocker: AdapterAlertLogListLocker? = null
    /**
     * Starts as WEEK, but the first load in afterCreateViewForeground calls getCurrentMonth, which
     * overwrites this with MONTH.
     */
    var selectedPeriod = FragmentAlert.LockerPeriod.WEEK
    private var mypopupWindow : ListPopupWindow? = null
    /**
     * Time of the last popup dismissal in milliseconds, written by the dismiss listener and read
     * by the settings tap handler.
     */
    var dismissTime : Long = 0

    override fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentLockerListBinding = FragmentLockerListBinding::inflate

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerFragmentWithServiceSelection

    override fun getToolbarTitle() = getString(R.string.locker_log_title)

    override fun buildRecreateBundle(): Bundle? = null

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        init()
        setCustomPopUpWindow()
        // The popup must exist before the first load, since the tap handler only calls show on an
        // already built window.
        getCurrentMonth()
    }


    override fun onPopBackStack() {
        super.onPopBackStack()
        if (afterSuccessfulMerge.compareAndSet(true, false)){
            refreshData()
        }
    }

    private fun refreshData() {
        when(selectedPeriod) {
            FragmentAlert.LockerPeriod.WEEK -> getCurrentWeek()
            FragmentAlert.LockerPeriod.MONTH -> getCurrentMonth()
            // ALL_TIME loads the month range, and getCurrentMonth then records the period as
            // MONTH.
            FragmentAlert.LockerPeriod.ALL_TIME -> getCurrentMonth()
        }.exhaustive
    }

    /**
     * Does nothing until the first load has created the adapter.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterAlertLogListLocker?.updateItem(dialogWaitingPosition)
    }


    private fun init() {
        binding?.customHeader?.textTitle?.text = getString(R.string.locker_log_title)
        binding?.customHeader?.ivBack?.setOnClickListener { goBack() }
        binding?.customHeader?.ivSetting?.setOnClickListener {
            if (mypopupWindow?.isShowing == true){
                mypopupWindow?.dismiss()
                return@setOnClickListener
            }
            // The popup was just closed by this same tap; don't reopen it
            if (dismissTime > System.currentTimeMillis() - 1000){
                dismissTime = 0
                return@setOnClickListener
            }
            mypopupWindow?.show()
            binding?.rlOverlay?.visibility = View.VISIBLE
        }
    }

    /**
     * Menu rows map to this list by index, so position 0 is WEEK and position 1 is MONTH;
     * getOrNull makes any other position unselected or ignored.
     */
    val selectionData: List<FragmentAlert.LockerPeriod> = listOf(
            FragmentAlert.LockerPeriod.WEEK,
            FragmentAlert.LockerPeriod.MONTH
        )

    private val selectionProvider = object : BaseMenuDropDownAdapterWithSelection.SelectionDataProvider {
        override fun isSelected(position: Int): Boolean {
            return selectedPeriod == selectionData.getOrNull(position)
        }
    }

    var periodSelectionAdapter : BaseMenuDropDownAdapterWithSelection<FragmentAlert.LockerPeriod>? = null


    private fun initSelectionAdapter(strongActivity: Activity){
        // Built once per fragment instance, so the same adapter is reused if the popup window is
        // rebuilt.
        if (periodSelectionAdapter == null) {
            periodSelectionAdapter = BaseMenuDropDownAdapterWithSelection<FragmentAlert.LockerPeriod>(strongActivity, selectionProvider)
            periodSelectionAdapter?.addAll(selectionData)
        }
    }


    private val periodPopupListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            selectionData.getOrNull(position)?.let { where->
                if (where != selectedPeriod) {
                    when(where){
                        FragmentAlert.LockerPeriod.WEEK ->  getCurrentWeek()
                        FragmentAlert.LockerPeriod.MONTH -> getCurrentMonth()
                        else -> {}
                    }
                }
                mypopupWindow?.dismiss()
            }
        }
    }

    private fun setCustomPopUpWindow()  {
        activity?.let { strongActivity ->
            initSelectionAdapter(strongActivity)
            // A new window replaces any earlier one on each call; the anchor is taken from the
            // current binding.
            mypopupWindow = ListPopupWindow(strongActivity)
            mypopupWindow?.setAnchorView(binding?.customHeader?.ivSetting)
            mypopupWindow?.setAdapter(periodSelectionAdapter)
            mypopupWindow?.setWidth(strongActivity.resources.getDimensionPixelSize(R.dimen.locker_popup_width))
            mypopupWindow?.setOnItemClickListener(periodPopupListener)

            mypopupWindow?.setOnDismissListener {
                binding?.rlOverlay?.visibility = View.GONE
                // Example: dismissed at t=5000 ms, a tap at 5600 ms sees 5000 > 4600 and is
                // swallowed, while a tap at 6200 ms opens the popup again.
                dismissTime = System.currentTimeMillis()

            }
        }
    }

    private fun getCurrentWeek() {
        selectedPeriod = FragmentAlert.LockerPeriod.WEEK
        // Both bounds are taken from today's date and sent in the short server date format.
        var beginDate = DateHelper.getFirstOfWeek(Date())
        var lastDate = DateHelper.getLastOfWeek(Date())

        getData(beginDate.serverDateShort(), lastDate.serverDateShort())
    }

    private fun getCurrentMonth() {
        selectedPeriod = FragmentAlert.LockerPeriod.MONTH
        // The helper returns both bounds in one string separated by a colon; index 0 is the start
        // and index 1 the end, so a string with no colon makes split[1] throw.
        val split = ViewsUtils.getCurrentMonthLocker().split(":")
        getData(split[0], split[1])
    }

    private fun getData(startDate: String, endDate: String) {
        binding?.holderLoadingPanel?.show("")

        // The subscription is disposed with the fragment, and onTerminateDetach drops its
        // references once the stream ends.
        fragmentTillDestroyDisposeBag.add(activityViewModel.getLog(startDate, endDate)
            .onTerminateDetach()
            .subscribe({ result ->
                checkResponseResultCode(result.code)
                // A missing data list is treated as empty, so the empty-log message is shown
                // instead of stale rows.
                onNewData(result.data ?: emptyList())

            }, {
                // The error path still goes through onNewData so the loading panel is hidden and
                // the list is cleared.
                showToast(R.string.load_fail_logs)
                onNewData(emptyList())
                it.printStackTrace()
            })
        )

    }

    private fun onNewData(items: List<AlertLogItemModel>) {
        binding?.holderLoadingPanel?.hide()

        // Called on every result so the adapter exists and is attached before update is invoked on
        // it.
        setupAdapter()
        showDataAdapter(items)
    }

    private fun showDataAdapter(items: List<AlertLogItemModel>){
        // On empty input the adapter is emptied too, so no rows from an earlier period stay in it
        // behind the message.
        if (items?.isNotEmpty() == true) {
            binding?.txtErrorMessage?.visibility = View.GONE
            adapterAlertLogListLocker?.update(items)
        } else {
            binding?.txtErrorMessage?.visibility = View.VISIBLE
            binding?.txtErrorMessage?.text = getString(R.string.locker_no_log)
            adapterAlertLogListLocker?.update(items)
        }
    }

    private fun setupAdapter() {
        if (adapterAlertLogListLocker == null) {
            adapterAlertLogListLocker = AdapterAlertLogListLocker(this)
            getRecyclerView()?.adapter = adapterAlertLogListLocker
        }
        // Assigned on every call, which re-attaches the existing adapter if the recycler view has
        // been recreated.
        getRecyclerView()?.adapter = adapterAlertLogListLocker
    }

    override fun onSelect(item: AlertLogItemModel, position: Int) {

    }

    override fun onSelectMergeAlert(item: MergingAlertItemModel, position: Int) {

    }

}
