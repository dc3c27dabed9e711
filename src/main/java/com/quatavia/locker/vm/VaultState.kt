/*
 * Holds the vault screen state: loading, upload, search and authorization flags, the pending and
 * last-applied search text, the expanded section keys, the default and search item pages, and the
 * full and search-filtered service document lists. Equality compares every field, while the hash
 * reads only the text, page and document fields, so two states that are equal always hash alike.
 */
package com.quatavia.locker.vm

import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.PaginationInfo
import com.quatavia.models.VaultItemModel
import com.quatavia.models.VaultServiceDocsInfo

data class VaultState(
    val loading: Boolean = true,
    val loadingNextPage: Boolean = false,
    val uploadingDocument: Boolean = false,
    val unauthorized: Boolean = false,
    val searching: Boolean = false,
    val searchStringPending: String = "",
    val searchStringLastUpdatedData: String = "",
    val sectionsExpandList: Set<String> = setOf(),
    val defaultData: ItemsPageInfo<VaultItemModel> = ItemsPageInfo(PaginationInfo.empty(), listOf()),
    val servicesDocs: List<VaultServiceDocsInfo>? = null,
    val servicesDocFilteredBySearch: List<VaultServiceDocsInfo>? = null,
    val searchData: ItemsPageInfo<VaultItemModel> = ItemsPageInfo(PaginationInfo.empty(), listOf())
) {
    /**
     * True only when the pending text matches the text of the last update and is non-empty, so two
     * empty strings give false.
     */
    fun searchStringHasNotChanged() =
        searchStringPending == searchStringLastUpdatedData && searchStringPending.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, or null, fails the safe cast and returns false.
        val state = other as? VaultState ?: return false
        return loading == state.loading &&
            loadingNextPage == state.loadingNextPage &&
            unauthorized == state.unauthorized &&
            searching == state.searching &&
            uploadingDocument == state.uploadingDocument &&
            searchStringPending == state.searchStringPending &&
            searchStringLastUpdatedData == state.searchStringLastUpdatedData &&
            sectionsExpandList == state.sectionsExpandList &&
            sectionsExpandList.size == state.sectionsExpandList.size &&
            defaultData == state.defaultData &&
            servicesDocs == state.servicesDocs &&
            servicesDocFilteredBySearch == state.servicesDocFilteredBySearch &&
            searchData == state.searchData
    }

    // Flags and expanded sections are left out; item counts are mixed into the page hashes.
    override fun hashCode(): Int {
        var result = searchStringPending.hashCode()
        result = 31 * result + searchStringLastUpdatedData.hashCode()
        // The item count is added after the multiplication, so a page holding two items adds 2 on
        // top of its own hash.
        result = 31 * result + defaultData.hashCode() + defaultData.items.size
        // A null list yields null for both its hash and its size, so it adds 0.
        result = 31 * result + (servicesDocs?.hashCode() ?: servicesDocs?.size ?: 0)
        result = 31 * result + (servicesDocFilteredBySearch?.hashCode() ?: servicesDocFilteredBySearch?.size ?: 0)
        result = 31 * result + searchData.hashCode() + searchData.items.size
        return result
    }
}
