/*
 * Defines the closed set of actions the accounts screen can send, so a when over them must cover
 * every case; actions that carry data are data classes, so they compare by value.
 */
package com.quatavia.accounts

import com.quatavia.models.AccountsEducatorModel
import com.quatavia.models.AccountsTransactionModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import java.util.Date

sealed class AccountsAction {
    data class SetFamilyMembers(val data: List<FamilyMemberModel>, val parent: FamilyMemberModel) : AccountsAction()
    data class SelectService(val service: ServiceInfoModel) : AccountsAction()
    data class SelectEducator(val data: AccountsEducatorModel) : AccountsAction()
    data class DeleteTransaction(val item: AccountsTransactionModel) : AccountsAction()
    data class SetDateFrom(val date: Date) : AccountsAction()
    data class SetDateTo(val date: Date) : AccountsAction()
    /**
     * Holds everything one transaction fetch needs: the service, the parent id and the from-to
     * date window.
     */
    data class LoadTransactions(val service: ServiceInfoModel, val parentId: Long, val from: Date, val to: Date) : AccountsAction()
    data class LoadPaymentMethods(val service: ServiceInfoModel, val parentId: Long) : AccountsAction()
    data class LoadChildSnapshots(val service: ServiceInfoModel) : AccountsAction()
    data class LoadServiceData(val service: ServiceInfoModel, val parentId: Long) : AccountsAction()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    object NewPaymentCreated : AccountsAction()
}
