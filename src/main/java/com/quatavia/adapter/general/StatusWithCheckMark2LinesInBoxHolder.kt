/*
 * Base holder showing a check-mark status view plus a subtitle: update fills the status view's
 * description from the label's title and the subtitle view from the label's subtitle, then sets
 * the status flag.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.Status2LinesText
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewStatusWithCheckmarkBase

abstract class StatusWithCheckMark2LinesInBoxHolder (view: View) : BaseViewHolder(view) {
    private val statusView: ViewStatusWithCheckmarkBase =
        view.findViewById(R.id.status_view_with_check_mark)

    private val txtSubtitle: TextView = view.findViewById(R.id.txt_subtitle)

    fun update(info: Status2LinesText) {
        // The description view may be absent, and then the title is skipped.
        statusView.txtDescription?.let { txtView ->
            ViewsUtils.setTextFromResourceOrString(
                txtView,
                info.labelInfo.title.titleRes,
                info.labelInfo.title.title,
            )
        }

        ViewsUtils.setTextFromResourceOrString(
            txtSubtitle,
            info.labelInfo.subtitle.titleRes,
            info.labelInfo.subtitle.title,
        )

        // A null status is drawn as false.
        statusView.setStatus(info.status ?: false)
    }
}
