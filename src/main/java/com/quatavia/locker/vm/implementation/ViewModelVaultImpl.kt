/*
 * Manages a paged list of vault items, its search results and a list of service documents as a
 * single-threaded state machine. Every event, from the UI or from a network callback, becomes a
 * VaultAction passed through onAction into actionsSubject. One subscription handles each action by
 * running side effects in applyMiddleware against the old state, then computing the new state in
 * reduce, then publishing it on stateSubject. Requests for the list, searches, service docs,
 * uploads and deletions report back only by emitting further actions, so currentState changes in
 * one place. Typed search text goes through a separate throttled subject, and load failures are
 * pushed as VaultLoadError values on warningsSubscription.
 */
package com.quatavia.locker.vm.implementation

import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.locker.vm.VaultAction
import com.quatavia.locker.vm.VaultLoadError
import com.quatavia.locker.vm.VaultState
import com.quatavia.locker.vm.ViewModelVault
import com.quatavia.models.DefaultResponse
import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.PaginationInfo
import com.quatavia.models.VaultItemModel
import com.quatavia.models.VaultServiceDocsInfo
import com.quatavia.models.exhaustive
import com.quatavia.network.QuataViaApi
import com.quatavia.singleton.LoginSessionInfoManager
import com.quatavia.utils.QuataViaUtils
import com.quatavia.utils.LockerPresenter
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.UploadFileData
import com.quatavia.utils.VaultUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import retrofit2.Response

/**
 * The API service and the auth token are read once at construction from sessionInfoManager, so
 * every request made by this instance uses that token and that staging flag.
 */
