/*
 * Defines the closed set of actions for the vault screen, covering session events, paging, search,
 * item removal and renaming, service documents and upload. Because the class is sealed, a `when`
 * over it can be exhaustive, so adding a subtype makes every such `when` handle it. Actions
 * without payload are singleton objects, and those with payload are data classes compared by
 * value.
 */
package com.quatavia.locker.vm

import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.VaultItemModel
import com.quatavia.models.VaultServiceDocsInfo
import com.quatavia.utils.UploadFileData

sealed class VaultAction {
    object Init : VaultAction()
    object ReloadUserData : VaultAction()
    object Unauthorized : VaultAction()

    object StartSearching : VaultAction()

    object StopSearching : VaultAction()

    object LoadMore : VaultAction()
    object LoadNextPage : VaultAction()


    data class ItemRemoved(val item: VaultItemModel) : VaultAction()
    data class ItemRenamed(val item: VaultItemModel) : VaultAction()
    object FailRemoveItem : VaultAction()
    data class RemoveItem(val item: VaultItemModel) : VaultAction()
    /**
     * Unlike the other error actions, this carries a VaultLoadError instead of a nullable string.
     */
    data class FailAddDocument(val error : VaultLoadError) : VaultAction()
    data class GroupClicked(val groupId: String) : VaultAction()
    /**
     * The message is nullable, so handlers must cope with an error that has no text.
     */
    data class VaultDataError(val error: String?) : VaultAction()
    data class VaultDataErrorNextPage(val error: String?) : VaultAction()
    data class ActionSearchStringUpdated(val searchString: String) : VaultAction()
    /**
     * This shares its payload type with the action above, so a handler tells the two apart only by
     * subtype.
     */
    data class ActionDebouncedSearch(val searchString: String) : VaultAction()

    data class ServiceDocDataError(val error: String?) : VaultAction()
    data class ServiceDocDataReceived(val data: List<VaultServiceDocsInfo>) : VaultAction()

    data class VaultDataReceived(val data: ItemsPageInfo<VaultItemModel>) : VaultAction()
    data class VaultDataNextPageReceived(val data: ItemsPageInfo<VaultItemModel>) : VaultAction()
    /**
     * Search results and errors carry the query string they belong to, alongside the page data or
     * error text.
     */
    data class VaultSearchDataError(val error: String?, val searchString: String) : VaultAction()
    data class VaultSearchDataErrorNextPage(val error: String?, val searchString: String) : VaultAction()
    data class VaultSearchDataReceived(val data: ItemsPageInfo<VaultItemModel>, val searchString: String) : VaultAction()
    data class VaultSearchDataNextPageReceived(
        val data: ItemsPageInfo<VaultItemModel>,
        val searchString: String
    ) : VaultAction()

    data class AddNewDocument(val data: UploadFileData): VaultAction()

    object NewDocumentAdded: VaultAction()
}
