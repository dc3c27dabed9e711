/*
 * Declares holders that must report whether their row should be highlighted.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import com.quatavia.base.BaseViewHolder

abstract class BaseMandatoryHolder(view: View) : BaseViewHolder(view) {
    abstract fun shouldHighlight(): Boolean
}
