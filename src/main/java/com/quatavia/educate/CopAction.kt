/*
 * Sealed set of cop list actions under EducateAction. Paging requests carry a page number, and
 * first-page and next-page results and errors have separate cases, letting a handler tell them
 * apart.
 */
package com.quatavia.educate

import com.quatavia.models.EducateBaseItemModel
import com.quatavia.models.ItemsPageInfo

sealed class CopAction : EducateAction() {

    object Init : CopAction()
    object ToTop : CopAction()
    data class LoadNextPage(val page: Int) : CopAction()
    data class DataReceived(val data: ItemsPageInfo<EducateBaseItemModel>) : CopAction()
    data class NextPageReceived(val data: ItemsPageInfo<EducateBaseItemModel>) : CopAction()
    data class ErrorData(
        val error: String?
    ) : CopAction()
    data class ErrorDataNextPage(
        val error: String?
    ) : CopAction()
}
