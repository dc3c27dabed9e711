/*
 * Shows child account snapshots as detail rows in a RecyclerView, or a single message row when
 * there are none. update replaces the whole backing list and asks for a full rebind. getItemCount
 * and getItemViewType both test the same emptiness. An empty list therefore gives one TYPE_EMPTY
 * row, and a non-empty list gives only TYPE_DETAILS rows. onCreateViewHolder throws for any other
 * view type.
 */
package com.quatavia.adapter.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.ChildAccountSnapshotModel
import com.quatavia.utils.ViewsUtils

class AccountsChildDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<ChildAccountSnapshotModel>()

    companion object {
        const val TYPE_EMPTY = 10
        const val TYPE_DETAILS = 11
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder =
                when(viewType) {
                    TYPE_EMPTY -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_message, parent, false)
                        NoDataViewHolder(view)
                    }
                    TYPE_DETAILS -> {
                        val view = LayoutInflater.from(parent.context)
                                .inflate(R.layout.list_item_acc_child_details, parent, false)
                        ChildDetailsViewHolder(view)
                    }
                    else -> throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
                }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BaseViewHolder rows are bound by position. NoDataViewHolder is a plain ViewHolder,
        // so its text is set once, when it is created.
        if ( holder is BaseViewHolder ) {
            holder.update(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if ( dataList.size == 0 ) {
            TYPE_EMPTY
        } else {
            TYPE_DETAILS
        }
    }

    inner class ChildDetailsViewHolder(view: View) : BaseViewHolder(view) {
        private val avaImgView: ImageView = view.findViewById(R.id.img_ava)
        private val childName: TextView = view.findViewById(R.id.child_name)
        private val ccs: TextView = view.findViewById(R.id.ccs_value)
        private val hrsPerFortnite: TextView = view.findViewById(R.id.hrs_fortnite_value)
        private val absences: TextView = view.findViewById(R.id.absence_value)

        override fun update(position: Int) {
            // A position with no matching entry leaves the row's views as they were.
            val data = dataList.getOrNull(position) ?: return
            childName.text = data.name
            ccs.text = data.ccs
            hrsPerFortnite.text = data.hrsPerFortnite
            absences.text = data.absences
            ViewsUtils.setAvatar(null, data.gender, data.avatar, avaImgView)
        }
    }

    inner class NoDataViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val txtMessage: TextView = view.findViewById(R.id.txt_message)

        init {
            val message = view.context.getString(R.string.default_no_data_message)
            txtMessage.text= message
        }
    }

    /**
     * Reports one row when the list is empty so that the message can be shown.
     */
    override fun getItemCount() = (if ( dataList.size == 0 ) 1 else dataList.size)

    /**
     * Copies the given list into dataList, so later changes to the caller's list do not change
     * what is shown. notifyDataSetChanged rebinds every row, including the switch between the
     * empty row and detail rows.
     */
    fun update(allList: List<ChildAccountSnapshotModel>) {
        dataList.clear()
        dataList.addAll(allList)
        notifyDataSetChanged()
    }
}
