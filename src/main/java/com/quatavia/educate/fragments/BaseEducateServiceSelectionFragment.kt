/*
 * Shows a paged educate list for the child and service held by the activity view model, with a
 * spinner for switching between the child's services when there is more than one. When the view
 * comes to the foreground or the back stack pops, loadData resolves the child and service, goes
 * back if none can be found, and selects them. Selecting a service reports it to the activity view
 * model and subscribes to that list model's state and warning streams. Each state leads to logout,
 * a loading panel, or an adapter update with data, an unavailable message or an error. Subclasses
 * supply the streams, list actions, empty-list titles and item handling.
 */
package com.quatavia.educate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.BaseSpinnerDropDownAdapterWithSelection
import com.quatavia.adapter.educate.AdapterEducateList
import com.quatavia.databinding.FragmentListWithServiceSelectionBinding
import com.quatavia.educate.EducateListModel
import com.quatavia.educate.EducateListState
import com.quatavia.educate.EducateSpecificListState
import com.quatavia.educate.ExternalEducateLoadMoreAction
import com.quatavia.educate.ExternalEducateToTopAction
import com.quatavia.educate.ObservationLoadError
import com.quatavia.educate.SubscriptionFailStatus
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.EducateBaseItemModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.TwoLinesInfo
import com.quatavia.models.exhaustive
import com.quatavia.utils.ListUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.math.max

abstract class BaseEducateServiceSelectionFragment: BaseEducateListFragment<FragmentListWithServiceSelectionBinding>(), BaseSpinnerDropDownAdapterWithSelection.SelectionDataProvider {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentListWithServiceSelectionBinding {
        return FragmentListWithServiceSelectionBinding::inflate
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        // Runs after the parent's foreground setup, which also provides the binding that the
        // selector code reads.
        loadData()
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // Re-reads the selection from the activity view model each time this fragment is shown
        // again after a back-stack pop.
        loadData()
    }

    /**
     * The order of preference is the stored service first, then the child's first service. For
     * example, a child with services [A, B] and no stored service gets A. There is no fallback for
     * a missing child.
     */
    private fun loadData() {
        val currentChild = activityViewModel.selectedChild
        if (currentChild == null) {
            goBack()
            return
        }

        val detectedService = activityViewModel.selectedService
        if (detectedService != null) {
            selectChildAndService(currentChild, detectedService)
            return
        }

        // select available service
        val firstService = currentChild.servicesList.firstOrNull()
        if (firstService == null) {
            // there is no allowed services
            goBack()
            return
        }

        selectChildAndService(currentChild, firstService)
    }

    private fun selectChildAndService(child: FamilyMemberModel, service: ServiceInfoModel) {
        // Re-selecting the same child and service must not re-run selectService, which would tell
        // the view model again; the list subscriptions are restored if disposed, otherwise the
        // cached state is redrawn, and nothing is drawn if no state has arrived yet.
        if (this.selectedChild == child && this.selectedService == service) {
            // nothing changed, just show data
            subscribeToListViewModel(activityViewModel.getListViewModel(child, service))
            return
        }

        // Both fields must be set before selectService runs, because it reads selectedChild and
        // shows a toast when that is null.
        selectedChild = child
        selectedService = service

        childServicesInSelector = child.servicesList

        // With a single service the spinner is hidden and the service is selected here. With
        // several, showServiceSelector makes the selection itself.
        if (ListUtil.isJustOneItemInList(childServicesInSelector)) {
            hideServiceSelector()
            selectService(service)
        } else {
            showServiceSelector(childServicesInSelector, service)
        }
    }

    @Suppress("LeakingThis")
    private val mainSelectionListener: AdapterEducateList.Listener = object :AdapterEducateList.Listener {
        override fun onSelect(item: EducateBaseItemModel, position: Int) {
            this@BaseEducateServiceSelectionFragment.onSelect(item, position)
        }

        override fun loadMore() {
            activityViewModel.getListViewModelNullable()?.externalAction(getLoadMoreAction())
        }

        override fun toTop() {
            scrollUp()
        }
    }

