/*
 * Lists the ways loading, paging, adding and removing vault documents can fail; some cases carry
 * an optional message, AddDocNotFound a required one.
 */
package com.quatavia.locker.vm

sealed class VaultLoadError {

    data class UserDocs(val message: String?) : VaultLoadError()

    data class UserDocsNextPage(val message: String?) : VaultLoadError()

    data class ServiceDocs(val message: String?) : VaultLoadError()

    object RemoveDoc : VaultLoadError()

    object AddDoc : VaultLoadError()

    object AddDocNotSupported : VaultLoadError()

    data class AddDocNotFound(val message: String) : VaultLoadError()

}
