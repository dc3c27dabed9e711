/*
 * Base holder for a labelled content row. It looks up the title, content, container and divider
 * views once, so subclasses only have to fill them for each position.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quatavia.R
import com.quatavia.base.BaseViewHolder

abstract class BaseViewHolderContent(holderView: View) : BaseViewHolder(holderView) {
    protected val txtLabel: TextView = holderView.findViewById(R.id.txt_content_title)
    protected val txtContent: TextView = holderView.findViewById(R.id.txt_content)
    protected val contentHolder: ConstraintLayout = holderView.findViewById(R.id.content_holder)
    protected val viewDivider: View = holderView.findViewById(R.id.view_divider)
}
