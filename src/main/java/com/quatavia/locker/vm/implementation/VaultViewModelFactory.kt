package com.quatavia.locker.vm.implementation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quatavia.singleton.LoginSessionInfoManager

/**
 * Builds the vault view model with the session it reads the host and token from.
 */
class VaultViewModelFactory(
    private val sessionInfoManager: LoginSessionInfoManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ViewModelVaultImpl::class.java)) {
            return ViewModelVaultImpl(sessionInfoManager) as T
        }
        throw IllegalArgumentException("Unknown view model class " + modelClass.name)
    }
}
