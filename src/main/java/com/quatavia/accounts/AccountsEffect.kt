/*
 * Defines a closed set of effect values: parameterless singletons, variants carrying the inputs
 * for a deletion or a load (service, parent id, date range), and variants carrying results or
 * selections. Because the class is sealed, an exhaustive when over it must cover every variant, so
 * adding one forces each such when to change.
 */
package com.quatavia.accounts

import com.quatavia.models.AccountsEducatorModel
import com.quatavia.models.AccountsTransactionModel
import com.quatavia.models.ChildAccountSnapshotModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LoadableDataState
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.TotalFeesModel
import com.quatavia.network.dto.DtoAccountPaymentMethods
import java.util.Date

sealed class AccountsEffect {
    /**
     * Inside this class the name Nothing means this object, not kotlin.Nothing, so outside code
     * must write AccountsEffect.Nothing.
     */
    object Nothing : AccountsEffect()

    object ClearTransactions : AccountsEffect()

    data class StartDeletePayment(val item: AccountsTransactionModel) : AccountsEffect()
    data class DeletePaymentResult(val success: Boolean) : AccountsEffect()

    data class StartTransactionsLoad(
        val service: ServiceInfoModel,
        val parentId: Long,
        val from: Date,
        val to: Date
    ) : AccountsEffect()

    data class StartPaymentMethodsLoad(val service: ServiceInfoModel, val parentId: Long) : AccountsEffect()

    data class StartChildSnapshotsLoad(val service: ServiceInfoModel) : AccountsEffect()

    data class SetFamilyMembers(
        val data: List<FamilyMemberModel>,
        val parent: FamilyMemberModel
    ) : AccountsEffect()

    data class ChildrenSnapshotsInfo(val data: LoadableDataState<List<ChildAccountSnapshotModel>>) : AccountsEffect()

    data class PaymentsInfo(val data: LoadableDataState<DtoAccountPaymentMethods>) : AccountsEffect()

    data class TransactionsLoaded(
        val data: TotalFeesModel
    ) : AccountsEffect()
    data class SelectService(val data: ServiceInfoModel) : AccountsEffect()
    data class SelectEducator(val data: AccountsEducatorModel) : AccountsEffect()

    data class SetDateFrom(val date: Date) : AccountsEffect()
    data class SetDateTo(val date: Date) : AccountsEffect()

    /**
     * error is nullable, so an empty result may carry no message.
     */
    data class TransactionsEmpty(val error: String?) : AccountsEffect()

    /**
     * The type is fully qualified because this nested class's own name hides the top-level
     * PayPageAction in this scope.
     */
    data class PayPageAction(val action: com.quatavia.accounts.PayPageAction) : AccountsEffect()
}
