/*
 * Holds the state of one paged educate list: two loading flags, whether a to-top control shows, an
 * optional error message, and the current page of items with its pagination info. The defaults
 * describe an idle list with empty pagination and no items.
 */
package com.quatavia.educate

import com.quatavia.models.EducateBaseItemModel
import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.PaginationInfo

data class EducateSpecificListState(
    val loading: Boolean = false,
    val loadingNextPage: Boolean = false,
    val showToTop: Boolean = false,
    val loadError: String? = null,
    val data: ItemsPageInfo<EducateBaseItemModel> = ItemsPageInfo(
        PaginationInfo.empty(),
        items = emptyList()
    )
) {

    // loadError is left out of equality and hash
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val state = other as? EducateSpecificListState ?: return false
        return loading == state.loading &&
                loadingNextPage == state.loadingNextPage &&
                showToTop == state.showToTop &&
                data == state.data
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, multiplying by 31 at each step, so
        // states differing only in loadError also hash alike.
        return ((loading.hashCode() * 31 + loadingNextPage.hashCode()) * 31 + showToTop.hashCode()) *
                31 + data.hashCode()
    }
}
