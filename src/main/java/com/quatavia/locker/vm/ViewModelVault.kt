/*
 * Vault view model: emits state and warning streams and receives actions through onAction.
 */
package com.quatavia.locker.vm

import io.reactivex.rxjava3.core.Flowable

interface ViewModelVault {
    val stateSubscription: Flowable<VaultState>
    val warningsSubscription: Flowable<VaultLoadError>

    fun onAction(action: VaultAction)
}
