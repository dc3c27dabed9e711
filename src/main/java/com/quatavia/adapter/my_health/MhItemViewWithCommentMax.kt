/*
 * Binds a medical info row with a read-only status switch, a comment line and an optional share
 * comment. update(position) finds the row through the subclass's section map. It accepts either a
 * MedicalInfoModel or a DataField wrapping one, then passes the model to update(item).
 */
package com.quatavia.adapter.my_health

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.BaseComment
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.ShareComment
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.validators.DataField
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.ViewShareComment
import java.util.HashMap

abstract class MhItemViewWithCommentMax(itemView: View) : BaseViewHolder(itemView) {
    val containerView: ConstraintLayout = itemView.findViewById(R.id.view_background)
    private val switchStatus: ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)
    private val txtComment: TextView = itemView.findViewById(R.id.txt_text_comment)
    /**
     * Nullable, and every use is a safe call, so a layout without this view just skips the share
     * comment.
     */
    private val viewShareComment: ViewShareComment? = itemView.findViewById(R.id.view_share_comment)

    init {
        switchStatus.disableSwitch()
    }

    override fun update(position: Int) {
        // Returns with nothing changed when the position has no section or the section has no item
        // there; an item of any other type is also ignored.
        val si = getSectionMap()[position] ?: return
        val item = si.getItem(position) ?: return
        when (item) {
            is MedicalInfoModel -> {
                update(item)
            }

            is DataField<*> -> {
                // The value must be a non-null MedicalInfoModel, because the unchecked cast throws
                // otherwise.
                update(item.value as MedicalInfoModel)
            }
        }
    }

    fun update(item: MedicalInfoModel) {
        switchStatus.setStatus(item.status)
        switchStatus.setLabel(item.label)
        updateComment(item.comment)
        // Only the first share comment is shown; an empty list hides the view.
        updateShareComment(item.shareComment.firstOrNull())
    }

    private fun updateShareComment(shareComment: ShareComment?) {
        if (shareComment == null) {
            hideShareComment()
        } else {
            viewShareComment?.update(shareComment)
            viewShareComment?.visibility = View.VISIBLE
        }
    }

    private fun hideShareComment() {
        viewShareComment?.visibility = View.GONE
    }

    private fun updateComment(comment: BaseComment?) {
        ViewsUtils.setTextOrHide(txtComment, comment?.text?.value)
    }

    abstract fun getSectionMap(): HashMap<Int, SectionIndex>

}
