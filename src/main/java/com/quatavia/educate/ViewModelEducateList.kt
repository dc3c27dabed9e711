/*
 * Holds the state of three paged lists (observations, COP and POP) for one selected child and
 * service, driven by a single action loop. Every input, from the UI through externalAction or from
 * a network callback, becomes an EducateAction passed to onAction. onNewAction reduces the action
 * into a new BaseEducateListState, publishes that state if it changed, and then runs side effects
 * in applyMiddleware, which may raise more actions. No list is fetched until a subscription check
 * succeeds: Reset leads to ChangeSelectedChild, then CheckSubscription, then
 * SubscriptionCheckSuccess, which starts page 1 of all three lists. Each list is exposed as its
 * own projection of the shared state, plus a separate stream of next-page warnings.
 */
package com.quatavia.educate

import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.models.EducateBaseItemModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.PaginationInfo
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.exhaustive
import com.quatavia.network.EducateApi
import com.quatavia.network.dto.DtoCycleItem
import com.quatavia.network.dto.DtoCycleOfPlanningResponse
import com.quatavia.network.dto.DtoObservationsResponse
import com.quatavia.network.dto.DtoPlanningItem
import com.quatavia.network.dto.DtoProgramPlanningResponse
import com.quatavia.network.dto.DtoSubscriptionResponse
import com.quatavia.singleton.LoginSessionInfoManager
import com.quatavia.utils.EducateUtils
import com.quatavia.utils.QuataViaUtils
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parsers.EducateParser

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The constructor arguments are used only during construction: the session manager supplies the
 * token and the environment once, and the child and service seed the initial state.
 */
