/*
 * Drives the home screen list. A held copy of HelloDataInfo is flattened by updateIndexes into
 * sectionMap, which maps row positions to sections, plus a total row count. onCreateViewHolder
 * then turns each row's item type into a holder. The inner holders read their data back from
 * sectionMap by position and report taps through the weakly held SelectionListener. The map must
 * be rebuilt before notifyDataSetChanged, because holders and itemsSize both depend on it.
 */
package com.quatavia.adapter.home

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.adapter.general.BaseSectionTitleJustTextView
import com.quatavia.models.GalleryListModel
import com.quatavia.models.HelloDataInfo
import com.quatavia.models.HomeAlertItemModel
import com.quatavia.models.NewsFeedsModels
import java.lang.ref.WeakReference

class AdapterHomeHH(
    initInfo: HelloDataInfo,
    listener: SelectionListener
) : BaseMultiSectionAdapterWithoutParams() {
    companion object {
        const val TYPE_ALERT = 1
        const val TYPE_GALLERY = 2
        const val TYPE_TITLE = 3
        const val TYPE_NEWS_ITEM = 4
        const val TYPE_NO_DATA = 5
        const val TYPE_DIVIDER = 6
        const val TYPE_DIVIDER_NO_TOP = 7
        const val TYPE_BOTTOM_PADDING = 8
    }

    /**
     * Replaced only by update, which also rebuilds the rows. Changing the object that was handed
     * in does not refresh the list.
     */
    var info = initInfo.copy()
    /**
     * Held weakly so the adapter does not keep the listener alive. Once it is collected, get()
     * returns null and every tap callback is skipped.
     */
    val weakListener = WeakReference(listener)

    /**
     * Item type 1 equals TYPE_ALERT, so this row is created as an AlertItem.
     */
    private val alertsSectionIndex = SectionIndex(
        titleItemType = 1
    )

    private val galleryTitleSection = SectionIndex(
        titleItemType = TYPE_TITLE,
        titleResId = R.string.home_section_gallery
    )

    private val newsTitleSection = SectionIndex(
        titleItemType = TYPE_TITLE,
        titleResId = R.string.home_section_news_feed
    )

    private val newsItemsSection = SectionIndex(
        itemType = TYPE_NEWS_ITEM
    )

    /**
     * The rows must exist before the RecyclerView first asks for the count or binds a holder.
     */
    init {
        updateIndexes()
    }

    /**
     * Rebuilds first, so the full refresh reflects the new layout rather than the stale one.
     */
    fun redraw() {
        updateIndexes()
        notifyDataSetChanged()
    }

    /**
     * Sections are registered in display order on one running SectionIndex that starts at 0, so
     * each setWithUpdate places its rows after the previous ones. The order is: optional alert,
     * gallery title, gallery or no-data, divider, news title, news items or no-data, bottom
     * padding.
     */
    fun updateIndexes() {
        val sectionIndex = SectionIndex(0)
        sectionMap.clear()

        // Only the first alert is shown. With no alerts, the section is left out entirely and the
        // gallery title comes first.
        info.alerts.firstOrNull()?.let {
            alertsSectionIndex.setWithUpdate(sectionIndex, sectionMap, it)
        }

        galleryTitleSection.setWithUpdate(sectionIndex, sectionMap)
        // An empty gallery gets a no-data row with the photo texts instead of a gallery row.
        if (info.galleryItems.isEmpty()) {
            SectionIndex(
                titleItemType = TYPE_NO_DATA
            ).setWithUpdate(
                sectionIndex,
                sectionMap,
                NoDataHolderValues(
                    title = R.string.home_no_photos_title,
                    description = R.string.home_no_photos_description
                )
            )
        } else {
            // Only the first gallery item is bound here. The full gallery opens by tapping the
            // gallery title.
            SectionIndex(
                titleItemType = TYPE_GALLERY
            ).setWithUpdate(
                sectionIndex,
                sectionMap,
                info.galleryItems.firstOrNull()
            )
        }

        SectionIndex(
            titleItemType = TYPE_DIVIDER
        ).setWithUpdate(
            sectionIndex,
            sectionMap
        )

        newsTitleSection.setWithUpdate(
            sectionIndex,
            sectionMap
        )
        if (info.newsItems.isEmpty()) {
            SectionIndex(
                titleItemType = TYPE_NO_DATA
            ).setWithUpdate(
                sectionIndex,
                sectionMap,
                NoDataHolderValues(
                    title = R.string.home_no_news_title,
                    description = R.string.home_no_news_description
                )
            )
        } else {
            // Unlike the gallery, the whole news list is passed on, under newsItemsSection, whose
            // item type is TYPE_NEWS_ITEM.
            updateIndexes(
                sectionIndex,
                newsItemsSection,
                info.newsItems
            )
        }

        SectionIndex(
            titleItemType = TYPE_BOTTOM_PADDING
        ).setWithUpdate(
            sectionIndex,
            sectionMap
        )

        // The running index's final value becomes itemsSize, the row total.
        itemsSize = sectionIndex.value()
    }

    /**
     * Both divider types use DefaultDividerHolder, differing only in layout. Unknown types fall
     * back to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ALERT -> {
                AlertItem(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_home_alert,
                        parent,
                        false
                    )
                )
            }

            TYPE_GALLERY -> {
                GalleryHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_home_gallery,
                        parent,
                        false
                    )
                )
            }

            TYPE_NEWS_ITEM -> {
                NewsItem(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_home_news_item,
                        parent,
                        false
                    )
                )
            }

            TYPE_TITLE -> {
                SectionTitleHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_section_title_profile_edit, parent, false)
                )
            }

            TYPE_NO_DATA -> {
                NoDataHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_home_no_data,
                        parent,
                        false
                    )
                )
            }

            TYPE_DIVIDER -> {
                DefaultDividerHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_just_divider,
                        parent,
                        false
                    )
                )
            }

            TYPE_DIVIDER_NO_TOP -> {
                DefaultDividerHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_divider_no_top,
                        parent,
                        false
                    )
                )
            }

            TYPE_BOTTOM_PADDING -> {
                DefaultPaddingHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_default_padding_bottom,
                        parent,
                        false
                    )
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Takes a fresh copy, then rebuilds the rows and redraws everything.
     */
    fun update(newInfo: HelloDataInfo) {
        info = newInfo.copy()
        redraw()
    }

    inner class SectionTitleHolder(holderView: View) :
        BaseSectionTitleJustTextView(holderView) {
        /**
         * Looks up the tapped row's section and opens the list for whichever title matches. Any
         * other title does nothing.
         */
        private val selectionListener = View.OnClickListener {
            sectionMap[bindingAdapterPosition]?.let { index ->
                if (index == newsTitleSection) {
                    weakListener.get()?.openNewsFeedList()
                } else if (index == galleryTitleSection) {
                    weakListener.get()?.openGalleryList()
                }
            }
        }

        init {
            // The dimension is already converted to pixels, so it is applied in PX to avoid being
            // scaled a second time.
            txtTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                holderView.context.resources.getDimensionPixelSize(
                    R.dimen.text_size_big_label
                ).toFloat()
            )

            txtTitle.setOnClickListener(selectionListener)
        }

        /**
         * Gives the base title holder this adapter's live map, so it always reads the current
         * layout.
         */
        override fun getSectionMap(): HashMap<Int, SectionIndex> {
            return this@AdapterHomeHH.sectionMap
        }
    }

    inner class GalleryHolder(holderView: View) : HomeGalleryHolder(holderView) {
        override fun onImageSelected() {
            weakListener.get()?.onSelectGalleryItem()
        }

        /**
         * The safe cast yields null when the row holds something else, and then the base class
         * binds nothing.
         */
        override fun getInfo(position: Int): GalleryListModel? {
            return sectionMap[position]?.getItem(position) as? GalleryListModel
        }
    }

    inner class NewsItem(view: View) : HomeNewsItemHolder(view) {
        override fun onSelectNews(item: NewsFeedsModels) {
            weakListener.get()?.onSelect(item)
        }

        override fun getItem(position: Int): NewsFeedsModels? {
            return sectionMap[position]?.getItem(position) as? NewsFeedsModels
        }
    }

    inner class AlertItem(view: View) : HomeAlertHolder(view) {
        override fun onSelect() {
            weakListener.get()?.openAlerts()
        }

        override fun update(position: Int) {
            (sectionMap[position]?.getItem(position) as? HomeAlertItemModel)?.let {
                // The count text comes from the adapter's info, not from the alert item.
                update(it, info.newAlertsCountString)
            }
        }
    }

    inner class NoDataHolder(view: View) : HomeNoDataHolder(view) {
        override fun getInfo(position: Int): NoDataHolderValues? {
            return sectionMap[position]?.getItem(position) as? NoDataHolderValues
        }
    }

    /**
     * Tap callbacks, reached only through weakListener.
     */
    interface SelectionListener {
        fun onSelectGalleryItem()
        fun onSelect(item: NewsFeedsModels)
        fun openAlerts()
        fun openGalleryList()
        fun openNewsFeedList()
    }
}
