/*
 * Renders the activities screen from a shared state machine and sends every user choice back to it
 * as an action. subscribeToState maps each distinct machine state into a FragmentMainState for the
 * selected tab and delivers it on the main thread to onNewState. onNewState redraws the loading
 * indicator, filter text, child and service selectors, tab tint and list. Tab taps, filter saves,
 * child and service picks and list item clicks do not change views themselves; each listener posts
 * an ActivitiesAction, and the screen changes only when the resulting state returns through the
 * same subscription. currentState keeps the last state for the filter dialog and the child picker.
 */
package com.quatavia.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatavia.R
import com.quatavia.activities.ActivitiesFilter
import com.quatavia.activities.ActivitiesFilterDialog
import com.quatavia.activities.IncidentReportItem
import com.quatavia.activities.NappyChangeItem
import com.quatavia.activities.state.ActivitiesAction
import com.quatavia.activities.state.ActivitiesTabs
import com.quatavia.activities.state.ActivitiesTabs.IncidentReport
import com.quatavia.activities.state.ActivitiesTabs.NappyChange
import com.quatavia.activities.state.ActivitiesTabs.SleepReport
import com.quatavia.adapter.activities.AdapterMain
import com.quatavia.databinding.FragmentActivitiesMainBinding
import com.quatavia.educate.hide
import com.quatavia.educate.show
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.utils.ActivitiesUtil
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewChildSelectionIndicator.OpenSelectionListener
import com.quatavia.views.ViewChildSelectionMain.ChildSelectionCallback
import com.quatavia.views.ViewRoundedPageSelector
import com.quatavia.views.ViewServiceSelector
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedList

