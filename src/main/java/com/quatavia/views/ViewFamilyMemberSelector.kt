package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.databinding.ViewMemberSelectionBinding
import com.quatavia.models.FamilyMemberModel
import com.quatavia.utils.ViewsUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference

/**
 * A widget that displays a list of family members.
 * The view has an embedded RecyclerView with a horizontal LinearLayoutManager where every item is a CircleImage.
 * The selected member is highlighted with a marker and a top border.
 *
 */
class ViewFamilyMemberSelector : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The user should implement this callback for notification about user's selection.
     */
    interface SelectionListener {
        fun onNewSelection(member: FamilyMemberModel)
    }

    /**
     * Weakly held listener notified about new selections
     */
    private var weakListener: WeakReference<SelectionListener>? = null

    /**
     * Only a weak reference is kept, so the caller must hold its own strong reference or
     * selections stop being reported once the listener is collected.
     */
    fun setListener(listener: SelectionListener) {
        weakListener = WeakReference(listener)
    }

    private var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
    )

    private var membersList: List<FamilyMemberModel> = listOf()
    private var adapter: AdapterMemberSelection = AdapterMemberSelection()
    /**
     * NO_POSITION means no member is highlighted, which is the state until setData finds a match.
     */
    private var selectedMemberIndex = RecyclerView.NO_POSITION

    private val binding: ViewMemberSelectionBinding =
        ViewMemberSelectionBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.recyclerMembers.layoutManager = layoutManager
    }

    /**
     * Selection is matched by equality, so if several entries equal selectedItem the last one
     * wins; a null or absent selectedItem leaves no item highlighted. The whole list is rebound
     * after every call.
     */
    fun setData(newFamilyList: List<FamilyMemberModel>, selectedItem: FamilyMemberModel?) {
        selectedMemberIndex = RecyclerView.NO_POSITION
        newFamilyList.forEachIndexed { index, model ->
            if (model == selectedItem) {
                selectedMemberIndex = index
            }
        }
        membersList = newFamilyList
        attachAdapter()
        adapter.notifyDataSetChanged()
    }

    private fun attachAdapter() {
        // The adapter is attached lazily on the first setData and not reassigned afterwards, so
        // the RecyclerView keeps its existing view holders.
        if (binding.recyclerMembers.adapter != adapter) {
            binding.recyclerMembers.adapter = adapter
        }
    }

    /**
     * Check and select the corresponding item in the list of family members.
     *
     * @param newPosition the new selection index
     */
    fun updateSelection(newPosition: Int) {
        // The old index is captured before it is overwritten so that the previously highlighted
        // row can be redrawn without its marker and border.
        val currentSelectedIndex = selectedMemberIndex
        if (newPosition != currentSelectedIndex) {
            selectedMemberIndex = newPosition
            // With no earlier selection this index is NO_POSITION; the full refresh below still
            // redraws every row.
            adapter.notifyItemChanged(currentSelectedIndex)
            // An out-of-range position, such as NO_POSITION from a detached holder, still becomes
            // the stored selection but notifies no listener.
            membersList.getOrNull(newPosition)?.let { selectedMember ->
                weakListener?.get()?.onNewSelection(selectedMember)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     *  Border color of the selected avatar
     */
    var selectionColor = ContextCompat.getColor(context, R.color.colorPrimaryHH)

    /**
     *  Border color of the unselected avatars
     */
    var borderColor = 0


    /**
     * The adapter that binds the family members to the item layout.
     * Every item is a member of the family and contains
     * -a CircleImageView for the avatar
     * -the compact name
     * -hiding imageview that becomes visible when current member is selected
     * -a view on the top used as custom border when the current item is selected
     */
    inner class AdapterMemberSelection : BaseAdapterWithEmptyMessage() {

        /**
         * The viewHolder that contains the item layout.
         * The selection background is made clickable and on click, the avatar border is colored
         * with the selection color and the member becomes selected.
         *
         * @property selectionBackground the clickable area of the item
         * @property imgAvatar
         * @property txtName the compact name
         * @property imgAvatarSelector the selection marker
         * @property viewTop custom colored top border
         *
         */
        inner class MemberViewHolder(memberView: View) : BaseViewHolder(memberView) {
            private val selectionBackground: View = itemView.findViewById(R.id.selection_background)
            private val imgAvatar: CircleImageView = itemView.findViewById(R.id.img_member_avatar)
            private val txtName: TextView = itemView.findViewById(R.id.txt_member_name)
            private val imgAvatarSelector: ImageView =
                itemView.findViewById(R.id.img_member_avatar_selector)
            private val viewTop: View = itemView.findViewById(R.id.viewTop)

            init {

                /**
                 * When an item is clicked, update selection
                 */
                selectionBackground.setOnClickListener {
                    /**
                     * Clicked item becomes selected. The border of imgAvatar is set to the selection color
                     */
                    imgAvatar.setBorderColor(selectionColor)
                    // bindingAdapterPosition is read at click time rather than captured at bind
                    // time, so the index stays correct after the list changes.
                    updateSelection(bindingAdapterPosition)
                }
            }

            /**
             * Update RecyclerView ViewHolder.
             * In addition to the avatar, this will load the compact name and
             * mark the current selection
             *
             * @param [position] Adapter position of the binding
             * @see selectionColor
             * @see borderColor
             */
            override fun update(position: Int) {
                // A stale position outside the current list leaves the holder showing whatever it
                // was last bound to.
                val currentMember = membersList.getOrNull(position) ?: return
                txtName.text = currentMember.compactName

                ViewsUtils.setAvatar(
                        currentMember.age,
                        currentMember.gender,
                        currentMember.imageUrl,
                        imgAvatar
                )

                // Both branches set the border, marker and top view, because recycled holders keep
                // the state of the member they showed before.
                if (position == selectedMemberIndex) {
                    /**
                     * Selected item gets the selection border color
                     */
                    imgAvatar.setBorderColor(selectionColor)

                    /**
                     * Make the marker and top border visible.
                     */
                    imgAvatarSelector.isVisible = true
                    viewTop.isVisible = true
                } else {
                    /**
                     * Reset the border to the default color
                     */
                    imgAvatar.setBorderColor(borderColor)

                    /**
                     * Mark imgAvatarSelector and top border as invisible since they are not selected
                     */
                    imgAvatarSelector.isInvisible = true
                    // Invisible rather than gone keeps the space reserved, so rows do not shift in
                    // size when the selection moves.
                    viewTop.isInvisible = true

                }
            }
        }

        override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_profile_avatar, parent, false)
            return MemberViewHolder(layout)
        }

        override fun getDataListSize(): Int {
            return membersList.size
        }
    }

}
