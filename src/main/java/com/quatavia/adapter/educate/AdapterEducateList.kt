/*
 * Drives a sectioned RecyclerView list of educate items. rebuildSectionIndexes picks exactly one
 * screen state, lays its sections onto a running SectionIndex that starts at 0, and returns that
 * index's final value. A service-unavailable message wins over an error message, and both win over
 * the data in state. Data shows either a no-data section, or the items followed by at most one
 * footer. setNewData replaces the state and both messages, then calls redraw, and item taps and
 * footer buttons reach the host only through weakListener.
 */
package com.quatavia.adapter.educate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.base.BaseViewHolder
import com.quatavia.educate.EducateSpecificListState
import com.quatavia.models.EducateBaseItemModel
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.TwoLinesInfo
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

/**
 * Both message properties are read on every rebuild, so setting either one to non-null hides the
 * item list whatever state holds.
 */
class AdapterEducateList(
    var state: EducateSpecificListState?,
    var errorMessage: String?,
    var unavailableMessage: String?,
    noDataMessages: TwoLinesInfo,
    listener: ProfileAttachmentEditListener,
    selectionListener: Listener,
    recycler: RecyclerView,
    activity: Activity,
) : MultiSectionAdapterWithDefinedHolders(listener, recycler, activity) {

    /**
     * Host callbacks: onSelect for a tap on an item row, loadMore for the outline-button footer,
     * and toTop for the back-to-top footer.
     */
    interface Listener {
        fun onSelect(item: EducateBaseItemModel, position: Int)
        fun loadMore()
        fun toTop()
    }
    interface SelectionListener {
        fun onSelect(item: EducateBaseItemModel, position: Int)
    }

    companion object {
        /**
         * View type ids given to the sections below and matched in getHolderForType.
         */
        const val TYPE_ITEM = 1
        const val TYPE_SERVICE_UNAVAILABLE = 2
    }

    private val noDataSection: SectionIndex = buildNoDataSection(noDataMessages)
    private val errorSection: SectionIndex = SectionIndex(titleItemType = TYPE_FULL_SCREEN_SINGLE_LINE_MESSAGE)
    /**
     * The label this section shows is the SingleLineLabel built from unavailableMessage at rebuild
     * time, and ServiceExpired binds it.
     */
    private val serviceUnavailableSection: SectionIndex = SectionIndex(titleItemType = TYPE_SERVICE_UNAVAILABLE, titleResId = com.quatavia.R.string.educate_service_expired)
    private val itemsSection: SectionIndex = SectionIndex(itemType = TYPE_ITEM)
    private val loadMoreSection: SectionIndex = SectionIndex(titleItemType = TYPE_OUTLINE_BUTTON, titleResId = com.quatavia.R.string.default_list_load_more)
    private val backToTopSection: SectionIndex = SectionIndex(titleItemType = TYPE_BACK_TO_TOP)

    /**
     * A weak reference, so every callback below goes through get()?. and is silently dropped once
     * the listener has been garbage collected.
     */
    var weakListener: WeakReference<Listener> = WeakReference(selectionListener)

    /**
     * Holders are made here only for the two companion view types; for any other viewType the
     * result is null.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val context = parent.context
        return when (viewType) {
            TYPE_SERVICE_UNAVAILABLE -> {
                ServiceExpired(LayoutInflater.from(context).inflate(R.layout.list_item_service_expired_educate, parent, false))
            }
            TYPE_ITEM -> {
                BaseEducateViewHolder(LayoutInflater.from(context).inflate(R.layout.educate_list_item, parent, false))
            }
            else -> {
                null
            }
        }
    }

    override fun rebuildSectionIndexes(): Int {
        val index = SectionIndex(0)
        when {
            // The properties are mutable, so Kotlin cannot smart-cast them after the null check,
            // and the elvis only satisfies the type system.
            unavailableMessage != null -> {
                serviceUnavailableSection.setWithUpdate(index, sectionMap, SingleLineLabel(null, unavailableMessage ?: ""))
            }
            errorMessage != null -> {
                errorSection.setWithUpdate(index, sectionMap, SingleLineLabel(null, errorMessage ?: ""))
            }
            else -> {
                // Reached only when both messages are null.
                buildDataSection(index)
            }
        }
        return index.value()
    }

    /**
     * Passing null for both messages is the only way the list data from newState gets shown; a
     * non-null unavailableMessage hides it even when an error message is also given.
     */
    fun setNewData(newState: EducateSpecificListState?, unavailableMessage: String?, message: String?) {
        state = newState
        this.unavailableMessage = unavailableMessage
        this@AdapterEducateList.errorMessage = message
        redraw()
    }

    private fun buildDataSection(currentIndex: SectionIndex) {
        // A local copy lets the compiler smart-cast it to non-null and keeps a single snapshot
        // through all the branches below.
        val state = this.state
        when {
            state == null -> {
                setNoDataSection(currentIndex)
            }
            state.data.items.isEmpty() -> {
                setNoDataSection(currentIndex)
            }
            else -> {
                itemsSection.apply {
                    items = state.data.items
                    setWithUpdateFull(currentIndex, sectionMap)
                }
                when {
                    state.loadingNextPage -> {
                        buildLoadingNextPageSection().setWithUpdate(currentIndex, sectionMap)
                    }
                    state.data.pageInfo.hasMoreItemsToLoad() -> {
                        loadMoreSection.setWithUpdate(currentIndex, sectionMap)
                    }
                    state.showToTop -> {
                        backToTopSection.setWithUpdate(currentIndex, sectionMap)
                    }
                    else -> {
                        //nothing to add
                    }
                }
            }
        }
    }

    private fun setNoDataSection(currentIndex: SectionIndex) {
        noDataSection.setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * The position is ignored; in this adapter the outline button is only used by the load-more
     * section.
     */
    override fun onOutlineButtonHolderAction(position: Int) {
        weakListener.get()?.loadMore()
    }

    override fun onBackToTopHolderAction(position: Int) {
        weakListener.get()?.toTop()
    }

    inner class ServiceExpired(view: View) : HolderServiceExpired(view) {
        override fun update(position: Int) {
            // If the model at this position is not a SingleLineLabel, the holder is left unbound.
            val label = getItemFromSectionUnwrapRecyclerModel(position) as? SingleLineLabel ?: return
            update(label)
        }
    }

    inner class BaseEducateViewHolder(view: View) : BaseViewHolder(view) {
        private val imgLogo: ImageView = view.findViewById(R.id.ob_image)
        private val viewBackground: View = view.findViewById(R.id.view_background)
        private val txtTitle: TextView = view.findViewById(R.id.tv_title)
        private val txtSubtitle: TextView = view.findViewById(R.id.tv_name)
        private val txtDescription: TextView = view.findViewById(R.id.tv_description)

        init {
            // The position is read when the tap happens rather than captured at bind time, so a
            // recycled holder reports the item it currently shows. Taps on rows with no
            // EducateBaseItemModel do nothing.
            viewBackground.setOnClickListener {
                val item = getItem(bindingAdapterPosition)?:return@setOnClickListener
                weakListener.get()?.onSelect(item, bindingAdapterPosition)
            }
        }

        override fun update(position: Int) {
            val item = getItem(position) ?: return
            txtTitle.text = item.title
            ViewsUtils.setHtmlString(txtDescription, item.description)
            txtSubtitle.text = item.subtitle
            // A null logoFile also gives a null preview here, so it hides the image the same way
            // that an empty or blank preview string does.
            if(item.logoFile?.logoPreview.isNullOrBlank()){
                imgLogo.isVisible = false
            } else{
                imgLogo.isVisible = true
                ViewsUtils.loadImageOrDefault(item.logoFile?.logoPreview, imgLogo, R.drawable.image_placeholder)
            }
        }

        fun getItem(position: Int): EducateBaseItemModel? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? EducateBaseItemModel?
        }
    }
}