class FragmentMain : BaseActivitiesFragment<FragmentActivitiesMainBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentActivitiesMainBinding =
        { inflater, viewsGroup, attachContainer ->
            FragmentActivitiesMainBinding.inflate(inflater, viewsGroup, attachContainer)
        }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initViews()
    }

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()
        subscribeToState()
    }

    @Suppress("DuplicatedCode")
    private fun subscribeToState() {
        // If there is no holder or state machine, nothing is subscribed and the screen never
        // receives a state.
        val machine = fragmentsHolder?.stateMachine ?: return

        // The subscription lives in fragmentResumePauseDisposeBagRx2, so it is disposed together
        // with that bag.
        fragmentResumePauseDisposeBagRx2.add(
            machine.distinctStateSubject
                .map { state ->
                    val selectedTab = state.selectedTab
                    // Only the selected tab's data is chosen here, for the loading check and the
                    // tab data slot. All three data sets are still passed on unchanged.
                    val tabLiveData = state.dataByTab(selectedTab)
                    FragmentMainState(
                        tabLiveData.noDataState(),
                        selectedTab,
                        tabLiveData,
                        state.filter,
                        state.incidentsData,
                        state.sleepReportsData,
                        state.nappyChangeData,
                        state.childList,
                        state.selectedChildServicePair?.child,
                        state.selectedChildServicePair?.service
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(
                    { this.onNewState(it) }, {}
                )
        )
    }

    /**
     * Last state delivered by the subscription. It is null until the first emission, so showFilter
     * and onChildSelectionClicked do nothing before then.
     */
    private var currentState: FragmentMainState? = null

    private fun onNewState(state: FragmentMainState) {
        // The state is stored before the binding check, so the latest state stays readable even
        // while the view is gone.
        currentState = state
        val binding = binding ?: return
        if (state.loadingTab) {
            binding.loadingTab.show()
        } else {
            binding.loadingTab.hide()
        }
        binding.txtPeriod.text = ActivitiesUtil.getFilterText(binding.txtAge.context, state.filter)
        // The selector flag is true only with more than one child, for example 2 children give
        // true and 1 child gives false.
        binding.childSelector.update(state.selectedChild, state.childList.size > 1)
        // The listener is set again on every state.
        binding.spinnerServiceSelection.setListener(serviceSelectionListener)
        updateSelectedChild(binding, state.selectedChild)
        selectTab(binding, state.selectedTab)
        // The adapter is built from the first state that reaches a new recycler; later states only
        // update it.
        updateAdapter(state)
        // Runs after the adapter update, using the same state.
        updateServiceSelector(state, binding)
    }

    private fun updateServiceSelector(
        state: FragmentMainState,
        binding: FragmentActivitiesMainBinding
    ) {
        val member = state.selectedChild
        // With no selected child the service spinner is hidden and not updated.
        if (member == null) {
            binding.spinnerServiceSelection.hide()
            return
        }
        binding.spinnerServiceSelection.show()
        binding.spinnerServiceSelection.update(member.servicesList, state.selectedService)
    }

    private fun updateSelectedChild(binding: FragmentActivitiesMainBinding, item: FamilyMemberModel?) {
        ViewsUtils.setAvatar(item, binding.selectedChildAvatar)
        binding.txtName.text = item?.compactName
        binding.txtAge.text = FamilyMembersUtil.getAgeRangeString(binding.txtAge.context, item)
    }

    private fun selectTab(binding: FragmentActivitiesMainBinding, tab: ActivitiesTabs) {
        // Every registered tab is reset first, so only the selected tab keeps a tint. That tint is
        // taken from the tab's own colour resource.
        tabs.forEach { it.resetColor() }
        val color = ContextCompat.getColor(binding.tabIncidents.context, tab.color)
        val tabView = getTabView(binding, tab)
        tabView.setTint(color)
    }

    private fun getTabView(
        binding: FragmentActivitiesMainBinding,
        tab: ActivitiesTabs
    ): ViewRoundedPageSelector = when (tab) {
        ActivitiesTabs.IncidentReport -> binding.tabIncidents
        ActivitiesTabs.SleepReport -> binding.tabSleep
        ActivitiesTabs.NappyChange -> binding.tabNappyChange
    }

    /**
     * Returns null, so this fragment supplies no recreate bundle.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    /**
     * Left empty; list rows are refreshed only through new states.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {}

    fun initViews() {
        val binding = binding ?: return
        initTabs(binding)
        initToolbar(binding)
        binding.btnFilter.setOnClickListener { showFilter() }
    }

    private fun showFilter() {
        // The dialog opens with the filter from the last delivered state and reports saves to
        // filterListener.
        val state = currentState ?: return
        val filter = state.filter
        val dialog = ActivitiesFilterDialog(filterListener, filter)
        dialog.show(childFragmentManager, DIALOG_TAG_FILTER)
    }

    fun initToolbar(binding: FragmentActivitiesMainBinding) {
        binding.toolbar.init(R.string.activities_menu_title) { goBack() }
        binding.childSelector.setListener(childSelectionOpenListener)
        binding.viewChildSelection.setListener(selectionListener)
    }

    private fun initTabs(binding: FragmentActivitiesMainBinding) {
        // tabs is filled only here. selectTab can reset only the tabs registered by this call.
        tabs.add(binding.tabIncidents)
        tabs.add(binding.tabSleep)
        tabs.add(binding.tabNappyChange)

        // A tap only posts ChangeTab; the tint moves when the resulting state reaches selectTab.
        binding.tabIncidents.init(IncidentReport) { onTabSelected(IncidentReport) }
        binding.tabSleep.init(SleepReport) { onTabSelected(SleepReport) }
        binding.tabNappyChange.init(NappyChange) { onTabSelected(NappyChange) }
    }

    private fun onTabSelected(tab: ActivitiesTabs) {
        fragmentsHolder?.stateMachine?.accept(ActivitiesAction.ChangeTab(tab))
    }

    private val tabs = LinkedList<ViewRoundedPageSelector>()
    private var adapter: AdapterMain? = null

    private fun updateAdapter(state: FragmentMainState) {
        val adapter = adapter
        // The adapter is reused only if the recycler still holds this exact instance (identity
        // check). A recreated view has a recycler without it, which leads to initAdapter.
        if (adapter != null && binding?.recycler?.adapter === adapter) {
            adapter.update(state)
        } else {
            initAdapter(state)
        }
    }

    /**
     * Sets a fresh vertical layout manager, then builds the adapter from the given state. redraw
     * runs before the adapter is attached to the recycler.
     */
    private fun initAdapter(state: FragmentMainState) {
        val binding = binding ?: return
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        val adapter = AdapterMain(adapterListener, state)
        this.adapter = adapter
        adapter.redraw()
        binding.recycler.adapter = adapter
    }

    private val adapterListener = object : AdapterMain.Listener {
        override fun openNappyChange(info: NappyChangeItem) {
            // The selection is posted to the state machine before the router opens the detail
            // screen.
            fragmentsHolder?.stateMachine?.accept(ActivitiesAction.SelectNappy(info))
            fragmentsHolder?.router?.openNappyChange()
        }

        override fun openIncident(info: IncidentReportItem) {
            // The same order applies as for nappy changes: the incident is selected first, then
            // the report screen is opened.
            fragmentsHolder?.stateMachine?.accept(ActivitiesAction.SelectIncident(info))
            fragmentsHolder?.router?.openIncidentReport()
        }
    }

    private val filterListener = object : ActivitiesFilterDialog.Listener {
        override fun onSave(filter: ActivitiesFilter) {
            // The saved filter takes effect only through the state machine; the period text
            // updates when the new state arrives.
            fragmentsHolder?.stateMachine?.accept(ActivitiesAction.ApplyFilter(filter))
        }
    }

    private val childSelectionOpenListener = object : OpenSelectionListener {
        override fun openChildSelection() {
            onChildSelectionClicked()
        }
    }

    /**
     * Acts as a toggle. A visible picker is hidden, otherwise it is shown only when there are at
     * least two children, so with one child a tap does nothing.
     */
    private fun onChildSelectionClicked() {
        val binding = binding ?: return
        val state = currentState ?: return
        if (binding.viewChildSelection.visibility == View.VISIBLE) {
            binding.viewChildSelection.hideItself()
            return
        }
        if (state.childList.size > 1) {
            binding.viewChildSelection.show(state.childList, state.selectedChild)
        }
    }

    private val selectionListener = object : ChildSelectionCallback {
        override fun memberSelected(member: FamilyMemberModel) {
            // The picker closes at once, while the avatar, name and age change only when the
            // SelectChild state comes back.
            binding?.viewChildSelection?.hideItself()
            fragmentsHolder?.stateMachine?.accept(ActivitiesAction.SelectChild(member))
        }
    }

    private val serviceSelectionListener = object : ViewServiceSelector.Listener {
        override fun onSelected(service: ServiceInfoModel) {
            // The chosen service reaches the spinner again through updateServiceSelector on the
            // next state.
            fragmentsHolder?.stateMachine?.accept(ActivitiesAction.SelectService(service))
        }
    }

    companion object {
        /**
         * Tag under which the filter dialog is shown in childFragmentManager.
         */
        const val DIALOG_TAG_FILTER = "FilterDialog"
    }
}
