/*
 * Works out which follow-up action, if any, to send after an action has produced an effect, given
 * the current state. A new payment comes first and reloads transactions. Otherwise each effect
 * maps to a load action, or to null when nothing more is needed. Every transaction load goes
 * through one helper, which fills a missing service or parent id from the state.
 */
package com.quatavia.accounts

import com.quatavia.models.ServiceInfoModel

class PostProcessorImpl : (AccountsAction, AccountsEffect, AccountsState) -> AccountsAction? {
    /**
     * Returns null when no further action is needed. For NewPaymentCreated, the transaction reload
     * wins over whatever the effect would give.
     */
    override fun invoke(action: AccountsAction, effect: AccountsEffect, state: AccountsState): AccountsAction? {
        // A newly created payment reloads the transactions before the effect is looked at
        if (action is AccountsAction.NewPaymentCreated) {
            // If the service or parent id can't be resolved, the helper returns null and control
            // falls through to the effect mapping below.
            loadTransactionsAction(null, null, state)?.let { return it }
        }

        // The when has no else branch, so every effect type must be listed. SetDateFrom, SetDateTo
        // and a successful DeletePaymentResult reload with the service, parent and date range held
        // in state.
        return when (effect) {
            is AccountsEffect.SelectService -> state.parent?.id?.let {
                AccountsAction.LoadServiceData(effect.data, it)
            }

            is AccountsEffect.SetFamilyMembers -> state.parent?.id?.let {
                // Reloads data for the service already held in state. It needs both a parent id
                // and a selected service, and either one missing gives null.
                state.selectedService?.let { service ->
                    AccountsAction.LoadServiceData(service, it)
                }
            }

            is AccountsEffect.StartChildSnapshotsLoad ->
                AccountsAction.LoadChildSnapshots(effect.service)

            is AccountsEffect.StartPaymentMethodsLoad ->
                AccountsAction.LoadPaymentMethods(effect.service, effect.parentId)

            is AccountsEffect.StartTransactionsLoad ->
                loadTransactionsAction(effect.service, effect.parentId, state)

            is AccountsEffect.ChildrenSnapshotsInfo -> null

            is AccountsEffect.PaymentsInfo -> null

            AccountsEffect.Nothing -> null

            is AccountsEffect.SetDateFrom ->
                loadTransactionsAction(null, null, state)

            is AccountsEffect.SetDateTo ->
                loadTransactionsAction(null, null, state)

            is AccountsEffect.SelectEducator,
            is AccountsEffect.TransactionsEmpty,
            is AccountsEffect.TransactionsLoaded -> null

            is AccountsEffect.DeletePaymentResult ->
                if (effect.success) loadTransactionsAction(null, null, state) else null

            is AccountsEffect.StartDeletePayment,
            AccountsEffect.ClearTransactions,
            is AccountsEffect.PayPageAction -> null
        }
    }

    private fun loadTransactionsAction(
        service: ServiceInfoModel?,
        parentId: Long?,
        state: AccountsState
    ): AccountsAction.LoadTransactions? {
        // Explicit arguments win over state values, and a value missing from both skips the load.
        // For example, service null with selectedService null returns null.
        val resolvedService = service ?: state.selectedService ?: return null
        val resolvedParentId = parentId ?: state.parent?.id ?: return null
        val from = state.from
        val to = state.to
        return AccountsAction.LoadTransactions(
            service = resolvedService,
            parentId = resolvedParentId,
            from = from,
            to = to
        )
    }
}
