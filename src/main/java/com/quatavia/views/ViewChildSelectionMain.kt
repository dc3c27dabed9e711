/*
 * Shows a family member picker as an overlay: a vertical RecyclerView of rows, each with an image,
 * a short name and a selected flag, over a semi-transparent background. Callers pass the list and
 * the current choice to show(), which makes the view visible and rebuilds the rows through the
 * inner adapter. selectedMemberId is read while rows are built, so it is always set before each
 * update. A tap on a row is passed to the callback registered with setListener, and a tap on the
 * background hides the view.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.DividerInfoSeparated
import com.quatavia.adapter.decorators.DividerInfoSimple
import com.quatavia.adapter.decorators.QuataViaDecoration
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.databinding.ViewChildSelectionMainBinding
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.RmImageSingleTextSelection
import com.quatavia.models.SingleLineLabel
import com.quatavia.singleton.DividerMarginValuesManager
import java.lang.ref.WeakReference

class ViewChildSelectionMain : ConstraintLayout {

    //region Data
    private val mainClickListener = OnClickListener {
        // a click on the background outside the list hides the selection view
        hideItself()
    }
    // endregion

    //region Private Fields
    private var adapter = AdapterChildSelection()
    /**
     * -1 means no selection, so a row is marked selected only when a member's id matches a chosen
     * member's id.
     */
    private var selectedMemberId: Long = -1

    private var membersList = listOf<FamilyMemberModel>()
    /**
     * Held weakly, so a listener nothing else references can be collected; after that get()
     * returns null and row clicks notify nobody.
     */
    private var weakListener: WeakReference<ChildSelectionCallback>? = null

    //region Margins Values
    private val marginValuesManager = DividerMarginValuesManager.getInstance(context)
    private val itemsPadding = PaddingInfo(marginValuesManager.defaultMargin, 0, marginValuesManager.defaultMargin, 0)
    /**
     * A single instance is shared by every row except the first.
     */
    private val dividerInfo = DividerInfoSeparated(DividerInfoSimple(marginValuesManager.defaultMargin, 0, true, true), null)
    //endregion
    //endregion

    //region Layout Members

    private var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Inflated with this view as root, during property initialization and before any constructor
     * body runs, so the bodies can already use the list.
     */
    private val binding = ViewChildSelectionMainBinding.inflate(LayoutInflater.from(context), this)

    //endregion

    //region Constructor Overrides

    constructor(context: Context) : super(context) {
        this.setOnClickListener(mainClickListener)

        // setup recycler view
        binding.listChildSelection.layoutManager = layoutManager
        // The decoration gets the adapter itself, the same instance attached below.
        binding.listChildSelection.addItemDecoration(QuataViaDecoration(context, adapter))

        attachAdapter()
        setBackgroundColor(ContextCompat.getColor(context, R.color.hh_semi_transparent_background))
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setOnClickListener(mainClickListener)

        // setup recycler view
        binding.listChildSelection.layoutManager = layoutManager
        binding.listChildSelection.addItemDecoration(QuataViaDecoration(context, adapter))

        attachAdapter()
        setBackgroundColor(ContextCompat.getColor(context, R.color.hh_semi_transparent_background))
    }

    /**
     * Same setup as the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setOnClickListener(mainClickListener)

        // setup recycler view
        binding.listChildSelection.layoutManager = layoutManager
        binding.listChildSelection.addItemDecoration(QuataViaDecoration(context, adapter))

        attachAdapter()
        setBackgroundColor(ContextCompat.getColor(context, R.color.hh_semi_transparent_background))
    }
    //endregion

    //region Public Methods
    fun setListener(listener: ChildSelectionCallback) {
        weakListener = WeakReference(listener)
    }

    fun hideItself() {
        this.visibility = View.GONE
    }

    private fun showItself() {
        this.visibility = View.VISIBLE
    }

    fun show(newFamilyList: List<FamilyMemberModel>, selectedItem: FamilyMemberModel?) {
        showItself()

        // List equality compares elements with their equals, so a new list with equal members
        // takes this branch and membersList keeps the earlier instance, which click lookups then
        // use.
        if (newFamilyList == membersList) {
            // same list, only refresh the selection
            selectedMemberId = selectedItem?.id ?: -1
            adapter.updateData(newFamilyList)
        } else {
            setData(newFamilyList, selectedItem)
        }

    }
    //endregion

    //region Private Methods
    private fun setData(
        newFamilyList: List<FamilyMemberModel>,
        selectedItem: FamilyMemberModel?
    ) {
        // Example: a null selectedItem gives -1, so no row is drawn selected unless a member's id
        // is -1.
        selectedMemberId = selectedItem?.id ?: -1
        membersList = newFamilyList
        adapter.updateData(membersList)
    }

    private fun attachAdapter() {
        // Setting the same adapter again would make the RecyclerView drop and rebind its rows.
        if (binding.listChildSelection.adapter != adapter) {
            binding.listChildSelection.adapter = adapter
        }
    }

    private fun getDividerBasedOnIndex(index: Int): DividerInfoSeparated? {
        // Index 0 gets no divider; index 1 and later get dividerInfo.
        if (index > 0) return dividerInfo
        return null
    }

    //region Adapter
    inner class AdapterChildSelection : BaseMultiSectionAdapterWithoutParams() {

        private val membersIndex = SectionIndex()

        override fun onImageSingleLineWithSelectionClicked(position: Int, item: RmImageSingleTextSelection) {
            super.onImageSingleLineWithSelectionClicked(position, item)

            // Positions line up with membersList because updateData maps rows in list order;
            // getOrNull returns null for an out-of-range position instead of throwing.
            val member = membersList.getOrNull(position)
            if (member != null) {
                // A row whose label differs from the member now at that position is ignored.
                if (member.shortName == item.title.title) {
                    // this is the model expected - it was clicked.
                    weakListener?.get()?.memberSelected(member)
                }
            }
        }

        fun updateData(newData: List<FamilyMemberModel>) {
            var sectionsCount = SectionIndex(0)

            membersIndex.run {
                // One row per member, in list order; the selected flag comes from comparing each
                // id with selectedMemberId at this moment.
                items = newData.mapIndexed { index, member ->
                    BaseRecyclerModel(
                        RmImageSingleTextSelection(
                            SingleLineLabel(null, member.shortName),
                            member.imageUrl,
                            member.getAvatarPlaceholder(),
                            member.id == selectedMemberId
                        ),
                        2001, null, null, getDividerBasedOnIndex(index)
                    )
                }
                // sectionsCount starts at zero and is filled in here; itemsSize below reads its
                // value, so this call has to run first.
                setWithUpdateFull(sectionsCount, sectionMap)
            }

            itemsSize = sectionsCount.value()
            // Rebinds every row, so changes in both the list and the selection show at once.
            notifyDataSetChanged()
        }

    }
    //endregion

    //region Listener
    interface ChildSelectionCallback {
        /**
         * Called only for a row click that passes the name check, with the member from the stored
         * list.
         */
        fun memberSelected(member: FamilyMemberModel)
    }
    //endregion
    //endregion

}
