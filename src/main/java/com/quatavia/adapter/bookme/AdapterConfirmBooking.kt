/*
 * Builds the booking-confirmation list as a sequence of sections over one adapter: a header for
 * the child, a header for the service, the booked events grouped into three categories, then terms
 * and conditions, immunisation, additional needs and a closing padding row, each block added only
 * when the booking info calls for it. rebuildSectionIndexes passes one SectionIndex cursor through
 * every section it registers in sectionMap, and the cursor's final value is taken as the item
 * count. The holders defined here find their data by looking up the adapter position in
 * sectionMap. User actions such as removing an event, opening details or toggling terms go out
 * through a weakly held BookingListener, so they are dropped once that listener is gone.
 */
package com.quatavia.adapter.bookme

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.DividerInfoSeparated
import com.quatavia.adapter.decorators.DividerInfoSimple
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.EditAttachmentInfo
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.models.AdditionalNeedsInfo
import com.quatavia.models.BookMeBookingInfo
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeTermsInfo
import com.quatavia.models.FileInfoModel
import com.quatavia.models.ImageDataInfo
import com.quatavia.models.RmImage2LineText
import com.quatavia.models.RmImageSingleText
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.BookingUtil
import com.quatavia.views.ViewFileAttachmentDetails
import java.lang.ref.WeakReference

