package com.quatavia.adapter.general

import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.DividerInfoSeparated
import com.quatavia.adapter.decorators.PaddingInfo

/**
 * This class makes easy to add info for decoration for adapter items
 * */
class BaseRecyclerModel<T>(
    val data: T,
    override val listItemType: Int,
    override val dividerInfo: DividerInfo? = null,
    override val margins: PaddingInfo? = null,
    override val newDividerInfo: DividerInfoSeparated? = null,
    override val padding: PaddingInfo? = null
) :
    DecorationInfo, ListItemInfo,NewDividersDecoration
