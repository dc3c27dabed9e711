/*
 * Holds one immutable snapshot of the accounts screen: the loadable payment, fee and
 * child-snapshot data, the selected service and educator, the statement date range and the family
 * members. Its helper methods derive display values from these fields without changing them.
 */
package com.quatavia.accounts

import com.quatavia.models.AccountsEducatorModel
import com.quatavia.models.AccountsTransactionModel
import com.quatavia.models.ChildAccountSnapshotModel
import com.quatavia.models.CreateStatementModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LoadableDataState
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.StatementType
import com.quatavia.models.TotalFeesModel
import com.quatavia.network.dto.DtoAccountPaymentMethods
import com.quatavia.network.dto.PaymentMethod
import com.quatavia.utils.toMoneyString

import java.util.Date

data class AccountsState(
        val payPageState: PayPageState = PayPageState(),
        val deletingTransaction: AccountsTransactionModel? = null,
        val childrenSnapshots: LoadableDataState<List<ChildAccountSnapshotModel>> = LoadableDataState.NotInitialized,
        val feesInfo: LoadableDataState<TotalFeesModel> = LoadableDataState.NotInitialized,
        val paymentMethod: LoadableDataState<DtoAccountPaymentMethods> = LoadableDataState.NotInitialized,
        val selectedService: ServiceInfoModel? = null,
        val selectedEducator: AccountsEducatorModel? = null,
        val from: Date = Date(),
        val to: Date = Date(),
        val services: List<ServiceInfoModel> = listOf(),
        val parent: FamilyMemberModel? = null,
        val familyMembers: List<FamilyMemberModel> = listOf(),
        val familyMembersMap: Map<Long, FamilyMemberModel> = mapOf()
) {
    /**
     * Compares the key with the enum constant name of each method type and returns the first
     * match. Returns null when the payment methods have no data.
     */
    fun getMethodByKey(key: String): PaymentMethod? {
        return paymentMethod.data()
                ?.paymentMethod?.firstOrNull { it.methodType.name == key }
    }

    /**
     * Returns the first member in list order that has the service and is a child. Members with the
     * service who are not children are skipped.
     */
    fun childForService(service: ServiceInfoModel): FamilyMemberModel? {
        return familyMembers.firstOrNull { it.hasService(service) && it.isChild }
    }

    fun educatorsList(): List<AccountsEducatorModel> = feesInfo.data()?.educatorBalances?.let { it } ?: listOf()

    /**
     * Uses the selected educator's preformatted balance first, then the formatted total balance,
     * then zero formatted the same way, so the result is never null.
     */
    fun getBalanceStr(): String = selectedEducator?.balanceStr
            ?: feesInfo.data()?.totalBalance?.toMoneyString() ?: 0.0.toMoneyString()

    /**
     * Built again on every read from the current from and to dates, and always requests both
     * invoices and statements.
     */
    val createStatementModel: CreateStatementModel
        get() {
            return CreateStatementModel(setOf(StatementType.INVOICE, StatementType.STATEMENT),
                    from,
                    to
            )
        }
}