class ViewModelVaultImpl(
    sessionInfoManager: LoginSessionInfoManager
) : ViewModel(), ViewModelVault {
    companion object {
        /**
         * Page size for every first-page list and search request; next-page requests reuse the
         * pageLimit stored in the current page info.
         */
        const val DEFAULT_VAULT_LIMIT = 10
    }

    /**
     * Written only inside the action handler, after the middleware has run, so while
     * applyMiddleware executes currentState still equals oldState.
     */
    private var currentState = VaultState()
    /**
     * A BehaviorSubject, so a new state observer immediately receives the latest published state;
     * nothing is emitted until the first action has been handled.
     */
    private val stateSubject = BehaviorSubject.create<VaultState>()
    /**
     * Sole input of the reducer loop; each value pushed through onAction is handled by the single
     * subscription made in initActionsSubscription.
     */
    private val actionsSubject = BehaviorSubject.create<VaultAction>()
    /**
     * Carries raw search text, which is throttled before it becomes an ActionDebouncedSearch
     * action.
     */
    private val searchSubject = PublishSubject.create<String>()
    /**
     * A PublishSubject, so warnings published while nobody observes warningsSubscription are not
     * replayed to later observers.
     */
    private val warningSubject = PublishSubject.create<VaultLoadError>()
    private val quataViaApis = QuataViaApi.buildService(sessionInfoManager.isStaging)
    private val authToken = sessionInfoManager.authToken()
    private val lockerPresenter = LockerPresenter()
    /**
     * Replaced on each getVaultData call after disposing the previous one, so a newer first-page
     * or next-page list request cancels the older one.
     */
    private var defaultDataDisposable: Disposable? = null
    /**
     * Shared by first-page and next-page searches, so starting any search request cancels
     * whichever search request is still pending.
     */
    private var searchDataDisposable: Disposable? = null
    private var serviceDataDisposable: Disposable? = null
    /**
     * Disposed by StopSearching and recreated by StartSearching; while it is disposed, typed text
     * produces no search requests.
     */
    private var searchingSubjectDisposable: Disposable? = null
    private var actionsSubjectDisposable: Disposable? = null
    /**
     * Collects delete requests so onCleared can dispose them together.
     */
    private var defaultBag: CompositeDisposable = CompositeDisposable()
    /**
     * Disposed before each new upload, so only the latest upload reports its result.
     */
    private var uploadFileDisposable: Disposable? = null

    /**
     * Runs before the listener properties below are initialised; both subjects are still empty
     * here, so no action reaches a listener during construction.
     */
    init {
        initActionsSubscription()
        initSearchSubscription()
    }

    /**
     * Routes a successful first-page list load back into the reducer, where it replaces the
     * default data.
     */
    private val vaultCallbackDefaultListener: (ItemsPageInfo<VaultItemModel>) -> Unit =
        {
            onAction(VaultAction.VaultDataReceived(it))
        }

    /**
     * Routes a successful next-page list load back into the reducer, where it is appended to the
     * loaded items.
     */
    private val vaultCallbackNextPageListener: (ItemsPageInfo<VaultItemModel>) -> Unit =
        {
            onAction(VaultAction.VaultDataNextPageReceived(it))
        }

    private val searchCallbackDefaultListener: (ItemsPageInfo<VaultItemModel>, String) -> Unit =
        { data, searchString ->
            onAction(VaultAction.VaultSearchDataReceived(data, searchString))
        }

    private val searchCallbackNextPageListener: (ItemsPageInfo<VaultItemModel>, String) -> Unit =
        { data, searchString ->
            onAction(VaultAction.VaultSearchDataNextPageReceived(data, searchString))
        }

    /**
     * The nextPage flag comes from page > 1 in getVaultData: a first-page failure empties the list
     * in reduce, while a next-page failure keeps the items already loaded.
     */
    private val vaultDataNotLoadedListener: (String?, Boolean) -> Unit =
        { error, nextPage ->
            if (nextPage) {
                onAction(VaultAction.VaultDataErrorNextPage(error))
            } else {
                onAction(VaultAction.VaultDataError(error))
            }
        }

    /**
     * A first-page search failure falls back to filtering the loaded default items in reduce,
     * while a next-page failure only clears loadingNextPage.
     */
    private val searchDataNotLoadedListener: (String?, String, Boolean) -> Unit =
        { error, searchString, nextPage ->
            if (nextPage) {
                onAction(VaultAction.VaultSearchDataErrorNextPage(error, searchString))
            } else {
                onAction(VaultAction.VaultSearchDataError(error, searchString))
            }
        }

    private fun clearDefaultDataLoadDisposable() {
        CommonHelper.unsubscribeDisposable(defaultDataDisposable)
    }

    /**
     * Disposes the delete bag and the action, search-text, search-request and service-doc
     * subscriptions, so those callbacks stop emitting actions once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        CommonHelper.unsubscribeDisposable(defaultBag)
        CommonHelper.unsubscribeDisposable(actionsSubjectDisposable)
        clearSearchSubjectDisposable()
        clearSearchDataDisposable()
        clearServiceDataDisposable()
    }

    /**
     * Each read builds a new Flowable over stateSubject; BUFFER keeps every state emitted while
     * the main thread is busy, and observers are called on the Android main thread.
     */
    override val stateSubscription: Flowable<VaultState> get() {
        return stateSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .onTerminateDetach()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same pipeline as stateSubscription, applied to the warning stream.
     */
    override val warningsSubscription: Flowable<VaultLoadError> get() {
        return warningSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .onTerminateDetach()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun clearSearchSubjectDisposable() {
        CommonHelper.unsubscribeDisposable(searchingSubjectDisposable)
    }

    private fun clearSearchDataDisposable() {
        CommonHelper.unsubscribeDisposable(searchDataDisposable)
    }

    private fun clearServiceDataDisposable() {
        CommonHelper.unsubscribeDisposable(serviceDataDisposable)
    }

    /**
     * Subscribed once for the ViewModel's lifetime; if the middleware or reducer throws, the
     * subscriber cancels and the error handler prints the stack trace, after which later actions
     * are no longer handled.
     */
    private fun initActionsSubscription() {
        actionsSubjectDisposable = actionsSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.single())
            .onTerminateDetach()
            .subscribe({
                // Reducer algorithm - get old state for logging, apply middleware, reduce.
                val oldState = currentState

                // Middleware: run the side effects of the action, e.g. make a request
                // and provide the corresponding result action.
                applyMiddleware(oldState, it)

                // The only assignment of currentState, keeping every state change inside reduce.
                currentState = reduce(oldState, it)

                logChange(oldState, currentState, it)

                // Publish the current state
                stateSubject.onNext(currentState)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * throttleLatest passes the first string at once and then at most the latest string per 200 ms
     * window, so fast typing yields a few searches instead of one per keystroke. Its timer thread
     * calls onAction, which is one reason onAction is synchronized.
     */
    private fun initSearchSubscription() {
        searchingSubjectDisposable = searchSubject
            .throttleLatest(200, TimeUnit.MILLISECONDS)
            .onTerminateDetach()
            .subscribeOn(Schedulers.io())
            .subscribe({
                onAction(VaultAction.ActionDebouncedSearch(it))
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Cancels any pending search request first, so an empty string stops the search in progress
     * without starting another. A new first-page search starts only when
     * currentState.searchStringHasNotChanged() is false and the text is non-empty.
     */
    private fun loadSearchData(searchString: String) {
        clearSearchDataDisposable()

        if (!currentState.searchStringHasNotChanged() && searchString.isNotEmpty()) {
            newSearch(searchString)
        }
    }

    /**
     * Loads the first list page and, unless already held in state, the service documents.
     */
    private fun fetchDefaultData() {
        getVault()
        fetchServiceDocsInfo()
    }

    /**
     * Goes through onAction instead of calling getVault directly, so reduce also sets loading to
     * true and the middleware then issues the request.
     */
    private fun reloadUserItems() {
        onAction(VaultAction.ReloadUserData)
    }

    /**
     * Always requests page 1 with the default limit, so its result replaces the whole default
     * list.
     */
    private fun getVault() {
        getVaultData(
            1,
            DEFAULT_VAULT_LIMIT,
            vaultCallbackDefaultListener,
            vaultDataNotLoadedListener
        )
    }

    /**
     * Always starts from page 1 for the given text; its result replaces searchData in reduce.
     */
    private fun newSearch(searchString: String) {
        searchVault(
            1,
            DEFAULT_VAULT_LIMIT,
            searchString,
            searchCallbackDefaultListener,
            searchDataNotLoadedListener
        )
    }

    /**
     * Emits LoadNextPage before the request so reduce sets loadingNextPage, which makes
     * loadMoreItems ignore further LoadMore actions until the page arrives or fails.
     */
    private fun searchNextPage(page: Int, limit: Int, searchString: String) {
        onAction(VaultAction.LoadNextPage)
        searchVault(
            page,
            limit,
            searchString,
            searchCallbackNextPageListener,
            searchDataNotLoadedListener
        )
    }

    /**
     * A thrown error arrives here with a null response, so the error callback then gets a null
     * message. The callback runs on a computation thread and only emits actions.
     */
    private fun getVaultData(
        page: Int,
        limit: Int,
        vaultResultCallback: (ItemsPageInfo<VaultItemModel>) -> Unit,
        errorCallback: (String?, Boolean) -> Unit
    ) {
        clearDefaultDataLoadDisposable()
        defaultDataDisposable = getVaultDataObservable(page, limit, null)
            .subscribe { response: DefaultResponse<ItemsPageInfo<VaultItemModel>>?, t: Throwable? ->
                t?.printStackTrace()

                if (response?.data != null) {
                    vaultResultCallback(response.data)
                } else {
                    // Example: a failure on page 1 reports nextPage false and empties the list; a
                    // failure on page 3 reports true and keeps the earlier pages.
                    errorCallback(response?.error, page > 1)
                }
            }
    }

    /**
     * Passes searchString along with the result so reduce can tell which query a page belongs to.
     */
    private fun searchVault(
        page: Int,
        limit: Int,
        searchString: String,
        vaultResultCallback: (ItemsPageInfo<VaultItemModel>, String) -> Unit,
        errorCallback: (String?, String, Boolean) -> Unit
    ) {
        clearSearchDataDisposable()
        searchDataDisposable = getVaultDataObservable(page, limit, searchString)
            .subscribe { response: DefaultResponse<ItemsPageInfo<VaultItemModel>>?, t: Throwable? ->
                t?.printStackTrace()

                if (response?.data != null) {
                    vaultResultCallback(response.data, searchString)
                } else {
                    errorCallback(response?.error, searchString, page > 1)
                }
            }
    }

    /**
     * Same pattern as searchNextPage, for the default list.
     */
    private fun getVaultNextPage(page: Int, limit: Int) {
        onAction(VaultAction.LoadNextPage)
        getVaultData(
            page,
            limit,
            vaultCallbackNextPageListener,
            vaultDataNotLoadedListener
        )
    }

    /**
     * Returns early when service docs are already in state, so they are fetched at most once per
     * success; a failure resets them to null in reduce, so a later Init or StopSearching fetches
     * them again.
     */
    private fun fetchServiceDocsInfo() {
        if (currentState.servicesDocs != null) return

        clearServiceDataDisposable()
        serviceDataDisposable = getServiceDocsObservable()
            .subscribe { response: DefaultResponse<List<VaultServiceDocsInfo>>?, t: Throwable? ->
                if (response?.data != null) {
                    onAction(VaultAction.ServiceDocDataReceived(response.data))
                } else {
                    t?.printStackTrace()
                    onAction(VaultAction.ServiceDocDataError(response?.error))
                }
            }
    }

    /**
     * The map step runs on a computation thread, and every response, successful or not, first
     * passes the unauthorized check.
     */
    private fun getServiceDocsObservable(): Single<DefaultResponse<List<VaultServiceDocsInfo>>> {
        return quataViaApis.lockerServiceDocs(authToken)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { response: Response<JsonElement> ->
                checkResponseResultCode(response.code())
                // A successful response with no body skips this block and falls through to the
                // error result below, so data stays null.
                if (response.isSuccessful) {
                    response.body()?.let {
                        val data = lockerPresenter.buildLockerDocsModel(it)
                        return@map DefaultResponse<List<VaultServiceDocsInfo>>(
                            response.code(),
                            error = null,
                            data = data
                        )
                    }
                }
                return@map DefaultResponse<List<VaultServiceDocsInfo>>(
                    response.code(),
                    error = ParserUtil.parseDefaultErrorBody(response.errorBody()?.string()),
                    data = null,
                )
            }
    }

    /**
     * A null searchString requests the plain list; a non-null one requests search results from the
     * same endpoint. buildVaultUserItems receives page and limit together with the body.
     */
    private fun getVaultDataObservable(
        page: Int,
        limit: Int,
        searchString: String?
    ): Single<DefaultResponse<ItemsPageInfo<VaultItemModel>>> {
        return quataViaApis.vault(authToken, page, limit, searchString)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { response: Response<JsonElement> ->
                checkResponseResultCode(response.code())
                if (response.isSuccessful) {
                    response.body()?.let {
                        val data = lockerPresenter.buildVaultUserItems(it, page, limit)
                        return@map DefaultResponse<ItemsPageInfo<VaultItemModel>>(
                            response.code(),
                            error = null,
                            data = data
                        )
                    }
                }

                return@map DefaultResponse<ItemsPageInfo<VaultItemModel>>(
                    response.code(),
                    error = ParserUtil.parseDefaultErrorBody(response.errorBody()?.string()),
                    data = null,
                )
            }
    }

    /**
     * Actions arrive from several threads (the throttle timer, io and computation callbacks), and
     * synchronizing keeps their onNext calls into the subject from overlapping.
     */
    @Synchronized
    override fun onAction(action: VaultAction) {
        actionsSubject.onNext(action)
    }

    private fun updateSearchSubject(searchString: String) {
        searchSubject.onNext(searchString)
    }

    private fun stopSearch(oldState: VaultState) {
        // The search subscription is disposed here, so later typed strings no longer trigger
        // ActionDebouncedSearch until StartSearching subscribes again.
        clearSearchSubjectDisposable()

        if (oldState.defaultData.pageInfo.notBeenUpdated()) {
            reloadUserItems()
        }

        // Retries the service docs if an earlier request failed; it returns at once when they are
        // already loaded.
        fetchServiceDocsInfo()
    }

    /**
     * The loadingNextPage guard lets repeated LoadMore actions from scrolling request a page only
     * once. In search mode the search results are paged only while they have more items and the
     * search string is unchanged; in the other cases the default list is paged when it has more
     * items.
     */
    private fun loadMoreItems(oldState: VaultState) {
        if (oldState.loadingNextPage) return

        if (oldState.searching && oldState.searchData.pageInfo.hasMoreItemsToLoad() && oldState.searchStringHasNotChanged()) {
            searchNextPage(
                oldState.searchData.pageInfo.nextPage(),
                oldState.searchData.pageInfo.pageLimit,
                oldState.searchStringLastUpdatedData
            )
        } else if (oldState.defaultData.pageInfo.hasMoreItemsToLoad()) {
            getVaultNextPage(
                oldState.defaultData.pageInfo.nextPage(),
                oldState.defaultData.pageInfo.pageLimit
            )
        }
    }

    /**
     * The two-minute timeout turns a stalled upload into the error path. Only
     * RESPONSE_CODE_CREATED counts as success; any other code, a network error or the timeout ends
     * in FailAddDocument with the AddDoc warning.
     */
    fun uploadDocument(uploadData: UploadFileData) {
        CommonHelper.unsubscribeDisposable(uploadFileDisposable)
        uploadFileDisposable = quataViaApis.vaultUpload(
            authToken,
            uploadData.data,
            uploadData.name,
            uploadData.name,
            uploadData.type,
            uploadData.name
        ).subscribeOn(Schedulers.io())
            .timeout(2, TimeUnit.MINUTES)
            .onTerminateDetach()
            .subscribe({ response ->
                checkResponseResultCode(response.code())
                if (response.code() == QuataViaConstants.RESPONSE_CODE_CREATED) {
                    onAction(VaultAction.NewDocumentAdded)
                } else {
                    onAction(VaultAction.FailAddDocument(VaultLoadError.AddDoc))
                }
            }, {
                onAction(VaultAction.FailAddDocument(VaultLoadError.AddDoc))
            })
    }

    /**
     * Runs before reduce for each action and only starts side effects, whose results come back
     * later as new actions; actions without a branch here have no side effect.
     */
    private fun applyMiddleware(oldState: VaultState, action: VaultAction) {
        when (action) {
            is VaultAction.Init -> {
                fetchDefaultData()
            }

            is VaultAction.RemoveItem -> {
                removeDocument(action.item)
            }

            is VaultAction.ReloadUserData -> {
                getVault()
            }

            is VaultAction.StartSearching -> {
                // Disposes any existing search subscription before creating one, so StartSearching
                // twice does not leave two throttled subscriptions emitting the same text.
                clearSearchSubjectDisposable()
                initSearchSubscription()
            }

            is VaultAction.ActionSearchStringUpdated -> {
                updateSearchSubject(action.searchString)
            }
            is VaultAction.StopSearching -> {
                stopSearch(oldState)
            }

            is VaultAction.LoadMore -> {
                loadMoreItems(oldState)
            }

            is VaultAction.ActionDebouncedSearch -> {
                search(oldState, action.searchString)
            }

            is VaultAction.VaultDataError -> {
                publishWarning(VaultLoadError.UserDocs(action.error))
            }

            is VaultAction.VaultDataErrorNextPage -> {
                publishWarning(VaultLoadError.UserDocsNextPage(action.error))
            }

            is VaultAction.ServiceDocDataError -> {
                publishWarning(VaultLoadError.ServiceDocs(action.error))
            }

            is VaultAction.AddNewDocument -> {
                uploadDocument(action.data)
            }
            is VaultAction.NewDocumentAdded -> {
                // Reloads the first page so the uploaded document appears; ReloadUserData also
                // sets loading in reduce.
                onAction(VaultAction.ReloadUserData)
            }

            is VaultAction.FailAddDocument -> {
                publishWarning(action.error)
            }

            VaultAction.FailRemoveItem -> {
                publishWarning(VaultLoadError.RemoveDoc)
            }

            else -> {}
        }
    }

    /**
     * Debounced text arriving after search mode ended is ignored, because oldState.searching is
     * then false.
     */
    private fun search(oldState: VaultState, searchString: String) {
        if (oldState.searching) {
            loadSearchData(searchString)
        }
    }

    @Synchronized
    private fun reduce(oldState: VaultState, action: VaultAction): VaultState {
        // Maps the old state and the action to a new state without side effects, with a branch for
        // every VaultAction. LoadMore and ActionDebouncedSearch return the state unchanged.
        // StartSearching and StopSearching both seed searchData with the default list and the
        // filtered service docs with all service docs.
        return when (action) {
            is VaultAction.Init -> oldState.copy(
                loading = true
            )

            is VaultAction.ItemRemoved -> oldState.copy(
                loading = false,
                defaultData = VaultUtil.removeItem(oldState.defaultData, action.item),
                searchData = VaultUtil.removeItem(oldState.searchData, action.item),
            )

            is VaultAction.ItemRenamed -> oldState.copy(
                defaultData = VaultUtil.replaceItem(oldState.defaultData, action.item),
                searchData = VaultUtil.replaceItem(oldState.searchData, action.item),
            )

            is VaultAction.RemoveItem -> oldState.copy(
                loading = true
            )

            is VaultAction.ReloadUserData -> oldState.copy(
                loading = true
            )

            is VaultAction.StartSearching -> oldState.copy(
                searching = true,
                searchStringPending = "",
                searchStringLastUpdatedData = "",
                servicesDocFilteredBySearch = oldState.servicesDocs,
                searchData = oldState.defaultData
            )

            is VaultAction.ActionSearchStringUpdated -> oldState.copy(
                searchStringPending = action.searchString
            )

            is VaultAction.StopSearching -> oldState.copy(
                loadingNextPage = false,
                searching = false,
                searchStringPending = "",
                searchStringLastUpdatedData = "",
                servicesDocFilteredBySearch = oldState.servicesDocs,
                searchData = oldState.defaultData
            )

            is VaultAction.LoadMore -> oldState

            is VaultAction.LoadNextPage -> oldState.copy(
                loadingNextPage = true
            )

            is VaultAction.ActionDebouncedSearch -> oldState

            is VaultAction.Unauthorized -> oldState.copy(
                unauthorized = true
            )

            is VaultAction.VaultDataReceived -> oldState.copy(
                loading = false,
                loadingNextPage = false,
                defaultData = action.data
            )

            is VaultAction.VaultDataNextPageReceived -> oldState.copy(
                loadingNextPage = false,
                defaultData = QuataViaUtils.addPage(action.data, oldState.defaultData.items)
            )

            is VaultAction.VaultDataError -> oldState.copy(
                loading = false,
                loadingNextPage = false,
                defaultData = ItemsPageInfo.empty()
            )

            is VaultAction.VaultDataErrorNextPage -> oldState.copy(
                loading = false,
                loadingNextPage = false
            )

            is VaultAction.ServiceDocDataReceived -> oldState.copy(
                servicesDocs = action.data
            )

            is VaultAction.ServiceDocDataError -> oldState.copy(
                servicesDocs = null
            )

            is VaultAction.VaultSearchDataReceived -> oldState.copy(
                loadingNextPage = false,
                searchStringLastUpdatedData = action.searchString,
                servicesDocFilteredBySearch = oldState.servicesDocs?.map {
                    // Each service doc is narrowed with filtered(searchString) once results for
                    // that string arrive; a null servicesDocs stays null.
                    it.filtered(action.searchString)
                },
                searchData = action.data
            )

            is VaultAction.VaultSearchDataNextPageReceived -> {
                // A page for an outdated query is dropped. Example: page 2 for "tax" arriving
                // after results for "taxi" were received is not appended, though loadingNextPage
                // is still cleared.
                if (action.searchString == oldState.searchStringLastUpdatedData) {
                    oldState.copy(
                        loadingNextPage = false,
                        searchData = QuataViaUtils.addPage(action.data, oldState.searchData.items)
                    )
                } else {
                    oldState.copy(
                        loadingNextPage = false
                    )
                }
            }

            is VaultAction.VaultSearchDataError -> oldState.copy(
                loadingNextPage = false,
                searchStringLastUpdatedData = action.searchString,
                servicesDocFilteredBySearch = oldState.servicesDocs?.map {
                    // The service docs are narrowed by the search text even when the search
                    // request failed.
                    it.filtered(action.searchString)
                },
                searchData = ItemsPageInfo(
                    PaginationInfo.empty(),
                    oldState.defaultData.items.filter {
                        // Local fallback: the text is matched with contains against default items
                        // already loaded, and empty pagination stops further paging. Example: with
                        // 10 loaded items of which 2 match, searchData holds those 2.
                        it.contains(action.searchString)
                    }
                )
            )

            is VaultAction.VaultSearchDataErrorNextPage -> oldState.copy(
                loadingNextPage = false
            )

            is VaultAction.GroupClicked -> if (oldState.sectionsExpandList.contains(action.groupId)) {
                // GroupClicked toggles the id: an expanded id is removed from sectionsExpandList,
                // any other id is added.
                oldState.copy(
                    sectionsExpandList = oldState.sectionsExpandList - action.groupId,
                )
            } else {
                oldState.copy(
                    sectionsExpandList = oldState.sectionsExpandList + action.groupId,
                )
            }

            is VaultAction.FailAddDocument -> oldState.copy(
                uploadingDocument = false
            )

            is VaultAction.AddNewDocument -> oldState.copy(
                uploadingDocument = true
            )

            is VaultAction.NewDocumentAdded -> oldState.copy(
                uploadingDocument = false
            )

            // Clears the loading flag that RemoveItem set, so it does not stay true after a failed
            // delete.
            VaultAction.FailRemoveItem -> oldState.copy(loading = false)
        }.exhaustive
    }

    /**
     * Called on the request threads before a result is inspected; the unauthorized code emits
     * Unauthorized in addition to the normal success or error action.
     */
    fun checkResponseResultCode(response: Int) {
        if (response == QuataViaConstants.RESPONSE_CODE_UNAUTHORIZED) {
            onAction(VaultAction.Unauthorized)
        }
    }

    private fun publishWarning(warning: VaultLoadError) {
        warningSubject.onNext(warning)
    }

    /**
     * Deletes by attachmentID, and an item without one fails at once. A network error gives a null
     * response and, like an unsuccessful code, leads to FailRemoveItem; on success ItemRemoved
     * drops the item from both the default and the search lists.
     */
    fun removeDocument(item: VaultItemModel) {
        item.attachmentID?.let {
            defaultBag.add(quataViaApis.vaultDelete(it, authToken)
                .subscribeOn(Schedulers.io())
                .subscribe { response, _ ->
                    if (response?.isSuccessful == true) {
                        onAction(VaultAction.ItemRemoved(item))
                    } else {
                        onAction(VaultAction.FailRemoveItem)
                    }
                })
        } ?: run {
            onAction(VaultAction.FailRemoveItem)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun logChange(oldState: VaultState, newState: VaultState, action: VaultAction) {
    }
}
