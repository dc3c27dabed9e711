/*
 * Turns each accounts action plus the current state into a stream of effects for a reducer-style
 * loop. Loading a service fans out into three start effects, for payment methods, transactions and
 * child snapshots. The separate load actions make the requests through AccountsApi on the io
 * scheduler and deliver results on the Android main thread. Each request emits a Loading marker
 * first, then wraps parsed data or a failure message in LoadableDataState before mapping it to an
 * effect. A delete that returns a non-successful response is also pushed to the shared errors
 * subject.
 */
package com.quatavia.accounts

import com.quatavia.models.AccountsTransactionModel
import com.quatavia.models.ErrorType
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LoadableDataState
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.TotalFeesModel
import com.quatavia.network.AccountsApi
import com.quatavia.network.dto.DtoAccountPaymentMethods
import com.quatavia.utils.AccountsUtils
import com.quatavia.utils.ParserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as a plain function of state and action, so it can be passed wherever a Function2 is
 * expected; apart from the formatter and utility helpers it keeps no state between calls.
 */
class ActorImpl constructor(
    private val accountsApi: AccountsApi,
    private val errorsSubject: PublishSubject<ErrorType>
) : Function2<AccountsState, AccountsAction, Observable<out AccountsEffect>> {

    private val util = AccountsUtils()

    companion object {
        // Passed to retry(), so a failing transactions or payment-methods request is resubscribed
        // up to two more times, three attempts in all, before the error fallback runs.
        const val transactionRetryCount = 2L
    }

    /**
     * Formats both ends of the date range as four-digit year, two-digit month and two-digit day
     * joined by hyphens, for the transactions query.
     */
    private val dFormatIn = SimpleDateFormat("yyyy-MM-dd", Locale("en"))


    override fun invoke(
        state: AccountsState,
        action: AccountsAction
    ): Observable<AccountsEffect> {
        // There is no else branch, so the compiler requires every action subtype to be matched
        // here.
        return when (action) {
            is AccountsAction.LoadServiceData -> Observable.fromArray(
                AccountsEffect.StartPaymentMethodsLoad(
                    action.service,
                    action.parentId
                ),
                AccountsEffect.StartTransactionsLoad(
                    action.service,
                    action.parentId,
                    state.from,
                    state.to
                ),
                AccountsEffect.StartChildSnapshotsLoad(action.service)
            )
            is AccountsAction.LoadChildSnapshots -> loadChildrenSnapshots(
                action.service,
                state.familyMembersMap
            )
            is AccountsAction.LoadPaymentMethods -> loadPaymentMethods(
                action.service,
                action.parentId
            )
            is AccountsAction.LoadTransactions -> loadTransactions(action)
            is AccountsAction.SetDateFrom -> Observable.just(
                AccountsEffect.SetDateFrom(action.date)
            )
            is AccountsAction.SetDateTo -> Observable.just(
                AccountsEffect.SetDateTo(action.date)
            )
            is AccountsAction.SetFamilyMembers -> Observable.just(
                AccountsEffect.SetFamilyMembers(action.data, action.parent)
            )
            is AccountsAction.SelectService -> {
                // Selecting the service that is already selected emits nothing, so a repeat
                // selection produces no SelectService effect.
                if (state.selectedService != action.service) Observable.just<AccountsEffect>(
                    AccountsEffect.SelectService(action.service)
                )
                else Observable.empty()
            }
            is AccountsAction.SelectEducator -> Observable.just<AccountsEffect>(
                AccountsEffect.SelectEducator(action.data)
            )
            // Matched without is because it is a singleton object; it yields only the Nothing
            // effect.
            AccountsAction.NewPaymentCreated -> Observable.just<AccountsEffect>(
                AccountsEffect.Nothing
            )
            is AccountsAction.DeleteTransaction -> deletePayment(action.item)
            is PayPageAction -> Observable.just(AccountsEffect.PayPageAction(action))
        }
    }

    /**
     * Emits ClearTransactions first, then TransactionsLoaded or TransactionsEmpty; the request
     * dates come from the action, not from state.
     */
    private fun loadTransactions(action: AccountsAction.LoadTransactions): Observable<AccountsEffect> =
        accountsApi.getAllTransactions(
            action.service.serviceScheme.serviceId,
            action.service.serviceScheme.schemeId,
            dFormatIn.format(action.from),
            dFormatIn.format(action.to)
        ).subscribeOn(Schedulers.io())
            .retry(transactionRetryCount)
            .map {
                // A null parse result becomes Empty with no message, which later maps to
                // TransactionsEmpty(null); the cast widens Info so both sides of the elvis share
                // one type.
                util.parseFees(it)?.let { model ->
                    LoadableDataState.Info(model) as LoadableDataState<TotalFeesModel>
                } ?: LoadableDataState.Empty(null)
            }
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { error -> LoadableDataState.Empty(error.localizedMessage) }
            .startWith(LoadableDataState.Loading)
            .map {
                // The initial Loading marker falls to the else branch, so every load starts by
                // clearing transactions.
                when (it) {
                    is LoadableDataState.Empty -> AccountsEffect.TransactionsEmpty(it.error)
                    is LoadableDataState.Info<*> -> AccountsEffect.TransactionsLoaded(it.data as TotalFeesModel)
                    else -> AccountsEffect.ClearTransactions
                }
            }

    /**
     * Passing a null error returns before onNext, so nothing is published; the subject delivers
     * only to subscribers present at that moment.
     */
    private fun emitErrorEvent(error: ErrorType?) {
        errorsSubject.onNext(error ?: return)
    }

    private fun deletePayment(payment: AccountsTransactionModel): Observable<AccountsEffect> {
        // Without an invoice id no request is made and no StartDeletePayment is emitted, only
        // Nothing.
        val invoiceId = payment.invoiceId ?: return Observable.just(AccountsEffect.Nothing)
        // Emits StartDeletePayment with the item, then DeletePaymentResult with true or false.
        return accountsApi.deletePayment(invoiceId)
            .subscribeOn(Schedulers.io())
            .map {
                // This map runs before observeOn, so a non-successful status is published to the
                // errors subject from the io thread.
                if (!it.isSuccessful) {
                    emitErrorEvent(
                        util.makeResponseErrorState(
                            it.code(),
                            null,
                            ParserUtil.parseDefaultErrorBody(it.errorBody()?.string()),
                            discardStateIfErrorEmpty = true
                        )
                    )
                }
                // Thrown exceptions are not published as errors; the onErrorReturn below turns
                // them into a false result.
                it.isSuccessful
            }
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { false }
            .map<AccountsEffect> { AccountsEffect.DeletePaymentResult(it) }
            .startWith(AccountsEffect.StartDeletePayment(payment))
    }


    /**
     * Here errors are recovered before toObservable and observeOn, so a failure arrives on the
     * main thread as Empty carrying the exception message.
     */
    private fun loadPaymentMethods(
        service: ServiceInfoModel,
        parentId: Long
    ): Observable<AccountsEffect> = accountsApi.getPaymentMethods(
        parentId,
        service.serviceScheme.serviceId,
        service.serviceScheme.schemeId
    )
        .subscribeOn(Schedulers.io())
        .retry(transactionRetryCount)
        .map {
            // A null parse result becomes Empty(null), wrapped in PaymentsInfo like every other
            // state.
            util.parseCommonResponseObj<DtoAccountPaymentMethods>(it)?.run {
                LoadableDataState.Info(this) as LoadableDataState<DtoAccountPaymentMethods>
            } ?: LoadableDataState.Empty(null)
        }
        .onErrorReturn { error -> LoadableDataState.Empty(error.localizedMessage) }
        .toObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(LoadableDataState.Loading)
        .map { AccountsEffect.PaymentsInfo(it) }

    /**
     * This request has no retry; the family members map captured from state at dispatch time is
     * used to match snapshots to members.
     */
    private fun loadChildrenSnapshots(
        service: ServiceInfoModel,
        familyMembersMap: Map<Long, FamilyMemberModel>
    ): Observable<AccountsEffect> =
        accountsApi.getAllChildrenSnapshot(
            service.serviceScheme.serviceId,
            service.serviceScheme.schemeId
        ).subscribeOn(Schedulers.io())
            .map {
                // For a Retrofit response body() is null on a non-successful status, which yields
                // Empty(null) rather than an error; a fresh AccountsUtils is built for each
                // response.
                it.body()?.let { body ->
                    LoadableDataState.Info(
                        AccountsUtils().parseSnapshots(body, familyMembersMap)
                    )
                } ?: LoadableDataState.Empty(null)
            }
            .toObservable()
            .startWith(LoadableDataState.Loading)
            .onErrorReturn { error -> LoadableDataState.Empty(error.localizedMessage) }
            .observeOn(AndroidSchedulers.mainThread())
            .map { AccountsEffect.ChildrenSnapshotsInfo(it) }


}
