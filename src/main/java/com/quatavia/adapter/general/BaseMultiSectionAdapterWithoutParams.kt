/*
 * Builds the row views for a multi-section RecyclerView adapter and answers decoration queries for
 * each position. onCreateViewHolder maps each view-type constant to a layout and an inner holder
 * class. At bind time those holders fetch their model through
 * getItemFromSectionUnwrapRecyclerModel, and they return early or yield null when the position
 * holds another type. The margin, padding and divider overrides read settings off the item at a
 * position when it implements the matching decoration interface, and otherwise return null. Taps
 * on image rows go to the open on…Clicked hooks, which do nothing unless a subclass overrides
 * them.
 */
package com.quatavia.adapter.general

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.BaseMultiSectionAdapter
import com.quatavia.adapter.decorators.DecoratorProvider
import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.DividerInfoSeparated
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.myidentity.MyIdWorkDetailsViewHolder
import com.quatavia.adapter.myidentity.MyIdentityWorkDetailsEdit
import com.quatavia.models.EditTextInfo
import com.quatavia.models.MyIdWorkInfo
import com.quatavia.models.RmImage2LineText
import com.quatavia.models.RmImageSingleText
import com.quatavia.models.RmImageSingleTextSelection
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.TwoLinesInfo

/**
 * The adapter is its own DecoratorProvider, so the spacing and dividers around each position come
 * from that position's item.
 */
abstract class BaseMultiSectionAdapterWithoutParams : BaseMultiSectionAdapter(), DecoratorProvider {

    /**
     * Empty by default, so taps on two-line image rows do nothing until a subclass overrides this.
     */
    open fun onImage2LinesClicked(position: Int, item: RmImage2LineText) {

    }

    open fun onImageSingleLineClicked(position: Int, item: RmImageSingleText) {

    }

    /**
     * Reached from ImageSingleLineWithSelectionHolder only after the tapped position has been
     * checked to hold a RmImageSingleTextSelection.
     */
    open fun onImageSingleLineWithSelectionClicked(position: Int, item: RmImageSingleTextSelection) {

    }

    /**
     * These ids are matched by onCreateViewHolder and must stay distinct, because a duplicate
     * would always select the first matching branch of the when.
     */
    companion object {
        const val TYPE_SPACE = 2000
        const val TYPE_IMAGE_SINGLE_LINE_WITH_SELECTION = 2001
        const val TYPE_SECTION_HEADER_WITH_ICON_GREY = 2002
        const val TYPE_IMAGE_2_LINES = 2003
        const val TYPE_TEXT_1_LINE_NORMAL = 2004
        const val TYPE_TITLE_WITH_VALUE = 2005
        const val TYPE_STATUS = 2006
        const val TYPE_WORK_INFO_EDIT = 2007
        const val TYPE_EDIT_TEXT = 2008
        const val TYPE_ADD_ACTION_DEFAULT = 2009
        const val TYPE_REMOVE_SECTION = 2010
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unknown view types get the same padding row as TYPE_SPACE, so an unmapped id still
        // produces a holder instead of failing.
        return when (viewType) {
            TYPE_SPACE -> DefaultPaddingHolder(
                inflater.inflate(
                    R.layout.list_item_default_details_padding, parent, false
                )
            )
            TYPE_IMAGE_SINGLE_LINE_WITH_SELECTION -> ImageSingleLineWithSelectionHolder(
                inflater.inflate(
                    R.layout.list_item_image_single_text_with_selection, parent, false
                )
            )
            // The grey section header reuses ImageSingleLineHolder with a different layout, so its
            // clicks also reach onImageSingleLineClicked.
            TYPE_SECTION_HEADER_WITH_ICON_GREY -> ImageSingleLineHolder(
                inflater.inflate(
                    R.layout.list_item_section_header_with_icon_grey, parent, false
                )
            )
            TYPE_IMAGE_2_LINES -> Image2LinesHolder(
                inflater.inflate(
                    R.layout.list_item_2_line_text_with_icon, parent, false
                )
            )
            TYPE_TEXT_1_LINE_NORMAL -> HolderSingleLineLabelStyled(
                inflater.inflate(
                    R.layout.list_item_text_1_line_normal, parent, false
                )
            )
            TYPE_TITLE_WITH_VALUE -> TitleWithValueHolder(
                inflater.inflate(
                    R.layout.list_item_profile_details_title_value, parent, false
                )
            )
            TYPE_STATUS -> StatusValueHolder(
                inflater.inflate(
                    R.layout.list_item_profile_status, parent, false
                )
            )
            TYPE_WORK_INFO_EDIT -> WorkInfoViewHolder(
                inflater.inflate(
                    R.layout.list_item_my_id_work_details_edit, parent, false
                )
            )
            TYPE_EDIT_TEXT -> EditTextHolder(
                inflater.inflate(
                    R.layout.list_item_edit_text, parent, false
                )
            )
            TYPE_ADD_ACTION_DEFAULT -> FullActionViewHolderDefault(
                inflater.inflate(
                    R.layout.list_item_add_action_no_divider, parent, false
                )
            )
            TYPE_REMOVE_SECTION -> RemoveSectionHolder(
                inflater.inflate(
                    R.layout.list_item_remove_section, parent, false
                )
            )
            else -> DefaultPaddingHolder(
                inflater.inflate(
                    R.layout.list_item_default_details_padding, parent, false
                )
            )
        }
    }

    /**
     * The item is found through sectionMap for this position. A BaseRecyclerModel or any other
     * DecorationInfo supplies its margins, while any other item or a missing section gives null.
     */
    override fun getMargins(position: Int): PaddingInfo? {
        return sectionMap[position]?.getItem(position)?.let {
            if (it is BaseRecyclerModel<*>) {
                it.margins
            } else if (it is DecorationInfo) {
                it.margins
            } else {
                null
            }
        }
    }

