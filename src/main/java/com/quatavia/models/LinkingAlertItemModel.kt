/*
 * Alert log item built from a DtoAlert, adding nothing to its parent.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoAlert

class LinkingAlertItemModel(alertItem: DtoAlert) : AlertLogItemModel(alertItem) {
}
