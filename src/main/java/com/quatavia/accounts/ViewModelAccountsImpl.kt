/*
 * Implements the accounts view model. It loads family members on construction and derives the
 * parent's services and a first selected service from them. A failed or empty load retries once
 * with a forced update before an error event is emitted. Loading is a counter that
 * emitFragmentLoadingEvent raises and lowers, so isLoading stays true while any start is
 * unmatched. getChildSubscription streams filtered children of the member subject to the main
 * thread.
 */
package com.quatavia.accounts

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.models.AccountsError
import com.quatavia.models.ErrorType
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.network.AccountsApi
import com.quatavia.network.QuataViaApi
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.utils.ResponseSaveUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class ViewModelAccountsImpl(application: Application) : BaseHHViewModelImpl(application), ViewModelAccounts {
    private var services: List<ServiceInfoModel> = emptyList()
    private val _selectedService = MutableLiveData<ServiceInfoModel>()
    /**
     * LiveEvent delivers each error once instead of replaying it to new observers.
     */
    private val _errorEvent = LiveEvent<ErrorType>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _isInitialized = MutableLiveData(false)

    private var loadingCounter: Int = 0

    /**
     * This client gets the staging flag and the auth token, while the client below gets only the
     * staging flag.
     */
    private val accountsApi: AccountsApi = AccountsApi.buildService(sessionInfoManager.isStaging, authToken)
    private val quataViaApis: QuataViaApi = QuataViaApi.buildService(sessionInfoManager.isStaging)

    private val saveResponseUtil: ResponseSaveUtils = ResponseSaveUtils.getInstance(application)

    override fun getAccountsApi() = accountsApi
    override fun getQuataViaApis() = quataViaApis
    override fun getSaveResponseUtil(): ResponseSaveUtils = saveResponseUtil
    override fun getServices() = services

    /**
     * Not in the interface; loadMembers overwrites this list after a successful load.
     */
    fun setServices(services: List<ServiceInfoModel>) {
        this.services = services
    }

    init {
        loadMembers()
    }

    override fun getSelectedService(): LiveData<ServiceInfoModel> = _selectedService
    override fun isInitialized(): LiveData<Boolean> = _isInitialized
    override fun getErrorEvent(): LiveData<ErrorType> = _errorEvent
    override fun isLoading(): LiveData<Boolean> = _isLoading

    private fun setLoadingCounter(value: Int) {
        // The stored count is clamped at zero, but isLoading comes from the raw value. From 1, two
        // LOADED events give 0 and then -1, which is stored as 0, and loading is false both times.
        loadingCounter = if (value < 0) 0 else value
        _isLoading.value = value > 0
    }

    private fun loadMembers(forceUpdate: Boolean = false) {
        emitFragmentLoadingEvent(LoadingStateEvent.LOADING)
        // The counter goes up before the request and down when the result arrives, whether the
        // request succeeded or failed.
        getFamilyMembersAsSingle(forceUpdate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { members, throwable ->
                emitFragmentLoadingEvent(LoadingStateEvent.LOADED)

                if (throwable == null && !members.isNullOrEmpty()) {
                    // Services come from the parent found in familyMembers, not from the members
                    // parameter. With no parent the list is empty and nothing is selected, though
                    // initialization is still marked.
                    services = getParentMember()?.servicesList ?: emptyList()
                    services.firstOrNull()?.let {
                        _selectedService.value = it
                    }
                    _isInitialized.value = true
                } else {
                    // The first failure or empty result retries with forceUpdate true. Only a
                    // failure of that forced load emits MembersNotLoaded, so there are at most two
                    // attempts.
                    if (forceUpdate) _errorEvent.value = AccountsError.MembersNotLoaded
                    else loadMembers(true)
                }
            }
    }

    override fun setSelectedService(service: ServiceInfoModel) {
        _selectedService.value = service
    }

    fun emitFragmentLoadingEvent(event: LoadingStateEvent) {
        when (event) {
            LoadingStateEvent.LOADING -> setLoadingCounter(loadingCounter + 1)
            // Any other event value leaves the count as it is.
            LoadingStateEvent.LOADED -> setLoadingCounter(loadingCounter - 1)
            else -> {
                // no op
            }
        }
    }

    /**
     * Null when familyMembers is null or holds no member marked as parent.
     */
    override fun getParentMember(): FamilyMemberModel? =
        familyMembers?.firstOrNull { it.isParent }

    private var isOneChild = false
    override fun getChildSubscription(): Flowable<List<FamilyMemberModel>> {
        val parentFlowable = subjectFamilyMembers.toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation())
            .map { originList ->
                FamilyMembersUtil.filterChildren(originList)
                    .also {
                        // Set for each emitted list, and true only when exactly one child is left
                        // after filtering.
                        isOneChild = it.size == 1
                    }
            }
        // Observers receive the filtered lists on the Android main thread.
        return parentFlowable.observeOn(AndroidSchedulers.mainThread())
    }
}