    /**
     * Returns TYPE_SPACE, which onCreateViewHolder inflates as the padding row.
     */
    override fun getDefaultItemType(position: Int): Int = TYPE_SPACE

    /**
     * This is the same type check as getMargins, but it looks the item up through
     * getItemFromSection. The return inside let covers a found item, and the final null covers a
     * missing one.
     */
    override fun getPadding(position: Int): PaddingInfo? {
        getItemFromSection(position)?.let {
            return if (it is BaseRecyclerModel<*>) {
                it.padding
            } else if (it is DecorationInfo) {
                it.padding
            } else {
                null
            }
        }
        return null
    }

    override fun getDivider(position: Int): DividerInfo? {
        val item = getItemFromSection(position) ?: return null
        // Only DecorationInfo items carry this divider, and BaseRecyclerModel qualifies because it
        // implements DecorationInfo.
        return if (item is DecorationInfo) {
            item.dividerInfo
        } else {
            null
        }
    }

    override fun getDividerNew(position: Int): DividerInfoSeparated? {
        val item = getItemFromSection(position) ?: return null
        // BaseRecyclerModel also implements NewDividersDecoration, so a single model can feed both
        // getDivider and getDividerNew.
        return if (item is NewDividersDecoration) {
            item.newDividerInfo
        } else {
            null
        }
    }

    //BASE GENERALS

    open inner class HolderSingleLineLabelStyled(view: View) : SingleLineLabelHolder(view) {
        override fun update(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position)
            val label = item as? SingleLineLabel ?: return
            update(label)
            // The style is applied on every bind, falling back to TextNormalWithoutPadding when
            // the label has none, so a recycled holder never keeps the previous row's style.
            updateStyle(label.styleId ?: R.style.TextNormalWithoutPadding)
        }

        @Suppress("DEPRECATION")
        private fun updateStyle(styleId: Int){
            // API 23 and newer use the single-argument setTextAppearance, while older versions
            // need the deprecated Context overload, hence the suppression above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                txtTitle.setTextAppearance(styleId)
            } else {
                txtTitle.setTextAppearance(txtTitle.context,styleId)
            }
        }
    }

    /**
     * Binds the same way as HolderSingleLineLabelStyled but never changes the text appearance.
     */
    open inner class HolderSingleLineLabel(view: View) : SingleLineLabelHolder(view) {
        override fun update(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position)
            val label = item as? SingleLineLabel ?: return
            update(label)
        }
    }

    //HOLDERS

    inner class ImageSingleLineWithSelectionHolder(view: View) :
        HolderImageSingleLineWithSelection(view) {

        override fun getItem(position: Int): RmImageSingleTextSelection? {
            val item = getItemFromSectionUnwrapRecyclerModel(position)
            return if (item is RmImageSingleTextSelection) item
            else null
        }

        /**
         * Unlike the other image holders, this one re-reads the item itself and silently drops the
         * click if the position no longer holds a RmImageSingleTextSelection.
         */
        override fun onItemClicked(adapterPosition: Int) {
            val item = getItem(adapterPosition) ?: return
            onImageSingleLineWithSelectionClicked(adapterPosition, item)
        }
    }

    inner class ImageSingleLineHolder(view: View) : HolderImageSingleLine(view) {

        override fun getItem(position: Int): RmImageSingleText? {
            val item = getItemFromSectionUnwrapRecyclerModel(position)
            return if (item is RmImageSingleText) item
            else null
        }

        override fun onItemClicked(adapterPosition: Int, item: RmImageSingleText) {
            onImageSingleLineClicked(adapterPosition, item)
        }
    }

    inner class Image2LinesHolder(view: View) : HolderImage2Lines(view) {
        override fun getItem(position: Int): RmImage2LineText? {
            val item = getItemFromSectionUnwrapRecyclerModel(position)
            return if (item is RmImage2LineText) item
            else null
        }

        override fun onItemClicked(adapterPosition: Int, item: RmImage2LineText) {
            onImage2LinesClicked(adapterPosition, item)
        }

    }

    open inner class TitleWithValueHolder(view: View) : HolderTitleWithValue(view) {
        override fun update(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position)
            // Any item that is not a TwoLinesInfo leaves the views as they were.
            val info = item as? TwoLinesInfo ?: return
            update(info)
        }
    }

    inner class EditTextHolder(view: View) : HolderEditText(view) {
        /**
         * Any item that is not an EditTextInfo yields null, and HolderEditText deals with that
         * null.
         */
        override fun getInfo(position: Int): EditTextInfo? {
            val item = getItemFromSectionUnwrapRecyclerModel(position)
            return if (item is EditTextInfo) item
            else null
        }

    }

    open inner class WorkInfoViewHolder(view: View) : MyIdentityWorkDetailsEdit(view) {
        override fun getInfo(): MyIdWorkInfo? {
            // getInfo takes no position, so the holder's own bindingAdapterPosition selects the
            // item, and anything but a MyIdWorkInfo yields null.
            val item = getItemFromSectionUnwrapRecyclerModel(bindingAdapterPosition)
            return if (item is MyIdWorkInfo) {
                item
            } else {
                null
            }
        }
    }

    inner class WorkDetailsHolder(view: View) : MyIdWorkDetailsViewHolder(view) {
        override fun getInfo(position: Int): MyIdWorkInfo? {
            val item = getItemFromSectionUnwrapRecyclerModel(bindingAdapterPosition)
            return if (item is MyIdWorkInfo) {
                item
            } else {
                null
            }
        }
    }

}
