/*
 * Value implementation of DecorationInfo; padding may be omitted and defaults to null.
 */
package com.quatavia.adapter.general

import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.PaddingInfo

data class DecorationInfoImpl(
    override val dividerInfo: DividerInfo?,
    override val margins: PaddingInfo?,
    override val padding: PaddingInfo? = null
) : DecorationInfo
