/*
 * Fills a no-data row with a title and an optional description taken from string resources.
 * Subclasses map a position to NoDataHolderValues, and a null result leaves the row as it was.
 */
package com.quatavia.adapter.home

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder

abstract class HomeNoDataHolder(view: View) : BaseViewHolder(view) {
	private val txtTitle: TextView = view.findViewById(R.id.txtTitle)
	private val txtDescription: TextView = view.findViewById(R.id.txtDescription)

	override fun update(position: Int) {
		getInfo(position)?.let {
			update(it)
		}
	}

	fun update(info: NoDataHolderValues) {
		txtTitle.setText(info.title)
		if (info.description == null) {
			txtDescription.setText("")
		} else {
			txtDescription.setText(info.description)
		}
	}

	abstract fun getInfo(position: Int): NoDataHolderValues?
}
