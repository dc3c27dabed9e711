/*
 * Lists children offered for merging, one row each with an avatar, a name, a service and a
 * formatted status. The base adapter uses getDataListSize to decide when to show its empty
 * message. update replaces the list and redraws every row.
 */
package com.quatavia.adapter.link_and_merge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MergeChildInfo
import com.quatavia.utils.ViewsUtils
import de.hdodenhof.circleimageview.CircleImageView

class AdapterMergeChildren(
	private var dataList: List<MergeChildInfo>
) : BaseAdapterWithEmptyMessage() {

	fun update(newData: List<MergeChildInfo>) {
		dataList = newData
		notifyDataSetChanged()
	}

	override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		return ChildInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_merge_child, parent, false))
	}

	override fun getDataListSize() = dataList.size

	inner class ChildInfoViewHolder(view: View) :
		BaseViewHolder(view) {
		private val imgAvatar: CircleImageView = view.findViewById(R.id.img_icon)
		private val txtChildName: TextView = view.findViewById(R.id.txt_title)
		private val txtService: TextView = view.findViewById(R.id.txt_service_info)
		private val txtStatus: TextView = view.findViewById(R.id.txt_status)

		override fun update(position: Int) {
			// A position outside the list leaves the row as it was.
			val info = dataList.getOrNull(position) ?: return

			// When generalData is missing, setAvatar receives null age, gender and image URL.
			ViewsUtils.setAvatar(
				info.generalData?.age, info.generalData?.gender,
				info.generalData?.imageUrl, imgAvatar
			)

			txtChildName.text = info.name
			txtService.text = info.service
			// The status is inserted into a string resource template rather than shown raw.
			txtStatus.text = txtStatus.context.getString(R.string.merge_dialog_status_data, info.status)
		}
	}
}
