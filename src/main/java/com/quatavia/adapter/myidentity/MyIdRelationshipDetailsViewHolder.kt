/*
 * Read-only holder that shows a relationship status and its date, hiding each row when the model
 * lacks a value. Subclasses supply the model through getInfo, and update(position) forwards it to
 * update(info).
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.DateHelper
import com.quatavia.models.MyIdRelationshipModel
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.ParentRelationshipMap

abstract class MyIdRelationshipDetailsViewHolder(view: View) : BaseViewHolder(view) {

	private val labelDate = view.findViewById<TextView>(R.id.label_date)
	private val txtStatus = view.findViewById<TextView>(R.id.txt_status)
	private val txtDate = view.findViewById<TextView>(R.id.txt_date)

	private val groupDate = view.findViewById<Group>(R.id.group_date)
	private val groupStatus = view.findViewById<Group>(R.id.group_status)

	/**
	 * Resolved once per holder from the view's context, then reused on every bind.
	 */
	private val relationshipMap: ConstantMap = ParentRelationshipMap.getInstance(view.context)

	abstract fun getInfo(): MyIdRelationshipModel

	override fun update(position: Int) {
		update(getInfo())
	}

	fun update(info: MyIdRelationshipModel) {

		if (info.status.isNotBlank()) {
			txtStatus.text = relationshipMap.getStringKeyParam(info.status)
			groupStatus.visibility = View.VISIBLE
		} else {
			groupStatus.visibility = View.GONE
		}

		// The label comes from the status key even when the status is blank and its group hidden.
		// A blank label falls back to the literal "Date".
		val dateLabel = ParentRelationshipMap.getLabelForKey(info.status)

		val labelText = if (dateLabel.isBlank()) "Date" else dateLabel
		labelDate.text = labelText

		// Only a null date hides the date group.
		if (info.date != null) {
			txtDate.text = DateHelper.profileDateStringNullable(info.date)
			groupDate.visibility = View.VISIBLE
		} else {
			groupDate.visibility = View.GONE
		}
	}

}
