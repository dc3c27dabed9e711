/*
 * Shows one incident report and lets the user acknowledge it. The state machine's state is reduced
 * to an IncidentDetailsState, which drives the loading panel, the title, the subtitle, the
 * acknowledge button and a recycler backed by AdapterIncidentDetails. Both subscriptions are added
 * to fragmentResumePauseDisposeBagRx2 in subscribeToDefaultObservables, and their callbacks run on
 * the main thread. The adapter is created with the first state and then updated in place.
 * selectedTab and currentReportId carry the chosen tab and the report id between state updates and
 * user actions.
 */
package com.quatavia.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatavia.R
import com.quatavia.activities.IncidentReportStatus
import com.quatavia.activities.state.ActivitiesAction
import com.quatavia.activities.state.ActivitiesNews
import com.quatavia.activities.state.IncidentDetailsState
import com.quatavia.activities.state.IncidentTab
import com.quatavia.adapter.activities.AdapterIncidentDetails
import com.quatavia.databinding.FragmentActivitiesIncidentReportBinding
import com.quatavia.educate.onTabSelected
import com.quatavia.helpers.format
import io.reactivex.android.schedulers.AndroidSchedulers

class FragmentIncidentReport :
    BaseActivitiesFragment<FragmentActivitiesIncidentReportBinding>() {

    private var adapter: AdapterIncidentDetails? = null
    /**
     * Id of the report in the latest state; while it is null, acknowledge clicks are ignored.
     */
    private var currentReportId: Int? = null
    /**
     * Kept so that an adapter created later starts on the tab the user picked before the first
     * state arrived.
     */
    private var selectedTab: IncidentTab = IncidentTab.General

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentActivitiesIncidentReportBinding =
        FragmentActivitiesIncidentReportBinding::inflate

    override fun buildRecreateBundle(): Bundle? = null

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()

        binding?.toolbar?.init(R.string.activities_incident_report,
            R.color.hh_white_toolbar_btn_color, R.color.blackTwo) {
            goBack()
        }

        binding?.btnAcknowledge?.setOnClickListener { onAcknowledgeClicked() }

        // A position missing from IncidentTab.map falls back to the Action tab.
        binding?.tabs?.onTabSelected { position ->
            updateTab(IncidentTab.map[position] ?: IncidentTab.Action)
        }
    }

    private fun onAcknowledgeClicked() {
        // A click before any state with a report id has arrived sends nothing to the state
        // machine.
        val reportId = currentReportId ?: return
        fragmentsHolder?.stateMachine?.accept(
            ActivitiesAction.RequestAcknowledge(reportId)
        )
    }

    private fun updateTab(tab: IncidentTab) {
        selectedTab = tab
        adapter?.updateTab(tab, binding?.recycler?.layoutManager)
    }

    /**
     * Switches the tabs back to the first one, then leaves the decision on closing to the base
     * class.
     */
    override fun isReadyToCloseOnBackPress(): Boolean {
        binding?.tabs?.getTabAt(0)?.let {
            binding?.tabs?.selectTab(it)
        }
        return super.isReadyToCloseOnBackPress()
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {}

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()

        val machine = fragmentsHolder?.stateMachine ?: return

        // Because of distinctUntilChanged on the derived state, onNewState runs only when the
        // acknowledge flag, the selected child or the selected incident changes.
        fragmentResumePauseDisposeBagRx2.add(
            machine.distinctStateSubject
                .map {
                    IncidentDetailsState(
                        it.acknowledgeInProcess,
                        it.selectedChild(),
                        it.selectedIncident
                    )
                }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state -> onNewState(state) },
                    { }
                )
        )

        fragmentResumePauseDisposeBagRx2.add(
            machine.newsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { news ->
                        when (news) {
                            is ActivitiesNews.AcknowledgeFail -> {
                                showToast(R.string.activities_incident_acknowledge_failed)
                            }

                            is ActivitiesNews.AcknowledgeSuccess -> {
                                // A successful acknowledge closes this screen.
                                goBack()
                            }

                            else -> {}
                        }
                    },
                    { }
                )
        )
    }

    private fun onNewState(newState: IncidentDetailsState) {
        if (newState.loading) {
            fragmentsHolder?.showMainLoadingPanel(this)
        } else {
            fragmentsHolder?.hideLoadingPanel(this)
        }

        currentReportId = newState.item?.id

        binding?.btnAcknowledge?.apply {
            // Shown only for UNSIGNED reports; a missing item hides the button.
            visibility = if (newState.item?.status == IncidentReportStatus.UNSIGNED) View.VISIBLE else View.GONE
        }

        // For example, a child name N gives "N - " followed by the report title string; with no
        // child or no name, only the title string is shown.
        binding?.txtReportTitle?.text = newState.child?.compactName?.let { name ->
            "$name - ${getString(R.string.activities_incident_report)}"
        } ?: getString(R.string.activities_incident_report)

        // Becomes null when there is no last-modified value; otherwise the date is formatted as
        // MMM dd, yyyy and the time in 12-hour form with an AM/PM marker.
        binding?.txtReportSubtitle?.text = newState.item?.lastModified?.let { lastModified ->
            getString(
                R.string.activities_incident_report_last_modified,
                lastModified.format("MMM dd, yyyy"),
                lastModified.format("hh:mma")
            )
        }

        updateAdapter(newState)
    }

    private fun updateAdapter(state: IncidentDetailsState) {
        // When there is no adapter yet, the safe call yields null and initAdapter builds one from
        // this state.
        adapter?.update(state, binding?.recycler?.layoutManager) ?: initAdapter(state)
    }

    private fun initAdapter(state: IncidentDetailsState) {
        binding?.let { binding ->
            binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
            // The adapter field is set before redraw, so later states update this adapter instead
            // of creating another one; if the binding is null, nothing is created and the next
            // state tries again.
            binding.recycler.adapter = AdapterIncidentDetails(state, selectedTab).also {
                adapter = it
                it.redraw()
            }
        }
    }
}
