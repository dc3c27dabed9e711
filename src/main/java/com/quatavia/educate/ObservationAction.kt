/*
 * Sealed set of actions for a paged observation list, pairing first-page and next-page requests
 * with separate success and error results.
 */
package com.quatavia.educate

import com.quatavia.models.EducateBaseItemModel
import com.quatavia.models.ItemsPageInfo

sealed class ObservationAction: EducateAction(){
    object Init: ObservationAction()
    object ToTop: ObservationAction()

    data class LoadNextPage(val page: Int): ObservationAction()
    data class DataReceived(val data: ItemsPageInfo<EducateBaseItemModel>): ObservationAction()
    data class NextPageReceived(val data: ItemsPageInfo<EducateBaseItemModel>): ObservationAction()
    /**
     * Error text is nullable, so any handler must cope with a missing message.
     */
    data class ErrorData(val error: String?): ObservationAction()
    data class ErrorDataNextPage(val error: String?): ObservationAction()
}