    /**
     * Called once for each adapter build. On every scroll-state change, it sends the show-to-top
     * action while the first visible row is past position 0, so the action can be sent many times.
     */
    private fun setUpPageScrollListener() {
        val view = binding?.recyclerFragmentWithServiceSelection ?: return

        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val position = layoutManager?.findFirstVisibleItemPosition() ?: return

                if (position > 0) {
                    activityViewModel.getListViewModelNullable()?.externalAction(getShowToTopButtonAction())
                }
            }
        })
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterDataList?.updateItem(dialogWaitingPosition)
    }

    /**
     * Used by the spinner adapter to highlight a row. It compares by equality with
     * selectedService, and an out-of-range position gives false.
     */
    override fun isSelected(position: Int): Boolean {
        val item = childServicesInSelector.getOrNull(position) ?: return false

        return item == selectedService
    }

    var selectedService: ServiceInfoModel? = null
    var selectedChild: FamilyMemberModel? = null
    /**
     * Replaced with each list emitted by the child subscription.
     */
    var childsList: List<FamilyMemberModel> = listOf()
    abstract fun getNoDataTitlesInfo(): TwoLinesInfo
    abstract fun getShowToTopButtonAction(): ExternalEducateToTopAction
    abstract fun getLoadMoreAction(): ExternalEducateLoadMoreAction
    private var adapterService: ArrayAdapter<ServiceInfoModel>? = null
    /**
     * The spinner's entries in spinner order. Both the spinner positions and isSelected index into
     * this list, so it must match the adapter's contents.
     */
    private var childServicesInSelector: List<ServiceInfoModel> = listOf()
    var adapterSpinner: BaseSpinnerDropDownAdapterWithSelection<ServiceInfoModel>? = null
    private var serviceCheckDisposable: Disposable? = null

    private val serviceSelectionListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

        // Spinner also reports selections made through setSelection. A position outside the list
        // is ignored.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val selectedServiceData = childServicesInSelector.getOrNull(position) ?: return

            selectService(selectedServiceData)
        }

    }

    /**
     * Builds the adapter once. If there is no context yet, it does nothing.
     */
    private fun initServiceSelector() {
        if (adapterService != null) {
            return
        }

        val context = context ?: return

        adapterService = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item)
    }

    private fun showServiceSelector(services: List<ServiceInfoModel>, selectedItem: ServiceInfoModel) {
        val binding = binding ?: return

        childServicesInSelector = services

        binding.spinnerServiceSelection.visibility = View.VISIBLE

        // The spinner adapter is created and attached only once; later calls just replace its
        // entries.
        if (adapterSpinner == null) {
            adapterSpinner = context?.let {
                BaseSpinnerDropDownAdapterWithSelection<ServiceInfoModel>(it, this, true, ContextCompat.getColor(it, R.color.colorPrimaryEducate))
            }

            binding.spinnerServiceSelection.adapter = adapterSpinner
        }

        adapterSpinner?.clear()
        adapterSpinner?.addAll(services)

        // A selected item that is missing from the list gives indexOf -1, which max turns into 0.
        // For example, [A, B, C] with C selected gives 2, and with D selected gives 0, which
        // selects A.
        val selectedIndex = max(0, services.indexOf(selectedItem))

        // An empty list selects nothing and leaves the spinner without a selection.
        if (services.isNotEmpty()) {
            services.getOrNull(selectedIndex)?.also {
                selectService(it)
            }

            binding.spinnerServiceSelection.setSelection(selectedIndex)
        }
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        // Runs in the background part of view creation, so the spinner listener is attached before
        // loadData can select anything.
        initServiceSelector()
        initSpinner()
    }

    private fun initSpinner() {
        val binding = binding ?: return

        binding.spinnerServiceSelection.onItemSelectedListener = serviceSelectionListener
    }

    abstract fun onSelect(item: EducateBaseItemModel, position: Int)

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerFragmentWithServiceSelection
    }

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()
        // Adds the child-list subscription to the bag tied to resume and pause.
        subscribeToChildInfo()
    }

    override fun detachActions() {
        // Releases the list streams before the parent detaches. Because they then count as
        // disposed, the next subscribeToListViewModel builds new subscriptions rather than only
        // redrawing.
        CommonHelper.unsubscribeDisposable(educateListStateDisposable)
        CommonHelper.unsubscribeDisposable(educateListWarningsDisposable)
        clearServiceCheckDisposable()
        super.detachActions()
    }

    private fun subscribeToChildInfo() {
        fragmentResumePauseDisposeBag.add(activityViewModel.getChildsSubscription()
            .onTerminateDetach().subscribe({
                childsList = it
            }, {
                it.printStackTrace()
            })
        )
    }

    private fun hideServiceSelector() {
        binding?.spinnerServiceSelection?.visibility = View.GONE
    }

    /**
     * The service is recorded even when no child is set. In that case only the toast is shown.
     */
    private fun selectService(service: ServiceInfoModel) {
        this.selectedService = service
        val child = this.selectedChild

        if (child == null) {
            showToast("No child id data")
            return
        }

        activityViewModel.selectChildAndService(child, service)

        subscribeToListViewModel(activityViewModel.getListViewModel(child, service))
    }

    var educateListStateDisposable: Disposable? = null
    var educateListWarningsDisposable: Disposable? = null

    /**
     * The last state received, kept so that a repeated selection can redraw the view without a new
     * subscription.
     */
    private var currentState: EducateListState? = null

    private fun clearServiceCheckDisposable() {
        CommonHelper.unsubscribeDisposable(serviceCheckDisposable)
    }

    private fun showExpiredMessage(unavailableMessage: String) {
        // The message goes in the adapter's unavailable slot, with no list data.
        updateAdapter(null, unavailableMessage, null)
    }

    private fun showDataErrorView(message: String) {
        updateAdapter(null, null, message)
    }

    /**
     * A state with a load error keeps its list, and the raw error is wrapped in the formatted
     * failure string.
     */
    private fun showDataAdapter(listState: EducateSpecificListState) {
        val errorMessage = listState.loadError

        if (errorMessage == null) {
            updateAdapter(listState, null, null)
            return
        }

        val message = getString(R.string.error_failed_to_load_data_with_message, errorMessage)

        updateAdapter(listState, null, message)
    }

    private fun updateAdapter(listState: EducateSpecificListState?, unavailableMessage: String? = null, errorMessage: String? = null) {
        val binding = binding ?: return

        val adapter = adapterDataList
        // Compares by reference. After the view is recreated, the new recycler has no adapter, so
        // a new one is built even though adapterDataList still holds the old one.
        if (adapter == null || binding.recyclerFragmentWithServiceSelection.adapter !== adapter) {
            val activity = activity ?: return
            // The adapter, layout manager and scroll listener are built on the first update for
            // each view; later updates only swap data, so the scroll listener is never added twice.
            adapterDataList = AdapterEducateList(
                listState,
                errorMessage,
                unavailableMessage,
                getNoDataTitlesInfo(),
                this,
                mainSelectionListener,
                binding.recyclerFragmentWithServiceSelection,
                activity
            ).also {
                layoutManager = buildLayoutManager(activity)

                binding.recyclerFragmentWithServiceSelection.layoutManager = layoutManager
                binding.recyclerFragmentWithServiceSelection.adapter = it

                it.redraw()

                setUpPageScrollListener()
            }
        } else {
            // Same view and same adapter, so only the data is swapped.
            adapter.setNewData(listState, unavailableMessage, errorMessage)
        }
    }


    private var adapterDataList: AdapterEducateList? = null

    open fun onNewState(state: EducateListState) {
        // Stored before the logout check, so the last state is kept even when nothing is drawn.
        currentState = state

        if (state.unauthorized) {
            logOut()
            return
        }

        updateViews(state)
    }

    /**
     * Loading wins: while the subscription is being checked or the list is loading, only the
     * loading panel is shown. After that, a subscription failure wins over list data.
     */
    fun updateViews(state: EducateListState) {
        if (state.checkingSubscription || state.listState.loading) {
            fragmentsHolder?.showMainLoadingPanel(this)
        } else {
            fragmentsHolder?.hideLoadingPanel(this)

            val subscriptionFailStatus = state.subscriptionFail
            if (subscriptionFailStatus == null) {
                val listState = state.listState

                showDataAdapter(listState)
            } else {
                onSubscriptionFail(subscriptionFailStatus)
            }
        }
    }

    private fun onSubscriptionFail(status: SubscriptionFailStatus) {
        // EXPIRED and NOT_AVAILABLE are compared by equality, and ERROR is matched by type to read
        // its message. Any status outside these three draws nothing.
        if (status == SubscriptionFailStatus.EXPIRED) {
            showExpiredMessage(getString(R.string.educate_service_expired))
        } else if (status == SubscriptionFailStatus.NOT_AVAILABLE) {
            showExpiredMessage(getString(R.string.educate_service_not_allowed))
        } else if (status is SubscriptionFailStatus.ERROR) {
            showDataErrorView(getString(R.string.server_error_with_reason, status.message))
        }
    }

    abstract fun getWarningsSubscription(listViewModel: EducateListModel): Flowable<ObservationLoadError>
    abstract fun getStateSubscription(listViewModel: EducateListModel): Flowable<EducateListState>

    open fun subscribeToListViewModel(listViewModel: EducateListModel) {
        subscribeToStateObservable(listViewModel)
        subscribeToWarningsObservable(listViewModel)
    }

    /**
     * No observeOn is added here, so onNewState runs on whatever thread the subclass's Flowable
     * emits on, even though it updates views.
     */
    private fun subscribeToStateObservable(listViewModel: EducateListModel) {
        if (!CommonHelper.isDisposed(educateListStateDisposable)) {
            // subscription is already created, just display values
            currentState?.also {
                updateViews(it)
            }

            return
        }

        // Errors are only printed, and the disposable then reads as disposed, so the next
        // selection subscribes again.
        educateListStateDisposable = getStateSubscription(listViewModel)
            .subscribe({
                onNewState(it)
            }, {
                it.printStackTrace()
            })
    }

    private fun subscribeToWarningsObservable(listViewModel: EducateListModel) {
        // An active warning subscription is kept as it is, and no replay is needed because
        // warnings are shown once as dialogs.
        if (!CommonHelper.isDisposed(educateListWarningsDisposable)) {
            return
        }

        educateListWarningsDisposable = getWarningsSubscription(listViewModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onNewWarning(it)
            }, {
                it.printStackTrace()
            })
    }

    private fun onNewWarning(warning: ObservationLoadError) {
        // Using when as an expression with exhaustive requires every warning type to be handled. A
        // failed next page shows a dialog and leaves the list as it is.
        when(warning) {
            is ObservationLoadError.DataLoadNextPage -> {
                val message = getString(R.string.error_failed_to_load_data_with_message, warning.message)
                showFailDialog(message)
            }
        }.exhaustive
    }

    private fun showFailDialog(message: String) {
        // the OK button only closes the dialog
        fragmentsHolder?.showSingleButtonDialog(message, R.string.default_btn_title_ok, { _, _ ->

        })
    }

    /**
     * Supplies no recreate bundle. The child and service are read from the activity view model on
     * each load.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }
}
