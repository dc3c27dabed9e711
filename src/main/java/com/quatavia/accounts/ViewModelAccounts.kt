/*
 * Declares what the accounts screen reads from its view model: the selected service, the parent
 * member, a stream of children, the API clients, the response store and the loading, error and
 * initialized signals.
 */
package com.quatavia.accounts

import androidx.lifecycle.LiveData
import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.models.ErrorType
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.network.AccountsApi
import com.quatavia.network.QuataViaApi
import com.quatavia.utils.ResponseSaveUtils
import io.reactivex.rxjava3.core.Flowable

interface ViewModelAccounts : BaseHHViewModelInterface {
    fun setSelectedService(service: ServiceInfoModel)
    fun getSelectedService(): LiveData<ServiceInfoModel>
    /**
     * Nullable, so callers must handle the case where no parent member is known.
     */
    fun getParentMember(): FamilyMemberModel?
    fun getChildSubscription(): Flowable<List<FamilyMemberModel>>
    fun getAccountsApi(): AccountsApi
    fun getQuataViaApis(): QuataViaApi
    fun getSaveResponseUtil(): ResponseSaveUtils
    fun getErrorEvent(): LiveData<ErrorType>
    fun isLoading(): LiveData<Boolean>
    fun isInitialized(): LiveData<Boolean>
    fun getServices(): List<ServiceInfoModel>
}
