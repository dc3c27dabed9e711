/*
 * Shows a list of MyWorldEmergencyContact items as preview rows in a RecyclerView and passes a
 * tapped row's contact to a listener that is held only weakly. updateData replaces the list,
 * member type and name together, then redraws every row, while clear empties the list. Each row
 * holder reads the adapter's current dataList, type and name when it binds and when it is clicked,
 * so these fields are shared state. A ParticipantRelationshipMap is built on first request and
 * reused for every row after that.
 */
package com.quatavia.adapter.myworld

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.network.MemberType
import com.quatavia.singleton.maps.ParticipantRelationshipMap

import java.lang.ref.WeakReference

class AdapterMyWorldPreview(listener: ContactSelectListener) : BaseAdapterWithEmptyMessage() {

    /**
     * Held weakly so the adapter does not keep the listener alive; once the listener has been
     * collected, taps do nothing.
     */
    val weakListener = WeakReference(listener)

    interface ContactSelectListener {
        fun onSelect(info: MyWorldEmergencyContact)
    }

    var dataList: List<MyWorldEmergencyContact> = listOf()
    var type: MemberType = MemberType.PARENT
    var name: String = ""

    fun updateData(
        newData: List<MyWorldEmergencyContact>,
        type: MemberType,
        shortName: String
    ) {
        this.dataList = newData
        this.type = type
        this.name = shortName
        notifyDataSetChanged()
    }


    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_my_world_contact_preview, parent, false)
        return EmergencyContactViewHolder(view)
    }

    inner class EmergencyContactViewHolder(
        view: View,
    ) : EmergencyContactPreviewViewHolder(view) {

        init {
            background.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION (-1) or out of range after a data
                // change, so getOrNull turns a bad index into no callback instead of a crash.
                val info = dataList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                weakListener.get()?.onSelect(info)
            }
        }

        override fun getRelationshipMap(context: Context): ParticipantRelationshipMap =
            this@AdapterMyWorldPreview.getRelationshipMap(context)

        override fun update(position: Int) {
            val item = dataList.getOrNull(position) ?: return
            super.update(item)
            // Runs after the base update and uses the name from the most recent updateData call.
            updateAuthorizationLabels(name)
        }

        /**
         * When the member type is PARENT, the authorisation group is always hidden.
         */
        override fun shouldHideAuthorisations(): Boolean = type == MemberType.PARENT

    }

    override fun getDataListSize(): Int {
        return dataList.size
    }

    fun clear() {
        this.dataList = listOf()
        notifyDataSetChanged()
    }

    private var relationshipMap: ParticipantRelationshipMap? = null
    /**
     * Built with the first context passed in and cached, so the contexts of later calls are not
     * used.
     */
    fun getRelationshipMap(context: Context): ParticipantRelationshipMap =
        relationshipMap ?: ParticipantRelationshipMap(context).also {
            relationshipMap = it
        }
}
