/*
 * Binds one home alert row: the count string is shown as given, and the alert's message is parsed
 * as HTML for the title. Taps anywhere on the row's background call onSelect, which subclasses
 * implement.
 */
package com.quatavia.adapter.home

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.HomeAlertItemModel
import com.quatavia.utils.ViewsUtils.Companion.noTrailingLines

abstract class HomeAlertHolder(view: View) : BaseViewHolder(view) {
    private val txtTitle: TextView = view.findViewById(R.id.tvTitle)
    private val txtTotal: TextView = view.findViewById(R.id.tvTotalCount)
    private val background: ConstraintLayout = view.findViewById(R.id.selectable_background)

    init {
        background.setOnClickListener {
            onSelect()
        }
    }

    fun update(
        alert: HomeAlertItemModel,
        count: String
    ) {
        txtTotal.text = count

        // From API 24 the overload taking a mode flag is used, and older versions use the
        // single-argument form. Both are passed through noTrailingLines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtTitle.text =
                noTrailingLines(Html.fromHtml(
                    alert.fullMessage?.trim() ?: "",
                    Html.FROM_HTML_MODE_LEGACY
                ))
        } else {
            // A null message becomes an empty string, and whitespace is trimmed before parsing.
            txtTitle.text = noTrailingLines(Html.fromHtml(alert.fullMessage?.trim() ?: ""))
        }
    }

    abstract fun onSelect()
}
