/*
 * Assembles the accounts MVI feature. Each wish is used directly as an action, and ActorImpl
 * receives the accounts API and the error subject to turn actions into effects. ReducerImpl folds
 * those effects into AccountsState, and PostProcessorImpl handles what follows.
 */
package com.quatavia.accounts

import com.badoo.mvicore.feature.BaseFeature
import com.quatavia.models.ErrorType
import com.quatavia.network.AccountsApi
import com.quatavia.network.QuataViaApi

import io.reactivex.subjects.PublishSubject

class AccountsStateMachine(
        accountsApi: AccountsApi,
        quataViaApi: QuataViaApi,
        initState: AccountsState,
        errorsSubject: PublishSubject<ErrorType> = PublishSubject.create()
) : BaseFeature<AccountsAction, AccountsAction, AccountsEffect, AccountsState, Any>(
        initialState = initState,
        wishToAction = { it },
        actor = ActorImpl(accountsApi, errorsSubject),
        reducer = ReducerImpl(),
        postProcessor = PostProcessorImpl())
