/*
 * Lists the CWA changes awaiting approval for one service in a RecyclerView: a title row carrying
 * the service name, followed by one row per entry of info.cwaList. recalculateItemsSizes turns the
 * current info into section indexes in the inherited sectionMap and sets itemsSize, so it must run
 * before the list is drawn; the init block and updateData both call it. Each row's switch writes
 * the user's choice straight back into its CWAChangeInfo, and tapping the attachment hands that
 * item to the DownloadPdfListener.
 */
package com.quatavia.adapter.login

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.profileDisplayDate
import com.quatavia.models.ApproveCwaServiceChanges
import com.quatavia.models.CWAChangeInfo
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

import java.lang.ref.WeakReference

class AdapterApproveCWA(
    var info: ApproveCwaServiceChanges,
    listener: DownloadPdfListener
) : BaseMultiSectionAdapterWithoutParams() {

    /**
     * View-type ids; TYPE_SERVICE_HEADER has the same value, 1, as the titleItemType given to the
     * service section in recalculateItemsSizes, and onCreateViewHolder relies on that match to
     * build HeaderHolder.
     */
    companion object {
        const val TYPE_SERVICE_HEADER = 1
        const val TYPE_CWA = 3
    }

    interface DownloadPdfListener {
        fun download(item: CWAChangeInfo)
    }

    /**
     * Held weakly so the adapter does not keep the listener alive; once it has been collected,
     * attachment taps do nothing.
     */
    val weakListener = WeakReference(listener)

    init {
        recalculateItemsSizes()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(info: ApproveCwaServiceChanges) {
        this.info = info
        recalculateItemsSizes()
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the layout from scratch. The title section is registered first, starting at
     * position 0, then each CWA gets its own single-item section of TYPE_CWA after it, and the
     * final running count becomes itemsSize.
     */
    private fun recalculateItemsSizes() {
        val mainIndex = SectionIndex(0)
        SectionIndex(mainIndex.value(), titleItemType = 1, titleString = info.serviceName).setWithUpdate(mainIndex, sectionMap)

        info.cwaList.forEach { item ->
            val index = SectionIndex(itemType = TYPE_CWA)
            updateIndexes(mainIndex, index, listOf(item))
        }

        itemsSize = mainIndex.value()
    }

    inner class HeaderHolder(itemView: View) : ServiceHeaderHolder(itemView) {
        override fun update(position: Int) {
            val str = (sectionMap[position] as SectionIndex?)?.titleString ?: ""
            updateCwa(str)
        }
    }

    inner class CwaItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val previewClickListener = object : ViewFileAttachmentDetails.PreviewClickListener {
            override fun onImageClicked() {
                // bindingAdapterPosition is read at tap time rather than at bind time, so the
                // handler resolves the item the row currently shows; a failed lookup or cast just
                // ends the handler.
                val item = (sectionMap[bindingAdapterPosition] as SectionIndex?)?.getItem(bindingAdapterPosition) as? CWAChangeInfo ?: return
                val listener = weakListener.get() ?: return
                listener.download(item)
            }
        }

        /**
         * statusView is declared below, which works because this body only runs on a click, after
         * construction; it writes the switch state into the shared model object, so the choice
         * survives rebinding and is visible to whoever holds info.
         */
        private val switchClickListener = View.OnClickListener {
            val item = (sectionMap[bindingAdapterPosition] as SectionIndex?)?.getItem(bindingAdapterPosition) as? CWAChangeInfo ?: return@OnClickListener
            item.approved = statusView.isChecked
        }

        private val statusView = itemView.findViewById<ViewProfileItemStatus>(R.id.status_view)
        private val viewAttachmentFile: ViewFileAttachmentDetails =
            itemView.findViewById(R.id.view_enrolment_file)

        init {
            viewAttachmentFile.setListener(previewClickListener)
            viewAttachmentFile.setLabelColorRes(R.color.black)
            statusView.setSwitchClickListener(switchClickListener)
            viewAttachmentFile.setBoldTypeface()
        }

        override fun update(position: Int) {
            // If the position does not resolve to a CWAChangeInfo, update returns early and the
            // row keeps whatever it showed before.
            val item = (sectionMap[position] as SectionIndex?)?.getItem(position) as? CWAChangeInfo ?: return
            // Every bind sets the switch from item.approved, so a recycled view shows this item's
            // state and not the previous row's.
            statusView.setStatus(item.approved)
            statusView.setJustLabel(item.childName)
            viewAttachmentFile.showAttachment(
                item.pdfPath,
                statusView.context.getString(R.string.login_approval_cwa_file_title),
                statusView.context.getString(
                    R.string.login_approval_cwa_enrolment_template,
                    item.submitDate?.profileDisplayDate() ?: ""
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SERVICE_HEADER -> HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_approve_service_info_header_cwa, parent, false))
            TYPE_CWA -> CwaItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_approve_cwa_info, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
