/*
 * Drives the accounts screen's state and handles statement PDF downloads and payment checkout. On
 * creation it builds a starting state covering the last two weeks and hands it to a state machine,
 * whose states flow through a behavior subject into a deduplicated Flowable. UI actions go
 * straight to the machine. Statement loading and checkout both read the machine's current state,
 * call the accounts API on the io scheduler and map each response or error to a result type
 * observed on the main thread. PDF downloads re-request the file URL after a delay until it
 * succeeds or the retries run out, then save the body to a file.
 */
package com.quatavia.accounts

import com.google.gson.Gson
import com.quatavia.R
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.BaseNetworkError
import com.quatavia.models.ErrorType
import com.quatavia.models.ServiceType
import com.quatavia.models.StatementType
import com.quatavia.network.AccountsApi
import com.quatavia.network.QuataViaApi
import com.quatavia.network.dto.DtoInvoicePdfInfo
import com.quatavia.utils.AccountsUtils
import com.quatavia.utils.DateUtil
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.ResponseSaveUtils
import com.quatavia.utils.RxJava2Util
import com.quatavia.utils.StringUtilsHH
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class AccountsViewModelImpl(
    private val accountsApi: AccountsApi,
    private val quataViaApi: QuataViaApi,
    private val savingResponseUtil: ResponseSaveUtils
) : AccountsViewModel {

    private val util: AccountsUtils = AccountsUtils()
    private val viewModelBag = CompositeDisposable()
    /**
     * A publish subject, so errors sent before anyone subscribes to errorsSubscription are not
     * replayed; it is shared with the state machine, which is given it at construction.
     */
    private val errorsSubject = PublishSubject.create<ErrorType>()
    /**
     * A behavior subject, so a new subscriber first gets the latest state the machine has pushed.
     */
    private val stateSubject = BehaviorSubject.create<AccountsState>()

    private val stateMachine: AccountsStateMachine

    override val distinctStateSubject: Flowable<AccountsState>

    init {
        // The default date range runs from 14 days before now up to now.
        val dateFrom = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -14)
        }.time
        val initState = AccountsState(
            from = DateUtil.getDate(dateFrom, 2),
            to = DateUtil.getDate(Date(), 1, true)
        )

        stateMachine = AccountsStateMachine(accountsApi, quataViaApi, initState, errorsSubject)
        stateMachine.subscribe(stateSubject)

        // Equal consecutive states are dropped. LATEST keeps only the newest state when the
        // consumer is slow. An upstream error is replaced by the machine's current state, and the
        // stream then completes.
        distinctStateSubject = stateSubject.distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { stateMachine.state }
            .subscribeOn(Schedulers.io())
    }

    override fun clear() {
        RxJava2Util.unsubscribeDisposeBag(viewModelBag)
    }

    override fun errorsSubscription(): Observable<ErrorType> = errorsSubject
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun accept(action: AccountsAction) {
        stateMachine.accept(action)
    }

    /**
     * Returns null and makes no request when there is no selected service, the service type is
     * null, or fees info has no familyIds.
     */
    override fun loadStatement(
        type: StatementType,
        from: Date,
        to: Date
    ): Single<LoadPdfResponse>? {
        val state = stateMachine.state
        val selectedService = state.selectedService ?: return null
        // For example, a Scheme with id 5 gives "/schemes/5/reporting/", which the statement
        // type's suffix then extends.
        val pathPrefix = when (val st = selectedService.serviceScheme.type()) {
            is ServiceType.Scheme -> String.format(DOC_PATH_PREFIX_SCHEME, st.id)
            is ServiceType.Service -> String.format(DOC_PATH_PREFIX_SERVICE, st.id)
            null -> return null
        }
        val path = pathPrefix + type.pathSuffix
        val familyIds = state.feesInfo.data()?.familyIds ?: return null

        val fromCalendar = Calendar.getInstance().apply { time = from }
        val fromYear = fromCalendar[Calendar.YEAR]
        // Calendar months are zero-based, so March (MONTH 2) is sent as 3; the same applies to the
        // end date below.
        val fromMonth = fromCalendar[Calendar.MONTH] + 1
        val fromDayOfMonth = fromCalendar[Calendar.DAY_OF_MONTH]

        val toCalendar = Calendar.getInstance().apply { time = to }
        val toYear = toCalendar[Calendar.YEAR]
        val toMonth = toCalendar[Calendar.MONTH] + 1
        val toDayOfMonth = toCalendar[Calendar.DAY_OF_MONTH]

        return accountsApi.getPdfInfo(
            path,
            familyIds,
            fromDayOfMonth,
            fromMonth,
            fromYear,
            toDayOfMonth,
            toMonth,
            toYear
        )
            .subscribeOn(Schedulers.io())
            .flatMap { getPdfInfo ->
                var pdf: DtoInvoicePdfInfo? = null
                // The body is turned back into a string and re-parsed with Gson. A parse failure
                // is printed and leaves pdf null, so the code falls through to the error branches.
                if (getPdfInfo.isSuccessful) {
                    pdf = try {
                        val response = getPdfInfo.body()
                        if (response != null) Gson().fromJson(
                            response.toString(),
                            DtoInvoicePdfInfo::class.java
                        ) else null
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
                }
                // Only a non-empty downloadUrl starts the download. A 401 gets a generic
                // load-failure message instead of a parsed error body.
                if (pdf != null && !pdf.downloadUrl.isNullOrEmpty()) {
                    loadPdfData(pdf.downloadUrl!!, type)
                } else if (getPdfInfo.code() == QuataViaConstants.RESPONSE_CODE_UNAUTHORIZED) {
                    Single.just<LoadPdfResponse>(
                        LoadPdfResponse.Error(
                            BaseNetworkError.DataLoadingErrorRes(R.string.error_fail_to_load_data)
                        )
                    )
                } else {
                    Single.just<LoadPdfResponse>(
                        LoadPdfResponse.Error(
                            util.makeResponseErrorState(
                                getPdfInfo.code(),
                                null,
                                ParserUtil.parseDefaultErrorBody(getPdfInfo.errorBody()?.string())
                            )
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { e ->
                LoadPdfResponse.Error(BaseNetworkError.DataLoadingError(e.localizedMessage.orEmpty()))
            }
    }

    private fun loadPdfData(url: String, type: StatementType): Single<LoadPdfResponse> {
        // A local counter captured by the map lambda, so it keeps counting across the
        // resubscriptions that retry makes.
        var retryCounter = 0

        // Each attempt waits pdfRetryDelayMilliseconds before its response is checked. Failed
        // responses throw up to pdfRequestRetryCount times, so with 10 retries there are at most
        // 11 requests, about 33 seconds of delay. Exceptions from the request itself also use up
        // retries without raising the counter.
        return quataViaApi.getPdfRx2(url)
            .subscribeOn(Schedulers.io())
            .delay(pdfRetryDelayMilliseconds, TimeUnit.MILLISECONDS)
            // Failed responses are turned into errors so that retry() requests the file again,
            // until the retry limit is reached and the last response is passed on as is
            .map { response ->
                if (!response.isSuccessful && retryCounter < pdfRequestRetryCount) {
                    ++retryCounter
                    throw Throwable(response.message())
                }
                response
            }
            .retry(pdfRequestRetryCount)
            .map { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // If saving returns null, the result is an Error built from the response code,
                    // even though the download succeeded.
                    val path = savingResponseUtil.save(body, type.string, ".pdf")
                        ?: return@map LoadPdfResponse.Error(
                            util.makeResponseErrorState(
                                response.code(),
                                null,
                                ParserUtil.parseDefaultErrorBody(response.errorBody()?.string())
                            )
                        )
                    LoadPdfResponse.Ok(path)
                } else LoadPdfResponse.Error(
                    util.makeResponseErrorState(
                        response.code(),
                        null,
                        ParserUtil.parseDefaultErrorBody(response.errorBody()?.string())
                    )
                )
            }
    }

    /**
     * Validation checks run in order and the first match wins. For example, "0.50" is not blank
     * but parses below 1.0, so it gets the greater-than-1 error. A scheduled payment without a
     * date is rejected only if the amount passes.
     */
    override fun checkout(): CheckoutResult {
        val state = stateMachine.state
        // Despite its name, this holds the whole serviceScheme, which supplies both serviceId and
        // schemeId to pay.
        val serviceId = state.selectedService?.serviceScheme ?: return CheckoutResult.NoData
        val payState = state.payPageState

        var validationError: Int? = null
        when {
            payState.amount.isBlank() -> validationError = R.string.accounts_empty_amount_error
            StringUtilsHH.getMoneyDouble(payState.amount) < 1.0 -> validationError =
                R.string.accounts_amount_greater_1_error
            payState.paymentType == AccountsPaymentType.SCHEDULE && payState.scheduleDate == null -> validationError =
                R.string.accounts_schedule_date_error
        }

        if (validationError != null) {
            return CheckoutResult.NotValid(validationError)
        }

        // A missing payment method gives NoData, and this is checked only after validation has
        // passed.
        val method = payState.selectedPaymentMethod ?: return CheckoutResult.NoData
        val amount = StringUtilsHH.getMoneyDouble(payState.amount)

        var scheduledDateTime = payState.scheduleDate
        // A pay-now payment drops any schedule date the user picked, so none is sent.
        if (payState.paymentType == AccountsPaymentType.NOW) {
            scheduledDateTime = null
        }

        // A missing parent is sent as id 0. The request Single is not subscribed here; it is
        // returned inside Loading for the caller to run.
        val result = accountsApi.pay(
            serviceId.serviceId,
            serviceId.schemeId,
            state.parent?.id ?: 0L,
            method.id,
            amount,
            state.paymentMethod.data()?.councilId,
            payState.paymentType == AccountsPaymentType.NOW,
            scheduledDateTime?.serverDateShort()
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (!response.isSuccessful) {
                    val responseError = util.makeResponseErrorState(
                        response.code(),
                        null,
                        ParserUtil.parseDefaultErrorBody(response.errorBody()?.string())
                    )

                    // Falls back to a generic load-failure message when no error state can be
                    // built from the response.
                    CheckoutResponse.Error(
                        responseError ?: BaseNetworkError
                            .DataLoadingErrorRes(R.string.error_fail_to_load_data)
                    )
                } else
                    CheckoutResponse.Ok
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { e -> CheckoutResponse.Error(BaseNetworkError.DataLoadingError(e.message.orEmpty())) }

        return CheckoutResult.Loading(result)
    }

    companion object {
        /**
         * The %d placeholder is filled with the scheme or service id in loadStatement.
         */
        const val DOC_PATH_PREFIX_SCHEME = "/schemes/%d/reporting/"
        const val DOC_PATH_PREFIX_SERVICE = "/services/%d/reporting/"

        /**
         * Used by loadPdfData both as the retry() limit and as the cap on how many failed
         * responses are turned into errors.
         */
        const val pdfRequestRetryCount = 10L
        const val pdfRetryDelayMilliseconds = 3000L
    }
}
