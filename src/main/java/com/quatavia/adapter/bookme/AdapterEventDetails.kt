/*
 * Lays out one booking event's details as a sectioned list: a header row, optional rows for
 * description and requirements attachments, and a bottom row. recalculateIndexes places these
 * sections in that order on a shared running index and stores the total in itemsSize. It must
 * therefore run whenever info changes, and the constructor and updateData both call it before any
 * binding. The three holders are inner classes that read the adapter's current info, settings,
 * service and age flag at bind time. Attachment rows look up their file through sectionMap and
 * report clicks to a weakly held listener.
 */
package com.quatavia.adapter.bookme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewFileAttachmentDetails
import im.delight.android.webview.AdvancedWebView
import java.lang.ref.WeakReference

class AdapterEventDetails(
    childInAgeRange: Boolean,
    service: ServiceInfoModel,
    info: BookMeEvent,
    settings: BookMeSettingsModel,
    attachmentListener: AttachmentDetailsListener?,
) : BaseMultiSectionAdapterWithoutParams() {

    var childInAgeRange: Boolean = childInAgeRange
    var service: ServiceInfoModel = service
    var info: BookMeEvent = info
    var settings: BookMeSettingsModel = settings

    /**
     * The reference is weak, so the adapter does not keep the listener alive. Attachment holders
     * read it on every access and get null once it has been collected.
     */
    val weakFileClickListener: WeakReference<AttachmentDetailsListener> =
        WeakReference(attachmentListener)

    companion object {
        const val TYPE_TOP = 1
        const val TYPE_BOTTOM = 2
        const val TYPE_FILES = 3
    }

    /**
     * The header and bottom sections are defined by a title item type. The file sections are
     * defined by the item type of their rows.
     */
    private var headerIndex = SectionIndex(titleItemType = TYPE_TOP)
    /**
     * Both file sections show their rows as item type 3 (TYPE_FILES).
     */
    private var descriptionFilesIndex = SectionIndex(itemType = 3)
    private var requirementsFilesIndex = SectionIndex(itemType = 3)
    private var bottomIndex = SectionIndex(titleItemType = TYPE_BOTTOM)

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * has to stay below the section indexes, or recalculateIndexes would run before they are
     * assigned.
     */
    init {
        recalculateIndexes()
    }

    fun updateData(
        childInAgeRange: Boolean,
        service: ServiceInfoModel,
        event: BookMeEvent,
        settings: BookMeSettingsModel
    ) {
        // The new values are stored first because recalculateIndexes reads the new event's
        // attachment lists. The indexes must be rebuilt before notifyDataSetChanged lets the
        // holders rebind.
        this.service = service
        this.childInAgeRange = childInAgeRange
        this.info = event
        this.settings = settings
        recalculateIndexes()
        notifyDataSetChanged()
    }

    private fun recalculateIndexes() {
        // sectionIndex starts at 0 and is passed through every section in display order. The value
        // it has reached after the bottom section becomes itemsSize.
        val sectionIndex = SectionIndex(0)
        headerIndex.setWithUpdate(sectionIndex, sectionMap)
        // A null or empty attachment list skips its section. For example, an event with
        // description files but no requirements files is laid out as header, description files,
        // bottom.
        info.descriptionFiles?.takeIf {
            it.isNotEmpty()
        }?.also { descriptionFiles ->
            updateIndexes(sectionIndex, descriptionFilesIndex, descriptionFiles)
        }
        info.requirementsFiles?.takeIf {
            it.isNotEmpty()
        }?.also { requirementsFiles ->
            updateIndexes(sectionIndex, requirementsFilesIndex, requirementsFiles)
        }

        bottomIndex.setWithUpdate(sectionIndex, sectionMap)

        itemsSize = sectionIndex.value()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOP -> {
                TopSectionHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_bm_event_details_header, parent, false
                    )
                )
            }
            TYPE_BOTTOM -> {
                BottomSectionHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_bm_event_details_bottom, parent, false
                    )
                )
            }
            TYPE_FILES -> {
                AttachmentSectionHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_just_attachment, parent, false
                    )
                )
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    inner class TopSectionHolder(view: View) : BaseViewHolder(view) {

        private val groupNotOpened: Group = view.findViewById(R.id.group_not_opened_yet)
        private val webDescription: AdvancedWebView = view.findViewById(R.id.web_event_description)
        private val webRequirements: AdvancedWebView = view.findViewById(R.id.web_event_requirements)
        private val txtEventTime: TextView = view.findViewById(R.id.txt_event_time)
        private val txtEventName: TextView = view.findViewById(R.id.txt_event_name)
        private val txtClosedReason: TextView = view.findViewById(R.id.txt_not_open_reason)

        init {

            // Normal text size and a hidden horizontal scroll bar are set once, when the holder is
            // created, not on every bind.
            webDescription.settings.textSize = WebSettings.TextSize.NORMAL
            webDescription.isHorizontalScrollBarEnabled = false

            webRequirements.settings.textSize = WebSettings.TextSize.NORMAL
            webRequirements.isHorizontalScrollBarEnabled = false

        }

        override fun update(position: Int) {
            // The closed notice is hidden only when the event can be booked and the child is in
            // range. Otherwise one reason is chosen in order: fully booked, then age, then not yet
            // available. So a fully booked event for a child outside the age range shows the fully
            // booked text.
            if (info.canBeBooked() && childInAgeRange) {
                groupNotOpened.visibility = View.GONE
            } else {
                if (info.fullyBooked()) {
                    txtClosedReason.setText(R.string.bm_bookings_fully_booked)
                } else if (!childInAgeRange) {
                    txtClosedReason.text =
                        settings.getAgeDialogMessage(service, txtClosedReason.context)
                } else {
                    txtClosedReason.setText(R.string.bm_bookings_not_available_yet)
                }
                groupNotOpened.visibility = View.VISIBLE
            }

            txtEventName.text = info.eventName
            txtEventTime.text = BookingUtil.eventTimeDisplayString(info)

            // Each web view is made visible and loaded only when its text is non-blank, and set to
            // GONE otherwise, so its visibility is reset on every bind.
            if (info.universalDescription().isNotBlank()) {
                webDescription.visibility = View.VISIBLE
                ViewsUtils.loadDataIntoAdvancedWebView(
                    webDescription,
                    info.universalDescription()
                )
            } else {
                webDescription.visibility = View.GONE
            }

            if (info.requirements.isNotBlank()) {
                webRequirements.visibility = View.VISIBLE
                ViewsUtils.loadDataIntoAdvancedWebView(webRequirements, info.requirements)
            } else {
                webRequirements.visibility = View.GONE
            }

        }
    }

    inner class BottomSectionHolder(view: View) : BaseViewHolder(view) {

        private val groupBooked: Group = view.findViewById(R.id.group_booked)
        private val groupAvailable: Group = view.findViewById(R.id.group_available)
        private val groupCapacity: Group = view.findViewById(R.id.group_capacity)
        private val groupPhone: Group = view.findViewById(R.id.group_phone)
        private val groupEmail: Group = view.findViewById(R.id.group_email)

        private val txtPhone: TextView = view.findViewById(R.id.txt_phone)
        private val txtEmail: TextView = view.findViewById(R.id.txt_email)
        private val txtFee: TextView = view.findViewById(R.id.txt_fee)
        private val txtCapacity: TextView = view.findViewById(R.id.txt_capacity)
        private val txtAvailable: TextView = view.findViewById(R.id.txt_available)

        override fun update(position: Int) {
            txtFee.text = txtFee.context.getString(R.string.bm_fee_template, info.fee)
            txtAvailable.text = info.available?.toString()
            CommonHelper.updateViewVisibility(groupBooked, info.isBooked())
            // With showCapacity on, capacity is shown, and availability is made visible only for
            // events that are not booked. With it off, both groups are hidden. The booked group
            // follows isBooked on every bind.
            if (settings.showCapacity) {
                txtCapacity.text = info.capacity?.toString()
                groupCapacity.visibility = View.VISIBLE
                if (!info.isBooked()) {
                    groupAvailable.visibility = View.VISIBLE
                }
            } else {
                groupAvailable.visibility = View.GONE
                groupCapacity.visibility = View.GONE
            }

            // Phone and email come from the settings, not the event, and each is passed to
            // setTextOrHide together with its group.
            ViewsUtils.setTextOrHide(txtPhone, groupPhone, settings.phone)
            ViewsUtils.setTextOrHide(txtEmail, groupEmail, settings.email)
        }
    }

    inner class AttachmentSectionHolder(view: View) : BaseBookMeAttachmentItem(view) {
        /**
         * The listener is read through the weak reference on each access, so it becomes null once
         * the listener has been collected.
         */
        override val listener: AttachmentDetailsListener?
            get() = weakFileClickListener.get()

        /**
         * Finds the section in sectionMap that owns the adapter position and takes that section's
         * item for it. A position with no section gives null.
         */
        override fun getAttachmentItem(position: Int): FileInfoModel? {
            val section = sectionMap[position]
            return section?.getItem(position) as FileInfoModel?
        }

        /**
         * This is declared before the init block so it is already assigned when setListener is
         * called.
         */
        private val viewAttachment: ViewFileAttachmentDetails = view.findViewById(R.id.view_attachment)

        init {
            viewAttachment.setListener(attachmentListener)
        }

        /**
         * Only FileInfoModel items are shown. A missing section or any other item returns without
         * touching the attachment view.
         */
        override fun update(position: Int) {
            val item = sectionMap[position]?.getItem(position)
            when (item) {
                is FileInfoModel -> update(item)
                else -> return
            }
        }

        fun update(attachmentItem: FileInfoModel) {
            viewAttachment.showFile(attachmentItem)
        }
    }
}
