/*
 * Computes the next accounts state from the previous state and one effect. It returns a modified
 * copy for every effect except Nothing. Effects that start a load reset their slot to
 * NotInitialized, and result effects fill it with the delivered data, Info or Empty.
 */
package com.quatavia.accounts

import com.quatavia.models.LoadableDataState

class ReducerImpl : (AccountsState, AccountsEffect) -> AccountsState {
    override fun invoke(previous: AccountsState, effect: AccountsEffect): AccountsState {
        // StartTransactionsLoad also clears the selected educator. TransactionsLoaded then selects
        // the first educator balance, or null if there is none. SetFamilyMembers keeps the last
        // member for a repeated id in the map and selects the parent's first service.
        // DeletePaymentResult clears deletingTransaction whether or not the delete succeeded.
        return when (effect) {
            is AccountsEffect.SelectService ->
                previous.copy(selectedService = effect.data)

            is AccountsEffect.SetFamilyMembers ->
                previous.copy(
                    parent = effect.parent,
                    familyMembers = effect.data,
                    familyMembersMap = effect.data.associateBy { it.id },
                    services = effect.parent.servicesList,
                    selectedService = effect.parent.servicesList.firstOrNull()
                )

            is AccountsEffect.StartChildSnapshotsLoad ->
                previous.copy(childrenSnapshots = LoadableDataState.NotInitialized)

            is AccountsEffect.StartPaymentMethodsLoad ->
                previous.copy(paymentMethod = LoadableDataState.NotInitialized)

            is AccountsEffect.StartTransactionsLoad ->
                previous.copy(feesInfo = LoadableDataState.NotInitialized, selectedEducator = null)

            is AccountsEffect.ChildrenSnapshotsInfo ->
                previous.copy(childrenSnapshots = effect.data)

            is AccountsEffect.PaymentsInfo ->
                previous.copy(paymentMethod = effect.data)

            is AccountsEffect.TransactionsLoaded ->
                previous.copy(
                    feesInfo = LoadableDataState.Info(effect.data),
                    selectedEducator = effect.data.educatorBalances.firstOrNull()
                )

            // The previous instance is returned as is, not a copy.
            AccountsEffect.Nothing -> previous

            is AccountsEffect.SetDateFrom ->
                previous.copy(from = effect.date)

            is AccountsEffect.SetDateTo ->
                previous.copy(to = effect.date)

            is AccountsEffect.SelectEducator ->
                previous.copy(selectedEducator = effect.data)

            is AccountsEffect.TransactionsEmpty ->
                previous.copy(feesInfo = LoadableDataState.Empty(effect.error))

            is AccountsEffect.DeletePaymentResult ->
                previous.copy(deletingTransaction = null)

            is AccountsEffect.StartDeletePayment ->
                previous.copy(deletingTransaction = effect.item)

            // Only feesInfo is reset; the dates, the educator and the deleting item keep their
            // values.
            AccountsEffect.ClearTransactions ->
                previous.copy(feesInfo = LoadableDataState.NotInitialized)

            is AccountsEffect.PayPageAction ->
                previous.updatePayPageState {
                    // The pay page part of the state is reduced by reducePayPage with the wrapped
                    // action, through updatePayPageState on the previous state.
                    reducePayPage(effect.action)
                }
        }
    }
}