class ViewModelEducateList(
    sessionInfoManager: LoginSessionInfoManager,
    selectedChild: FamilyMemberModel,
    selectedService: ServiceInfoModel,
) : EducateListModel {

    companion object {
        /**
         * Page size passed as limit for all three lists and stored in each PaginationInfo built
         * from a response.
         */
        const val DEFAULT_VAULT_LIMIT = 8
    }

    /**
     * Read once at construction and sent with every request made by this instance.
     */
    private val authToken = sessionInfoManager.authToken()
    /**
     * Api client chosen once, by the session's staging flag.
     */
    private val educateApis = EducateApi.buildService(sessionInfoManager.isStaging)
    private val educateUtils = EducateUtils()

    private val educatePresenter = EducateParser.get()

    /**
     * Single entry point for actions: onAction feeds it and initActionsSubscription drains it into
     * onNewAction.
     */
    private val actionsSubject: BehaviorSubject<EducateAction> = BehaviorSubject.create()
    private var actionsSubjectDisposable: Disposable? = null

    /**
     * Holds the latest published state; as a BehaviorSubject it replays that state to each new
     * subscriber of the three state Flowables, so a screen that subscribes late still gets current
     * data.
     */
    private val stateSubject: BehaviorSubject<BaseEducateListState>

    /**
     * State the reducer works from; written only in onNewAction.
     */
    private var currentState: BaseEducateListState

    private var checkSubscriptionDisposable: Disposable? = null

    /**
     * Set by clearSubscription and consumed by onNewMemberService, forcing the next Reset to rerun
     * the subscription check even when child and service are unchanged; Volatile because the
     * writer and the reader can run on different threads.
     */
    @Volatile
    private var subscriptionCleared = false

    /**
     * One request reference per list; each fetch disposes the previous request before storing its
     * own.
     */
    private var observationDataDisposable: Disposable? = null
    private var copDataDisposable: Disposable? = null
    private var popDataDisposable: Disposable? = null

    /**
     * Warnings for failed next-page loads, one stream per list; a PublishSubject does not replay,
     * so a warning raised while nothing is subscribed is lost.
     */
    private val warningSubjectObservations = PublishSubject.create<ObservationLoadError>()
    private val warningSubjectCop = PublishSubject.create<ObservationLoadError>()
    private val warningSubjectPop = PublishSubject.create<ObservationLoadError>()

    init {
        val initialState = BaseEducateListState(
            selectedChild = selectedChild,
            selectedService = selectedService
        )
        // The initial state is published before the action loop subscribes, so observers see it at
        // once.
        currentState = initialState
        stateSubject = BehaviorSubject.create<BaseEducateListState>()
        stateSubject.onNext(initialState)

        // The listener properties below are initialised only after this init block finishes, so
        // nothing here may raise an action that reaches a fetch.
        initActionsSubscription()
    }

    /**
     * Routes a successful page to the observation actions: loadNextPage, computed as page > 1 in
     * getObservations, selects NextPageReceived (append) over DataReceived (replace).
     */
    private val observationCallbackListener: (ItemsPageInfo<EducateBaseItemModel>, Boolean) -> Unit =
        { result, loadNextPage ->
            if (loadNextPage) {
                onAction(ObservationAction.NextPageReceived(result))
            } else {
                onAction(ObservationAction.DataReceived(result))
            }
        }

    /**
     * Same split for failures: a failed page 1 becomes ErrorData and marks the whole list as
     * failed, while a failed later page becomes ErrorDataNextPage, which keeps the loaded items
     * and raises a warning.
     */
    private val observationDataNotLoadedListener: (String?, Boolean) -> Unit =
        { error, loadNextPage ->
            if (loadNextPage) {
                onAction(ObservationAction.ErrorDataNextPage(error))
            } else {
                onAction(ObservationAction.ErrorData(error))
            }
        }

    /**
     * COP counterpart of observationCallbackListener, with the same page split.
     */
    private val copCallbackListener: (ItemsPageInfo<EducateBaseItemModel>, Boolean) -> Unit =
        { result, loadNextPage ->
            if (loadNextPage) {
                onAction(CopAction.NextPageReceived(result))
            } else {
                onAction(CopAction.DataReceived(result))
            }
        }

    /**
     * COP counterpart of observationDataNotLoadedListener.
     */
    private val copDataNotLoadedListener: (String?, Boolean) -> Unit =
        { error, loadNextPage ->
            if (loadNextPage) {
                onAction(CopAction.ErrorDataNextPage(error))
            } else {
                onAction(CopAction.ErrorData(error))
            }
        }

    /**
     * POP counterpart of observationCallbackListener.
     */
    private val popCallbackListener: (ItemsPageInfo<EducateBaseItemModel>, Boolean) -> Unit =
        { result, loadNextPage ->
            if (loadNextPage) {
                onAction(PopAction.NextPageReceived(result))
            } else {
                onAction(PopAction.DataReceived(result))
            }
        }

    /**
     * POP counterpart of observationDataNotLoadedListener.
     */
    private val popDataNotLoadedListener: (String?, Boolean) -> Unit =
        { error, loadNextPage ->
            if (loadNextPage) {
                onAction(PopAction.ErrorDataNextPage(error))
            } else {
                onAction(PopAction.ErrorData(error))
            }
        }

    /**
     * UI actions join the same queue as internal ones, so they are reduced in the order they
     * arrive.
     */
    override fun externalAction(action: ExternalEducateAction) {
        onAction(action)
    }

    /**
     * Buffers every warning until the main thread takes it; onTerminateDetach drops the references
     * to subject and subscriber once the stream ends or is cancelled.
     */
    override fun getObservationWarningSubscription(): Flowable<ObservationLoadError> {
        return warningSubjectObservations
            .toFlowable(BackpressureStrategy.BUFFER)
            .onTerminateDetach()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCopWarningSubscription(): Flowable<ObservationLoadError> {
        return warningSubjectCop
            .toFlowable(BackpressureStrategy.BUFFER)
            .onTerminateDetach()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPopWarningSubscription(): Flowable<ObservationLoadError> {
        return warningSubjectPop
            .toFlowable(BackpressureStrategy.BUFFER)
            .onTerminateDetach()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Cancels the list requests and the subscription check but leaves the action loop subscribed;
     * the flag makes the next Reset restart the check and reload, since the lists may have been
     * cut off mid-load.
     */
    fun clearSubscription() {
        subscriptionCleared = true
        clearObservationsDisposable()
        clearCopDisposable()
        clearPopDisposable()
        clearServiceCheckDisposable()
    }

    /**
     * Disposes any earlier check first, so only the latest child and service pair can report a
     * result.
     */
    private fun checkSubscription(childId: Long, serviceScheme: ServiceSchemeId) {
        clearServiceCheckDisposable()
        checkSubscriptionDisposable = educateApis.subscription(
            authToken,
            serviceId = serviceScheme.serviceId,
            schemeId = serviceScheme.schemeId,
            childId = childId
        )
            .subscribeOn(Schedulers.io())
            .onTerminateDetach()
            .subscribe({
                // Runs before the success test, so an unauthorized reply raises Unauthorized and
                // then also a SubscriptionCheckFail carrying the parsed error.
                checkResponseResultCode(it?.code() ?: 0)
                if (it.isSuccessful) {
                    val expired = it.body()?.expired

                    // A successful reply with no body, or with no expired value, counts as
                    // NOT_AVAILABLE rather than as an error.
                    if (expired == null) {
                        onAction(EducateAction.SubscriptionCheckFail(SubscriptionFailStatus.NOT_AVAILABLE))
                        return@subscribe
                    }

                    // expired false is the only path to SubscriptionCheckSuccess, which in turn
                    // starts loading all three lists.
                    if (expired) {
                        onAction(EducateAction.SubscriptionCheckFail(SubscriptionFailStatus.EXPIRED))
                    } else {
                        onAction(EducateAction.SubscriptionCheckSuccess)
                    }
                } else {
                    val errorBody = it?.errorBody()?.string()
                    // Falls back to an empty message when the error body yields nothing.
                    val errorMessage = ParserUtil.parseDefaultErrorBody(errorBody) ?: ""
                    onAction(EducateAction.SubscriptionCheckFail(SubscriptionFailStatus.ERROR(errorMessage)))
                }
            }, {
                // A thrown error, with no response at all, becomes ERROR with the exception
                // message, or with an empty message if the exception has none.
                it.printStackTrace()
                onAction(EducateAction.SubscriptionCheckFail(SubscriptionFailStatus.ERROR(it.message ?: "")))
            })
    }

    /**
     * Raises Unauthorized only when the code equals QuataViaConstants.RESPONSE_CODE_UNAUTHORIZED
     * and ignores every other code.
     */
    fun checkResponseResultCode(response: Int) {
        if (response == QuataViaConstants.RESPONSE_CODE_UNAUTHORIZED) {
            onAction(EducateAction.Unauthorized)
        }
    }

    /**
     * Projects the shared state onto the observation list: the common flags plus
     * observationsState. Every state change emits here, including one that touched only COP or
     * POP, so the UI can receive an unchanged list.
     */
    override fun getObservationStateSubscription() = stateSubject
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .map {
            EducateListState(
                unauthorized = it.unauthorized,
                checkingSubscription = it.checkingSubscription,
                subscriptionFail = it.subscriptionFail,
                selectedChild = it.selectedChild,
                selectedService = it.selectedService,
                listState = it.observationsState
            )
        }
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same projection, carrying copState as the list.
     */
    override fun getCopStateSubscription() = stateSubject
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .map {
            EducateListState(
                unauthorized = it.unauthorized,
                checkingSubscription = it.checkingSubscription,
                subscriptionFail = it.subscriptionFail,
                selectedChild = it.selectedChild,
                selectedService = it.selectedService,
                listState = it.copState
            )
        }
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same projection, carrying popState as the list.
     */
    override fun getPopStateSubscription() = stateSubject
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .map {
            EducateListState(
                unauthorized = it.unauthorized,
                checkingSubscription = it.checkingSubscription,
                subscriptionFail = it.subscriptionFail,
                selectedChild = it.selectedChild,
                selectedService = it.selectedService,
                listState = it.popState
            )
        }
        .observeOn(AndroidSchedulers.mainThread())

    private fun clearObservationsDisposable() {
        CommonHelper.unsubscribeDisposable(observationDataDisposable)
    }

    private fun clearCopDisposable() {
        CommonHelper.unsubscribeDisposable(copDataDisposable)
    }

    private fun clearPopDisposable() {
        CommonHelper.unsubscribeDisposable(popDataDisposable)
    }

    private fun clearServiceCheckDisposable() {
        CommonHelper.unsubscribeDisposable(checkSubscriptionDisposable)
    }

    private fun initActionsSubscription() {
        // onAction feeds the subject, and the BUFFER flowable hands each action to onNewAction in
        // order. An action raised from middleware while another is being handled is queued in the
        // buffer and reduced after the current one finishes, not inline.
        actionsSubjectDisposable = actionsSubject.toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.single())
            .onTerminateDetach()
            .subscribe({
                onNewAction(it)
            }, { it.printStackTrace() })
    }

    private fun onNewAction(action: EducateAction) {
        // The reducer runs first; the middleware then gets the state from before this action, so
        // guards such as requestNextPage and the ToTop checks read the flags as they stood before
        // it.
        val oldState = currentState
        currentState = reduce(oldState, action)

        // Equality on the state copy suppresses an emission for any action that changes nothing,
        // such as Reset, the LoadMore actions or the external ToTop actions.
        if (oldState != currentState) {
            stateSubject.onNext(currentState)
        }

        logChange(oldState, currentState, action)

        applyMiddleware(oldState, action)
    }

    /**
     * Side effects keyed by action. Because this when is used as an expression, every
     * EducateAction subtype needs a branch, including the no-op ones.
     */
    private fun applyMiddleware(
        oldState: BaseEducateListState,
        action: EducateAction
    ) = when (action) {
        // Init always fetches page 1; the reducer has already replaced the list with an empty
        // loading state.
        ObservationAction.Init -> {
            fetchObservations(1, oldState)
        }
        CopAction.Init -> {
            fetchCop(1, oldState)
        }
        PopAction.Init -> {
            fetchPop(1, oldState)
        }

        // Load-more requests are only turned into LoadNextPage actions here, and the guards live
        // in requestNextPage.
        ExternalEducateLoadMoreAction.LoadMoreObservation -> {
            requestObservationsNextPage(oldState)
        }
        ExternalEducateLoadMoreAction.LoadMoreCop -> {
            requestCopNextPage(oldState)
        }
        ExternalEducateLoadMoreAction.LoadMorePop -> {
            requestPopNextPage(oldState)
        }

        // A successful check is the only trigger for a full reload.
        EducateAction.SubscriptionCheckSuccess -> {
            reloadAllData()
        }

        is ObservationAction.LoadNextPage -> {
            // The page comes from requestNextPage; the reducer has set loadingNextPage, which
            // blocks further load-more requests until a result or an error arrives.
            fetchObservations(action.page, oldState)
        }
        is CopAction.LoadNextPage -> {
            fetchCop(action.page, oldState)
        }
        is PopAction.LoadNextPage -> {
            fetchPop(action.page, oldState)
        }

        is EducateAction.CheckSubscription -> {
            // Cancels list requests for the previous selection so their late results cannot land
            // in the freshly reset state.
            clearObservationsDisposable()
            clearCopDisposable()
            clearPopDisposable()
            checkSubscription(action.selectedChild.id, action.selectedService.serviceScheme)
        }

        is EducateAction.Reset -> {
            // Reset leaves the state untouched in the reducer; the decision to reload is made
            // here.
            onNewMemberService(oldState, action)
        }

        is EducateAction.ChangeSelectedChild -> {
            // Chains to the check using the child and service the reducer has just stored.
            onAction(EducateAction.CheckSubscription(action.selectedChild, action.selectedService))
        }

        is EducateAction.SubscriptionCheckFail -> { /*no-op*/
        }

        is ObservationAction.ErrorDataNextPage -> {
            // Only next-page failures produce a warning; a page-1 failure is shown through
            // loadError in the state instead.
            publishWarning(
                ObservationLoadError.DataLoadNextPage(action.error),
                warningSubjectObservations
            )
        }

        is CopAction.ErrorDataNextPage -> {
            publishWarning(
                ObservationLoadError.DataLoadNextPage(action.error),
                warningSubjectCop
            )
        }

        is PopAction.ErrorDataNextPage -> {
            publishWarning(
                ObservationLoadError.DataLoadNextPage(action.error),
                warningSubjectPop
            )
        }

        ExternalEducateToTopAction.ToTopObservation -> {
            // Raises ToTop only while showToTop is false, so repeated requests cause one state
            // change. Nothing in this class clears the flag other than replacing the whole list
            // state in Init or CheckSubscription.
            if (!oldState.observationsState.showToTop) {
                onAction(ObservationAction.ToTop)
            } else Unit
        }

        ExternalEducateToTopAction.ToTopCop -> {
            if (!oldState.copState.showToTop) {
                onAction(CopAction.ToTop)
            } else Unit
        }

        ExternalEducateToTopAction.ToTopPop -> {
            if (!oldState.popState.showToTop) {
                onAction(PopAction.ToTop)
            } else Unit
        }

        // Results and page-1 errors only update state in the reducer and need no side effect.
        ObservationAction.ToTop,
        is ObservationAction.DataReceived,
        is ObservationAction.NextPageReceived,
        is ObservationAction.ErrorData -> { /*no-op*/
        }

        CopAction.ToTop,
        is CopAction.DataReceived,
        is CopAction.NextPageReceived,
        is CopAction.ErrorData -> { /*no-op*/
        }

        PopAction.ToTop,
        is PopAction.DataReceived,
        is PopAction.NextPageReceived,
        is PopAction.ErrorData -> { /*no-op*/
        }

        EducateAction.Unauthorized -> Unit
    }.exhaustive

    /**
     * Reruns the whole chain when serviceMemberDataChanged reports a different selection, when no
     * check has started yet (initialized is first set by CheckSubscription), or after
     * clearSubscription. For example, a Reset with the same child and service after loading is
     * ignored, but the same Reset after clearSubscription reloads everything.
     */
    private fun onNewMemberService(
        oldState: BaseEducateListState,
        action: EducateAction.Reset
    ) {
        if (oldState.serviceMemberDataChanged(action) || !oldState.initialized || subscriptionCleared) {
            // Cleared here so that one clearSubscription forces only one reload; later Resets rely
            // on the other two conditions.
            subscriptionCleared = false
            onAction(EducateAction.ChangeSelectedChild(action.selectedChild, action.selectedService))
        }
    }

    /**
     * Three independent Inits: each list loads, and fails, on its own.
     */
    private fun reloadAllData() {
        onAction(ObservationAction.Init)
        onAction(CopAction.Init)
        onAction(PopAction.Init)
    }

    /**
     * Uses the child and service from the pre-action state, already updated by the earlier
     * ChangeSelectedChild.
     */
    private fun fetchObservations(page: Int, oldState: BaseEducateListState) {
        getObservations(
            page = page,
            limit = DEFAULT_VAULT_LIMIT,
            childId = oldState.selectedChild.id,
            serviceScheme = oldState.selectedService.serviceScheme,
            vaultResultCallback = observationCallbackListener,
            errorCallback = observationDataNotLoadedListener
        )
    }

    private fun fetchCop(page: Int, oldState: BaseEducateListState) {
        getCop(
            page = page,
            limit = DEFAULT_VAULT_LIMIT,
            childId = oldState.selectedChild.id,
            serviceScheme = oldState.selectedService.serviceScheme,
            resultCallback = copCallbackListener,
            errorCallback = copDataNotLoadedListener
        )
    }

    private fun fetchPop(page: Int, oldState: BaseEducateListState) {
        getPop(
            page = page,
            limit = DEFAULT_VAULT_LIMIT,
            childId = oldState.selectedChild.id,
            serviceScheme = oldState.selectedService.serviceScheme,
            resultCallback = popCallbackListener,
            errorCallback = popDataNotLoadedListener
        )
    }

    /**
     * nextPage() is taken from the pagination stored with the last received page; requestNextPage
     * then decides whether to send it.
     */
    private fun requestObservationsNextPage(oldState: BaseEducateListState) {
        requestNextPage(
            oldState.observationsState,
            ObservationAction.LoadNextPage(oldState.observationsState.data.pageInfo.nextPage())
        )
    }

    private fun requestCopNextPage(oldState: BaseEducateListState) {
        requestNextPage(oldState.copState, CopAction.LoadNextPage(oldState.copState.data.pageInfo.nextPage()))
    }

    private fun requestPopNextPage(oldState: BaseEducateListState) {
        requestNextPage(oldState.popState, PopAction.LoadNextPage(oldState.popState.data.pageInfo.nextPage()))
    }

    /**
     * Drops the request while a next page is already loading, or when the stored page info reports
     * nothing more to load. Once LoadNextPage has been reduced, further LoadMore actions return
     * here until NextPageReceived or ErrorDataNextPage clears the flag.
     */
    private fun requestNextPage(
        oldState: EducateSpecificListState,
        loadAction: EducateAction
    ) {
        if (oldState.loadingNextPage) {
            return
        }
        if (oldState.data.pageInfo.hasMoreItemsToLoad()) {
            onAction(loadAction)
        }
    }


    /**
     * Transition from one state to the next: every branch returns oldState or a copy and never
     * changes oldState in place, which is what lets onNewAction compare old and new by equality.
     */
    @Synchronized
    private fun reduce(
        oldState: BaseEducateListState,
        action: EducateAction
    ): BaseEducateListState {
        val newState = when (action) {
            // Init discards the previous list contents and shows a page-1 loading state.
            ObservationAction.Init -> {
                oldState.copy(
                    observationsState = EducateSpecificListState(loading = true)
                )
            }
            CopAction.Init -> {
                oldState.copy(
                    copState = EducateSpecificListState(loading = true)
                )
            }
            PopAction.Init -> {
                oldState.copy(
                    popState = EducateSpecificListState(loading = true)
                )
            }

            is ObservationAction.LoadNextPage -> {
                oldState.copy(
                    observationsState = oldState.observationsState.copy(
                        loadingNextPage = true
                    )
                )
            }
            is CopAction.LoadNextPage -> {
                oldState.copy(
                    copState = oldState.copState.copy(
                        loadingNextPage = true
                    )
                )
            }
            is PopAction.LoadNextPage -> {
                oldState.copy(
                    popState = oldState.popState.copy(
                        loadingNextPage = true
                    )
                )
            }

            is ObservationAction.DataReceived -> {
                // Page 1 replaces the data and clears any earlier loadError.
                oldState.copy(
                    observationsState = oldState.observationsState.copy(
                        loading = false,
                        loadError = null,
                        data = action.data
                    )
                )
            }
            is ObservationAction.NextPageReceived -> {
                // A later page is merged with the existing items by QuataViaUtils.addPage, which
                // receives the new page and the old items; loadError is left as it was.
                oldState.copy(
                    observationsState = oldState.observationsState.copy(
                        loadingNextPage = false,
                        data = QuataViaUtils.addPage(
                            action.data,
                            oldState.observationsState.data.items
                        )
                    )
                )
            }
            is CopAction.DataReceived -> {
                oldState.copy(
                    copState = oldState.copState.copy(
                        loading = false,
                        loadError = null,
                        data = action.data
                    )
                )
            }
            is CopAction.NextPageReceived -> {
                oldState.copy(
                    copState = oldState.copState.copy(
                        loadingNextPage = false,
                        data = QuataViaUtils.addPage(
                            action.data,
                            oldState.copState.data.items
                        )
                    )
                )
            }
            is PopAction.DataReceived -> {
                oldState.copy(
                    popState = oldState.popState.copy(
                        loading = false,
                        loadError = null,
                        data = action.data
                    )
                )
            }
            is PopAction.NextPageReceived -> {
                oldState.copy(
                    popState = oldState.popState.copy(
                        loadingNextPage = false,
                        data = QuataViaUtils.addPage(
                            action.data,
                            oldState.popState.data.items
                        )
                    )
                )
            }

            is EducateAction.Reset -> {
                // No change here; the middleware handles Reset.
                oldState
            }
            is EducateAction.ChangeSelectedChild -> {
                oldState.copy(
                    selectedChild = action.selectedChild,
                    selectedService = action.selectedService
                )
            }

            is ObservationAction.ErrorData -> {
                // A null error is stored as an empty string, so loadError becomes non-null on any
                // page-1 failure, even one without a message.
                oldState.copy(
                    observationsState = oldState.observationsState.copy(
                        loading = false,
                        loadError = action.error ?: ""
                    )
                )
            }

            is CopAction.ErrorData -> {
                oldState.copy(
                    copState = oldState.copState.copy(
                        loading = false,
                        loadError = action.error ?: ""
                    )
                )
            }

            is PopAction.ErrorData -> {
                oldState.copy(
                    popState = oldState.popState.copy(
                        loading = false,
                        loadError = action.error ?: ""
                    )
                )
            }

            is ObservationAction.ErrorDataNextPage -> {
                // A next-page failure only clears the loading flag: the items already shown stay,
                // and the message goes out as a warning from the middleware.
                oldState.copy(
                    observationsState = oldState.observationsState.copy(
                        loadingNextPage = false
                    )
                )
            }

            is CopAction.ErrorDataNextPage -> {
                oldState.copy(
                    copState = oldState.copState.copy(
                        loadingNextPage = false
                    )
                )
            }

            is PopAction.ErrorDataNextPage -> {
                oldState.copy(
                    popState = oldState.popState.copy(
                        loadingNextPage = false
                    )
                )
            }

            EducateAction.Unauthorized -> {
                // Sticky: nothing in this reducer sets unauthorized back to false.
                oldState.copy(unauthorized = true)
            }

            is EducateAction.CheckSubscription -> {
                // Starts fresh for the new selection: all three lists are emptied and old failures
                // are cleared. initialized is set so that later Resets with the same selection are
                // ignored.
                oldState.copy(
                    checkingSubscription = true,
                    subscriptionFail = null,
                    initialized = true,
                    observationsState = EducateSpecificListState(),
                    copState = EducateSpecificListState(),
                    popState = EducateSpecificListState()
                )
            }

            is EducateAction.SubscriptionCheckFail -> {
                // The lists stay in their emptied state, because no fetch follows a failed check.
                oldState.copy(
                    checkingSubscription = false,
                    subscriptionFail = action.status
                )
            }
            EducateAction.SubscriptionCheckSuccess -> {
                oldState.copy(
                    checkingSubscription = false,
                    subscriptionFail = null
                )
            }

            // No change here; the middleware decides whether to load.
            ExternalEducateLoadMoreAction.LoadMoreObservation,
            ExternalEducateLoadMoreAction.LoadMoreCop,
            ExternalEducateLoadMoreAction.LoadMorePop -> {
                oldState
            }

            // No change here; the middleware decides whether to raise the list's ToTop.
            ExternalEducateToTopAction.ToTopObservation,
            ExternalEducateToTopAction.ToTopCop,
            ExternalEducateToTopAction.ToTopPop -> {
                oldState
            }

            ObservationAction.ToTop -> {
                oldState.copy(
                    observationsState = oldState.observationsState.copy(
                        showToTop = true
                    )
                )
            }

            CopAction.ToTop -> {
                oldState.copy(
                    copState = oldState.copState.copy(
                        showToTop = true
                    )
                )
            }

            PopAction.ToTop -> {
                oldState.copy(
                    popState = oldState.popState.copy(
                        showToTop = true
                    )
                )
            }
        }


        return newState
    }

    /**
     * Synchronized so that calls from the main thread and from io callbacks reach the subject one
     * at a time, as a Subject's onNext requires; the same thread can re-enter from the middleware.
     */
    @Synchronized
    fun onAction(action: EducateAction) {
        actionsSubject.onNext(action)
    }


    /**
     * Api request to fetch list of observations
     *
     * @param page Current page of content
     * @param limit Set limit item count per page
     * @param childId set childId for which we are fetching list
     * @param vaultResultCallback Send callback when list received from Api call
     * @param errorCallback error callback for when Api fails
     */
    private fun getObservations(
        page: Int,
        limit: Int,
        childId: Long,
        serviceScheme: ServiceSchemeId,
        vaultResultCallback: (ItemsPageInfo<EducateBaseItemModel>, loadNextPage: Boolean) -> Unit,
        errorCallback: (errorMessage: String?, loadNextPage: Boolean) -> Unit
    ) {
        // Cancels the previous observation request, whatever page it was for, so only the most
        // recent fetch reports back.
        clearObservationsDisposable()
        observationDataDisposable = educateApis.observations(
            childId,
            authToken,
            serviceScheme.serviceId,
            serviceScheme.schemeId,
            page = page,
            limit = limit
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onTerminateDetach()
            .subscribe({ response, error ->
                if (response?.body() != null) {
                    // In this two-argument subscribe exactly one of response and error is
                    // non-null; success is judged by a non-null body, and everything else goes to
                    // errorCallback.
                    val observations = response.body()
                    // Null items become an empty list, so a page without items still counts as a
                    // success.
                    val modelList = observations?.items?.map {
                        educateUtils.buildBaseEducateModel(it)
                    } ?: emptyList()

                    // Example: page 2 with totalEntries 20 becomes PaginationInfo(20, 2, 8), and
                    // page > 1 makes the callback report it as a next page.
                    vaultResultCallback.invoke(
                        ItemsPageInfo(
                            PaginationInfo(
                                observations?.totalEntries ?: 0,
                                page,
                                limit
                            ), modelList
                        ),
                        page > 1
                    )
                } else {
                    // Prefers the server's parsed error body and falls back to the exception
                    // message; both can be missing, which leaves null.
                    val errorMessage = ParserUtil
                        .parseDefaultErrorBody(response?.errorBody()?.string())
                        ?: error?.message
                    // page > 1 sends a failure of page 2 or later down the warning path instead of
                    // setting the list error.
                    errorCallback(errorMessage, page > 1)
                }
            })
    }


    /**
     * Api request to fetch COP list
     *
     * @param page Current page of content
     * @param limit Set limit item count per page
     * @param childId set childId for which we are fetching list
     * @param resultCallback Send callback when list received from Api call
     * @param errorCallback error callback for when Api fails
     */
    private fun getCop(
        page: Int,
        limit: Int,
        childId: Long,
        serviceScheme: ServiceSchemeId,
        resultCallback: (ItemsPageInfo<EducateBaseItemModel>, loadNextPage: Boolean) -> Unit,
        errorCallback: (errorMessage: String?, loadNextPage: Boolean) -> Unit
    ) {
        // Cancels the previous COP request so only the latest page reports back.
        clearCopDisposable()
        copDataDisposable = educateApis.cycleOfPlanning(
            childId,
            authToken,
            serviceScheme.serviceId,
            serviceScheme.schemeId,
            page = page,
            limit = limit
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onTerminateDetach()
            .subscribe({ response, error ->
                if (response?.body() != null) {
                    // Same body handling, paging example and page > 1 split as in getObservations.
                    val observations = response.body()
                    val modelList = observations?.items?.map {
                        educateUtils.buildBaseEducateModel(it)
                    } ?: emptyList()

                    resultCallback.invoke(
                        ItemsPageInfo(
                            PaginationInfo(
                                observations?.totalEntries ?: 0,
                                page,
                                limit
                            ), modelList
                        ),
                        page > 1
                    )
                } else {
                    val errorMessage = ParserUtil
                        .parseDefaultErrorBody(response?.errorBody()?.string())
                        ?: error?.message
                    errorCallback(errorMessage, page > 1)
                }
            })
    }


    private fun getPop(
        page: Int,
        limit: Int,
        childId: Long,
        serviceScheme: ServiceSchemeId,
        resultCallback: (ItemsPageInfo<EducateBaseItemModel>, loadNextPage: Boolean) -> Unit,
        errorCallback: (errorMessage: String?, loadNextPage: Boolean) -> Unit
    ) {
        // Cancels the previous POP request so only the latest page reports back.
        clearPopDisposable()
        popDataDisposable = educateApis.programPlanning(
            childId,
            authToken,
            serviceScheme.serviceId,
            serviceScheme.schemeId,
            page = page,
            limit = limit
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onTerminateDetach()
            .subscribe({ response, error ->
                if (response?.body() != null) {
                    // Same body handling, paging example and page > 1 split as in getObservations.
                    val observations = response.body()
                    val modelList = observations?.items?.map {
                        educateUtils.buildBaseEducateModel(it)
                    } ?: emptyList()

                    resultCallback.invoke(
                        ItemsPageInfo(
                            PaginationInfo(
                                observations?.totalEntries ?: 0,
                                page,
                                limit
                            ), modelList
                        ),
                        page > 1
                    )
                } else {
                    val errorMessage = ParserUtil
                        .parseDefaultErrorBody(response?.errorBody()?.string())
                        ?: error?.message
                    errorCallback(errorMessage, page > 1)
                }
            })
    }


    /**
     * Emits on whichever thread handled the action; the warning Flowables move delivery to the
     * main thread.
     */
    private fun publishWarning(error: ObservationLoadError, publishSubject: PublishSubject<ObservationLoadError>) {
        publishSubject.onNext(error)
    }

    private fun logChange(
        oldState: BaseEducateListState,
        newState: BaseEducateListState,
        actions: EducateAction
    ) {
    }
}
