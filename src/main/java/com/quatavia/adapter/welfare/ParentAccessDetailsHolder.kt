/*
 * Shows a read-only summary of one parent's access arrangement in a list row. update(position)
 * gets the parent's model through the subclass's getInfo. It fills the title from the parent's
 * label and turns the stored access key into display text. It passes the comment to
 * ViewsUtils.setTextOrHide for the notes view.
 */
package com.quatavia.adapter.welfare

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.utils.ViewsUtils

abstract class ParentAccessDetailsHolder(view: View) : BaseViewHolder(view) {

    private val txtTitle: TextView = view.findViewById(R.id.txt_parent_title)
    private val txtAccess: TextView = view.findViewById(R.id.txt_access_value)
    private val txtNotes: TextView = view.findViewById(R.id.txt_notes)

    // Empty key gives no text; "full" maps to the full label, anything else to the limited one
    private fun getAccessString(context: Context?, accessKey: String): String {
        return if (accessKey == "") {
            ""
        } else {
            if (accessKey == "full") {
                context?.getString(R.string.profile_full_value) ?: ""
            } else {
                context?.getString(R.string.profile_limited_value) ?: ""
            }
        }
    }

    override fun update(position: Int) {
        val info = getInfo(position) ?: return
        update(info)
    }

    fun update(info: MyWelfareInfoModel.ParentInfo) {
        txtTitle.text = txtTitle.context.getString(
            R.string.welfare_template_access_arrangements,
            info.label
        )
        // Example: key "full" shows the full-value string, "" shows nothing, and any other key,
        // such as "limited", falls to the limited string; a null context also yields "".
        txtAccess.text = getAccessString(txtTitle.context, info.access.value)
        ViewsUtils.setTextOrHide(txtNotes, info.comment.value)
    }

    abstract fun getInfo(position: Int): MyWelfareInfoModel.ParentInfo?
}
