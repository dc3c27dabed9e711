/*
 * Optional divider, margin and padding settings; any of them may be null.
 */
package com.quatavia.adapter.general

import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.PaddingInfo

interface DecorationInfo {
    val dividerInfo: DividerInfo?
    val margins: PaddingInfo?
    val padding: PaddingInfo?
}
