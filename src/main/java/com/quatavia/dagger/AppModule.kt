/*
 * Dagger module that builds the activities state machine and the accounts view model from the
 * Application. Each network client reads the staging flag and auth token from the login session
 * singleton at the moment it is provided. These providers are unscoped, so Dagger calls them for
 * every injection.
 */
package com.quatavia.dagger

import android.app.Application

import com.quatavia.accounts.AccountsViewModel
import com.quatavia.accounts.AccountsViewModelImpl
import com.quatavia.activities.state.ActivitiesStateMachine
import com.quatavia.activities.state.ActivitiesStateMachineImpl
import com.quatavia.network.AccountsApi
import com.quatavia.network.QuataViaApi
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.utils.ResponseSaveUtils

import dagger.Module
import dagger.Provides

@Module
class AppModule {

    @Provides
    fun activitiesStateMachine(application: Application): ActivitiesStateMachine {
        // The API client is built with the current session token, so it reflects the login state
        // at injection time.
        return ActivitiesStateMachineImpl(
            application = application,
            api = QuataViaApi.buildWithToken(
                isStaging = LoginSessionInfoManagerImpl.getInstance(application).isStaging,
                authToken = LoginSessionInfoManagerImpl.getInstance(application).authToken()
            )
        )
    }

    @Provides
    fun accountsViewModel(application: Application): AccountsViewModel {
        // Builds two separate clients, accounts and main API, with the same staging flag and
        // token, plus the response-saving helper.
        return AccountsViewModelImpl(
            accountsApi = AccountsApi.buildService(
                isStaging = LoginSessionInfoManagerImpl.getInstance(application).isStaging,
                authToken = LoginSessionInfoManagerImpl.getInstance(application).authToken()
            ),
            quataViaApi = QuataViaApi.buildWithToken(
                isStaging = LoginSessionInfoManagerImpl.getInstance(application).isStaging,
                authToken = LoginSessionInfoManagerImpl.getInstance(application).authToken()
            ),
            savingResponseUtil = ResponseSaveUtils.getInstance(application)
        )
    }

}
