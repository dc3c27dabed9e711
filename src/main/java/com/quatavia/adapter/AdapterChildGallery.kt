/*
 * Lists family members as gallery filters, with at most one entry shown as checked. update wraps
 * each member in FamilyMemberWithCheck and checks the first. Tapping a row reports that member to
 * the listener, marks only the tapped row as checked and redraws every row. The listener is held
 * through a WeakReference, so the adapter does not keep it reachable. The Context used for titles
 * is captured when a view holder is created, which always happens before that holder is bound.
 */
package com.quatavia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.FamilyMemberModel

import java.lang.ref.WeakReference

class AdapterChildGallery(listener: SelectionListener) :
        BaseAdapterWithEmptyMessage(R.string.educate_child_selection_no_data) {

    /**
     * isCheck starts as null, meaning "not set yet"; when bound, null is treated the same as false
     * and the check mark is hidden.
     */
    data class FamilyMemberWithCheck(val member: FamilyMemberModel, var isCheck: Boolean? = null)

    var dataList: List<FamilyMemberWithCheck> = emptyList()
    override fun getDataListSize() = dataList.size
    /**
     * If the listener has been collected, get() returns null, so taps still update the check marks
     * but nobody is notified.
     */
    var weakListener: WeakReference<SelectionListener> = WeakReference(listener)
    /**
     * This is assigned in createItemViewHolder and read in SingleTitleViewHolder.update, so
     * binding only works after at least one holder has been created.
     */
    lateinit var context: Context
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_child_gallery, parent, false)
        context = parent.context
        return SingleTitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleTitleViewHolder) holder.update(position)
    }

    interface SelectionListener {
        fun onSelect(item: FamilyMemberModel)
    }

    fun update(allList: List<FamilyMemberModel>) {
        dataList = allList.map { checkItem -> FamilyMemberWithCheck(checkItem) }
        // For members [A, B, C] this gives A=true, B=null, C=null; for an empty list, firstOrNull
        // is null and nothing is checked.
        dataList.firstOrNull()?.isCheck = true
        notifyDataSetChanged()
    }

    inner class SingleTitleViewHolder(titleView: View) : BaseViewHolder(titleView) {
        private val txtTitle = titleView.findViewById<TextView>(R.id.txt_title)
        private val viewBackground = titleView.findViewById<View>(R.id.view_background)
        private val imgCheck = titleView.findViewById<View>(R.id.imgCheck)

        init {
            viewBackground.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION (-1) while the data is changing;
                // getOrNull then returns null and the tap is ignored.
                val checkItem = dataList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                weakListener.get()?.onSelect(checkItem.member)
                // Tapping index 1 of three rows gives [false, true, false], which also replaces
                // any leftover nulls.
                dataList.forEachIndexed { index, childGalleryChild ->
                    childGalleryChild.isCheck = index == bindingAdapterPosition
                }
                // Every row is refreshed because the row that was checked before may be anywhere
                // in the list.
                notifyDataSetChanged()
            }
        }

        override fun update(position: Int) {
            val checkItem = dataList.getOrNull(position) ?: return
            // -777 marks the "all photos" entry
            if (checkItem.member.id != -777L) {
                txtTitle.text = "${context.getString(R.string.photos_of)} ${checkItem.member.shortName}"
            } else {
                txtTitle.setText(R.string.all_photos)
            }

            if (checkItem.isCheck != null) {
                if (checkItem.isCheck!!) {
                    imgCheck.visibility = View.VISIBLE
                } else {
                    imgCheck.visibility = View.GONE
                }
            } else {
                imgCheck.visibility = View.GONE
            }
        }
    }
}
