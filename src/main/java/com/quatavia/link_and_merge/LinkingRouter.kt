/*
 * Navigation contract for the linking activity, with one call per dialog, each taking the data
 * that dialog displays.
 */
package com.quatavia.link_and_merge

import com.quatavia.models.LinkingInfo
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.models.MergeInfo

interface LinkingRouter {
    fun openLinkingDialog(linkingInfo: LinkingInfo)
    fun openMergeDialog(mergeInfo: MergeInfo, shouldIgnoreOnCancel: Boolean)
    fun openMandatoryPopup(info: MandatoryFieldsInfoData)
}
