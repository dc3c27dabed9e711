/*
 * Alert log item that also builds merge data from its alert.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoAlert
import com.quatavia.utils.MergingUtil

class MergingAlertItemModel(alertItem: DtoAlert) : AlertLogItemModel(alertItem) {

    val mergingData = MergingUtil.buildMergeInfo(alertItem)
}
