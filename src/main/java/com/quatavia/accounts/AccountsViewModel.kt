/*
 * Exposes the accounts state as a Flowable, accepts actions and streams errors. It also offers
 * checkout, clearing and statement PDF loading, whose Single may be null.
 */
package com.quatavia.accounts

import com.quatavia.models.ErrorType
import com.quatavia.models.StatementType

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

interface AccountsViewModel {
    val distinctStateSubject: Flowable<AccountsState>
    fun checkout(): CheckoutResult
    fun accept(action: AccountsAction)

    fun errorsSubscription(): Observable<ErrorType>
    fun clear()
    fun loadStatement(type: StatementType, from: Date, to: Date): Single<LoadPdfResponse>?
}
