/*
 * Declares the navigation calls that the feature's fragments make on their host, on top of
 * FragmentsHolder. These cover opening gallery, news feed, alert and locker screens, and reporting
 * that conflicts are resolved.
 */
package com.quatavia.quatavia

import com.quatavia.base.FragmentsHolder
import com.quatavia.models.NewsFeedsModels

interface QuataViaFragmentHolder : FragmentsHolder {

    fun openGalleryList()
    fun openGalleryDetail(
        items: String,
        position: Int,
        tag: String
    )

    fun openNewsFeedDetail(item: NewsFeedsModels, tag: String)
    fun AlertDetail(id: Long, type: String, articleId: String)
    fun openGalleryDetailSingle(imageId: String)
    fun openNewsFeedsList()
    fun conflictingRecordsResolved()
    fun makeRequest()
    fun openAlertsLocker(alertDate: String)
}
