/*
 * Navigation actions for the support screens, one per screen; the detail screen takes its item.
 */
package com.quatavia.support

import com.quatavia.models.SupportItemModel

interface SupportRouter {

    fun openAnnouncements()
    fun openVideoTutorial()
    fun openFaq()

    fun openSupportDetail(item: SupportItemModel)

}
