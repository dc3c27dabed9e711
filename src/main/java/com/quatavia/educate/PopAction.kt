/*
 * Mirrors ObservationAction for another paged list: Init, ToTop, a numbered page request, and
 * distinct first-page and next-page results and errors.
 */
package com.quatavia.educate

import com.quatavia.models.EducateBaseItemModel
import com.quatavia.models.ItemsPageInfo

sealed class PopAction: EducateAction(){
    object Init: PopAction()
    object ToTop: PopAction()

    data class LoadNextPage(val page: Int): PopAction()
    data class DataReceived(val data: ItemsPageInfo<EducateBaseItemModel>): PopAction()
    data class NextPageReceived(val data: ItemsPageInfo<EducateBaseItemModel>): PopAction()
    data class ErrorData(val error: String?): PopAction()
    data class ErrorDataNextPage(val error: String?): PopAction()
}
