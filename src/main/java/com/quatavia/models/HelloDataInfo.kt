/*
 * Groups the alert, gallery and news lists with a preformatted alert count.
 */
package com.quatavia.models

data class HelloDataInfo(
    val alerts: List<HomeAlertItemModel>,
    val galleryItems: List<GalleryListModel>,
    val newsItems: List<NewsFeedsModels>,
    val newAlertsCountString: String
)