class AdapterConfirmBooking(listener: BookingListener,
                            var info: BookMeBookingInfo,
                            attachmentListener: ProfileAttachmentEditListener?,
                            recycler: RecyclerView?,
                            activity: Activity) : MultiSectionAdapterWithDefinedHolders(attachmentListener, recycler, activity) {

    /**
     * Held weakly so the adapter does not keep the listener alive; every holder callback goes
     * through get() and does nothing if it returns null.
     */
    private var weakListener: WeakReference<BookingListener> =
            WeakReference(listener)

    /**
     * Built from the info passed to the constructor and used as the immunisation subtitle on every
     * rebuild.
     */
    var childImmunisationLabel: SingleLineLabel =
            SingleLineLabel(null, "", BookingUtil.buildImmunisationMessage(info, activity))

    val weakFileClickListener: WeakReference<ProfileAttachmentEditListener?> = WeakReference(attachmentListener)

    /**
     * Kept as a field so the child header section is the same object on every rebuild and is only
     * re-registered with setWithUpdate.
     */
    private var childInfoSection: SectionIndex = SectionIndex()
    /**
     * Adds half the default margin below the immunisation attachment editor only.
     */
    private val bottomPaddingInfo: PaddingInfo = PaddingInfo(0, 0, 0, marginValuesManager.defaultMarginHalf)

    /**
     * Only the bottom edge is set, to one border width; the section headers of type 2002 use this.
     */
    private val sectionPaddingInfo: PaddingInfo = PaddingInfo(0, 0, 0, activity.resources.getDimensionPixelSize(R.dimen.default_style_border_width))

    /**
     * info must be replaced before redraw, because rebuildSectionIndexes and
     * AdditionalNeedsViewHolder read this property rather than a copy.
     */
    fun setNewData(newInfo: BookMeBookingInfo) {
        this.info = newInfo
        redraw()
    }


    /**
     * Rebuilds the whole list layout from info, in a fixed top-to-bottom order, using one cursor.
     * The order of the calls below is the order of rows on screen. The value returned is the total
     * number of rows, and the same value is stored in itemsSize.
     */
    override fun rebuildSectionIndexes(): Int {
        var currentIndex = SectionIndex(0)

        // With no events nothing is built, 0 is returned and itemsSize is not set.
        if (info.allEvents.isEmpty()) return 0

        // Child header: a two-line row with the book-for label, the child's short name and the
        // avatar or its placeholder.
        var title = BaseRecyclerModel(RmImage2LineText(SingleLineLabel(R.string.bm_confirm_booking_book_for),
                SingleLineLabel(null, info.child.shortName),
                ImageDataInfo(info.child.imageUrl, info.child.getAvatarPlaceholder())),
                2003,
                padding = defaultPaddingInfo)
        childInfoSection.setWithUpdate(currentIndex, sectionMap, title)

        // Events become removable only when the booking has more than one event in all; with
        // exactly one event it is shown as a plain, non-swipe row.
        fillEventsListIndexes(currentIndex, info.allEvents.size > 1)

        if (info.termsAndConditions.isNotEmpty()) {
            termsAndConditionsTitleSection.setWithUpdateFull(currentIndex, sectionMap)
            val sectionTac = SectionIndex()
            val data: MutableList<BaseRecyclerModel<out Any>> = mutableListOf()
            // Each terms item gets a separated divider with a top border, except the first,
            // because getDividerByPosition returns null for index 0.
            info.termsAndConditions.forEachIndexed { index, terms ->
                data.add(BaseRecyclerModel(terms,
                        TYPE_TAC_ITEM, null, padding = defaultPaddingInfo,
                        newDividerInfo = getDividerByPosition(index, true)))
            }

            updateIndexes(currentIndex, sectionTac, data)
        }

        // Immunisation adds three consecutive sections: the shared title, the subtitle label (type
        // 2004), and an attachment editor (type 1003) bound to info.immunisationInfo.attachment.
        if (info.immunisationInfo.required) {
            immunisationTitleSection.setWithUpdateFull(currentIndex, sectionMap)
            val subtitle = SectionIndex(titleItem = BaseRecyclerModel<Any>(childImmunisationLabel,
                    2004, null, padding = subtitlePaddingInfo))
            subtitle.setWithUpdateFull(currentIndex, sectionMap)
            val attachmentSection = SectionIndex(titleItem = BaseRecyclerModel(EditAttachmentInfo(
                    R.string.bm_bookings_immunisation_hint,
                    info.immunisationInfo.attachment),
                    1003, null, padding = bottomPaddingInfo))
            attachmentSection.setWithUpdateFull(currentIndex, sectionMap)
        }

        if (info.hasAdditionalNeedsEvent()) {
            additionalNeedsTitleSection.setWithUpdateFull(currentIndex, sectionMap)
            // This section's only row is the title item, of type TYPE_ADDITIONAL_NEEDS; its holder
            // reads info.additionalNeeds directly instead of taking data from the section.
            var itemsSection = SectionIndex(titleItemType = TYPE_ADDITIONAL_NEEDS, titleResId = R.string.bm_confirm_booking_additional_needs_title)
            itemsSection.setWithUpdate(currentIndex, sectionMap)
        }

        // Always added last, so even a booking with no optional blocks ends with a padding row.
        SectionIndex(titleItemType = TYPE_BOTTOM_PADDING, titleString = "").setWithUpdate(currentIndex, sectionMap)

        itemsSize = currentIndex.value()
        return currentIndex.value()
    }

    /**
     * Hands the immunisation attachment to the base class's weak attachment listener, allowing an
     * image or a PDF; nothing happens if that listener is gone.
     */
    override fun editAttachmentClicked(position: Int) {
        weakAttachmentListener.get()
                ?.onAttachmentClicked(info.immunisationInfo.attachment,
                        position,
                        ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF)
    }

    /**
     * Only rows after the first in a list get a divider, so a list never begins with a separator
     * line. Example: index 0 gives null, and index 2 gives a divider inset by the default margin.
     */
    private fun getDividerByPosition(index: Int, topBorder: Boolean): DividerInfoSeparated? {
        return if (index > 0) {
            DividerInfoSeparated(DividerInfoSimple(marginValuesManager.defaultMargin, 0, topBorder), null)
        } else null
    }

    /**
     * Adds one event category: a title row, then a row for each event. Returns false without
     * adding anything when the list is empty, so callers can tell whether any earlier category
     * produced rows. hasPreviousSections only chooses whether the title gets a full-width top
     * divider.
     */
    private fun buildEventsListSection(sectionIndex: SectionIndex, events: List<BookMeEvent>, title: Int, hasEventsFromPreviousSections: Boolean, hasRemove: Boolean) : Boolean {
        val hasSubtitle = events.size > 1
        if (events.isEmpty()) return false
        val sectionFillIndex: SectionIndex
        val data: MutableList<BaseRecyclerModel<out Any>> = mutableListOf()
        if (hasEventsFromPreviousSections) {
            SectionIndex(titleItem = BaseRecyclerModel(SingleLineLabel(title),
                    TYPE_EVENTS_LIST_TITLE, null, padding = subtitlePaddingInfo, newDividerInfo = fullLineDividerTop)
            ).setWithUpdate(sectionIndex, sectionMap)
        } else {
            SectionIndex(titleItem = BaseRecyclerModel(SingleLineLabel(title),
                    TYPE_EVENTS_LIST_TITLE, null, padding = subtitlePaddingInfo)
            ).setWithUpdate(sectionIndex, sectionMap)


        }


        // Each data row below sets its own listItemType, so rows in one category can use different
        // holders.
        sectionFillIndex = SectionIndex(itemType = TYPE_SERVICE_EVENT)

        // The time string is shown only when the category has a single event; with several events
        // it is null and each row shows only the fee and the name.
        events.forEachIndexed { index, evt ->
            var infoModel = BmHolderDateEvent(evt.fee, evt.eventName, if (events.size > 1) null else evt.timeDisplayString(), evt)

            // The first matching case wins. Example: with three events, two VAC and one BSC,
            // hasRemove is true. The two VAC rows have hasSubtitle set and become small swipe
            // rows, the second of them with the top border padding and a divider. The single BSC
            // row falls through to TYPE_EVENT_WITH_SWIPE and keeps its time string.
            data.add(when {
                hasSubtitle -> BaseRecyclerModel<Any>(data = infoModel, listItemType = TYPE_EVENT_SMALL_EVENT_WITH_SWIPE, padding = getPaddingInfoForEventWithSwipe(index), newDividerInfo = getDividerByPosition(index, false))
                hasRemove -> BaseRecyclerModel<Any>(listItemType = TYPE_EVENT_WITH_SWIPE, data = infoModel)
                else -> BaseRecyclerModel<Any>(infoModel, TYPE_EVENT, null, null, null, eventPaddingInfo)
            })
        }

        updateIndexes(sectionIndex, sectionFillIndex, data)
        return true
    }

    /**
     *
     * Event section title like (VAC EVENTS);
     */
    private fun fillEventsListIndexes(sectionIndex: SectionIndex, hasRemove: Boolean) {
        // Service header row first, drawn with the service name, the service icon and a full-width
        // bottom divider.
        val sectionIndexEvents = SectionIndex()

        //service info section
        sectionIndexEvents.setWithUpdate(sectionIndex, sectionMap,
                BaseRecyclerModel(RmImageSingleText(SingleLineLabel(null, info.service.serviceName),
                        ImageDataInfo(null, R.drawable.ic_hh_service_one_side)),
                        2002, padding = sectionPaddingInfo, newDividerInfo = fullLineDivider))

        //VAC section
        var sectionAdded = buildEventsListSection(sectionIndex, info.vacEvents, R.string.bm_bookings_events_vac, false, hasRemove)

        //BSC section
        sectionAdded = buildEventsListSection(sectionIndex, info.bscEvents, R.string.bm_bookings_events_bsc, sectionAdded, hasRemove) || sectionAdded

        //ASC section
        buildEventsListSection(sectionIndex, info.ascEvents, R.string.bm_bookings_events_asc, sectionAdded, hasRemove)
    }

    /**
     * The first swipe row gets no extra padding; later rows get a top gap one border width high.
     */
    private fun getPaddingInfoForEventWithSwipe(index: Int): PaddingInfo? {
        return if (index > 0)
            eventWithSwipePaddingInfo
        else null
    }

    /**
     * Maps each view type to a holder and its layout. The two swipe types share one holder class
     * but use different layouts. Any other view type, including the literal types used for the
     * headers, returns null here.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_SINGLE_EVENT -> SingleEventHolder(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_confirm_single_event, parent, false))
            TYPE_SINGLE_EVENT_BOTTOM -> SingleEventHolderBottom(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_confirm_single_event_bottom, parent, false))
            TYPE_EVENT_WITH_SWIPE -> EventHolderWithSwipe(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_confirm_event_big_with_swipe, parent, false))
            TYPE_EVENT_SMALL_EVENT_WITH_SWIPE -> EventHolderWithSwipe(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_confirm_event_with_swipe, parent, false))
            TYPE_EVENT -> EventHolder(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_confirm_event, parent, false))
            TYPE_SERVICE_EVENT -> ServiceEventHolder(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_confirm_service_event, parent, false))
            TYPE_TAC_ITEM -> TacItemHolder(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_confirm_tac_item, parent, false))
            TYPE_ADDITIONAL_NEEDS -> AdditionalNeedsViewHolder(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_confirm_additional_needs, parent, false))
            TYPE_FILES -> AttachmentSectionHolder(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_just_attachment, parent, false))
            TYPE_BOTTOM_PADDING -> PaddingViewHolder(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_default_details_padding, parent, false))
            TYPE_PADDING_HALF -> PaddingViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_default_details_padding_half, parent, false))
            TYPE_EVENTS_LIST_TITLE -> HolderSingleLineLabel(LayoutInflater
                    .from(parent.context).inflate(R.layout.list_item_bm_subtitle_grey_capitalized, parent, false))

            else -> null;
        }
    }

    /**
     * Has no binding; the inflated layout itself supplies the empty space.
     */
    inner class PaddingViewHolder(view: View) : RecyclerView.ViewHolder(view)


    inner class SingleEventHolder(view: View) : BmConfirmSingleEventHolder(view) {
        override fun getItem(position: Int): BookMeEvent? {
            // Returns null when the position has no section or when the item is not a BookMeEvent.
            return sectionMap[position]?.getItem(position) as? BookMeEvent
        }

    }

    inner class SingleEventHolderBottom(view: View) : BmConfirmSingleEventHolderBottom(view) {
        override fun getItem(position: Int): BookMeEvent? {
            return sectionMap[position]?.getItem(position) as? BookMeEvent
        }
    }

    inner class ServiceEventHolder(view: View) : BmConfirmEventItemHolder(view) {
        override fun removeEvent(item: BookMeEvent) {
            // Removal is delegated to the listener; this adapter does not change info itself.
            weakListener.get()?.removeFromCart(item)
        }

        override fun getItem(position: Int): BookMeEvent? {
            return sectionMap[position]?.getItem(position) as? BookMeEvent
        }
    }

    /**
     * Shows a single file attachment for a position. The attachment view's listener is set once,
     * when the holder is created.
     */
    inner class AttachmentSectionHolder(view: View) : BaseBookMeAttachmentItem(view) {
        private val viewAttachment: ViewFileAttachmentDetails = view.findViewById(R.id.view_attachment)

        init {
            viewAttachment.setListener(attachmentListener)
        }

        override val listener: AttachmentDetailsListener? get() {
            return weakAttachmentListener.get() as AttachmentDetailsListener?
        }
        override fun getAttachmentItem(position: Int): FileInfoModel? {
            return (sectionMap[position]?.getItem(position) as FileInfoModel?)
        }

        /**
         * Returns without change when the position has no item, and ignores any item that is not a
         * FileInfoModel.
         */
        override fun update(position: Int) {
            (sectionMap[position]?.getItem(position) ?: return).let {
                if (it is FileInfoModel) {
                    update(it)
                }
            }
        }

        fun update(attachmentItem: FileInfoModel) {
            viewAttachment.showFile(attachmentItem)
        }
    }

    /**
     * Position is ignored; the holder always shows the current info.additionalNeeds, so it follows
     * the latest setNewData.
     */
    inner class AdditionalNeedsViewHolder(view: View) : BmConfirmAdditionalNeedsHolder(view) {
        override val info: AdditionalNeedsInfo get() {
            return this@AdapterConfirmBooking.info.additionalNeeds
        }

        override fun update(position: Int) {
            update(info)
        }

    }

    inner class EventHolderWithSwipe(view: View) : BmConfirmEventHolderWithSwipe(view) {
        /**
         * Forwards the underlying BookMeEvent, not the wrapper, so the listener works with the
         * same type that ServiceEventHolder uses.
         */
        override fun removeEvent(item: BmHolderDateEvent, adapterPosition: Int) {
            weakListener.get()?.removeFromCart(item.event)
        }

        override fun getInfo(position: Int): BmHolderDateEvent? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? BmHolderDateEvent
        }

        /**
         * Does nothing if the position does not unwrap to a BmHolderDateEvent or the listener is
         * gone.
         */
        override fun onSelect(adapterPosition: Int) {
            getInfo(adapterPosition)?.let { weakListener.get()?.openDetailsWithoutAction(it.event) }
        }

    }

    inner class EventHolder(view: View) : BmConfirmEventHolder(view) {
        override fun getInfo(position: Int): BmHolderDateEvent? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? BmHolderDateEvent
        }
        override fun onSelect(adapterPosition: Int) {
            getInfo(adapterPosition)?.let { weakListener.get()?.openDetailsWithoutAction(it.event) }
        }
    }

    inner class TacItemHolder(view: View) : BmConfirmTacHolder(view) {
        override fun onConfirmChanged(info: BookMeTermsInfo) {
            weakListener.get()?.changeConfirm(info)
        }

        override fun isConfirmed(info: BookMeTermsInfo): Boolean {
            // Reports false when the listener has been collected, so the terms checkbox then shows
            // as unconfirmed.
            return weakListener.get()?.isConfirmed(info)?: false
        }

        override fun getInfo(position: Int): BookMeTermsInfo? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? BookMeTermsInfo
        }

        override fun openCondition(info: BookMeTermsInfo) {
            weakListener.get()?.openTerms(info)
        }
    }

    /**
     * Implemented by the screen hosting this adapter; it owns the cart and the terms-confirmation
     * state that these holders read and change.
     */
    interface BookingListener {
        fun changeConfirm(info: BookMeTermsInfo)
        fun openTerms(info: BookMeTermsInfo)
        fun removeFromCart(item: BookMeEvent)
        fun isConfirmed(info: BookMeTermsInfo): Boolean
        fun openDetailsWithoutAction(event: BookMeEvent)
    }

    /**
     * View-type ids returned by getHolderForType, numbered 1 to 12; the literal types 1003, 2002,
     * 2003 and 2004 used elsewhere in this class do not overlap them.
     */
    companion object {
        const val TYPE_SINGLE_EVENT = 1
        const val TYPE_SINGLE_EVENT_BOTTOM = 2
        const val TYPE_SERVICE_EVENT = 3
        const val TYPE_EVENT = 4
        const val TYPE_EVENT_SMALL_EVENT_WITH_SWIPE = 5
        const val TYPE_EVENT_WITH_SWIPE = 6
        const val TYPE_TAC_ITEM = 7
        const val TYPE_ADDITIONAL_NEEDS = 8
        const val TYPE_FILES = 9
        const val TYPE_BOTTOM_PADDING = 10
        const val TYPE_PADDING_HALF = 11
        const val TYPE_EVENTS_LIST_TITLE = 12
    }

    /**
     * The lazy delegates are created in declaration order, before the section-title fields below,
     * so those titles can read fullLineDivider while the object is being constructed; moving the
     * title fields above these lines would make them read a delegate that is still null.
     */
    private val defaultPaddingInfo: PaddingInfo by lazy { PaddingInfo(0, marginValuesManager.defaultMarginHalf, 0, marginValuesManager.defaultMarginHalf) }

    private val fullLineDivider: DividerInfoSeparated by lazy {
        DividerInfoSeparated(top = null, bottom = DividerInfoSimple(0, 0, false))
    }
    /**
     * Top-only divider, used on a category title when an earlier category already added rows.
     */
    private val fullLineDividerTop: DividerInfoSeparated by lazy {
        DividerInfoSeparated(top = DividerInfoSimple(0, 0, countPaddingInfoVertical = true, countPaddingInfoHorizontal = true), bottom = null)
    }

    private val eventPaddingInfo: PaddingInfo by lazy { PaddingInfo(marginValuesManager.defaultMargin, marginValuesManager.defaultMarginHalf, marginValuesManager.defaultMargin, marginValuesManager.defaultMarginHalf) }
    private val subtitlePaddingInfo: PaddingInfo by lazy { PaddingInfo(marginValuesManager.defaultMargin, marginValuesManager.defaultMargin, marginValuesManager.defaultMargin, 0) }
    /**
     * Same top gap as the one-border-width padding used for the section headers, applied to swipe
     * rows after the first.
     */
    private val eventWithSwipePaddingInfo: PaddingInfo by lazy { PaddingInfo(0, activity.resources.getDimensionPixelSize(R.dimen.default_style_border_width), 0, 0) }


    /**
     * Title sections are built once and re-registered on each rebuild, so their rows stay the same
     * objects across redraws.
     */
    private var additionalNeedsTitleSection : SectionIndex =
            SectionIndex(titleItem =
            BaseRecyclerModel(
                    RmImageSingleText(SingleLineLabel(R.string.bm_confirm_booking_additional_needs_title),
                            ImageDataInfo(null, R.drawable.ic_hh_additional_needs)),
                    2002, padding = sectionPaddingInfo, newDividerInfo = fullLineDivider))

    private var termsAndConditionsTitleSection : SectionIndex =
            SectionIndex(titleItem =
            BaseRecyclerModel(
                    RmImageSingleText(SingleLineLabel(R.string.bm_confirm_booking_terms),
                            ImageDataInfo(null, R.drawable.ic_hh_terms_conditions)),
                    2002, padding = sectionPaddingInfo, newDividerInfo = fullLineDivider))

    /**
     * Uses the same icon as the terms and conditions title.
     */
    private var immunisationTitleSection : SectionIndex =
            SectionIndex(titleItem =
            BaseRecyclerModel(
                    RmImageSingleText(SingleLineLabel(R.string.profile_immunisation),
                            ImageDataInfo(null, R.drawable.ic_hh_terms_conditions)),
                    2002, padding = sectionPaddingInfo, newDividerInfo = fullLineDivider))

}
