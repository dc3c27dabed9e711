/*
 * Editable counterpart in which a spinner sets the relationship status and a date picker sets its
 * date. Both write straight into the model that the subclass exposes as info. Binding pushes the
 * model's status into the spinner and refreshes the date label and text. Choosing a status writes
 * the key back and refreshes the date label. Picking a day stores the date and redraws only the
 * date text. Tapping either the date icon or the date text opens the same picker.
 */
package com.quatavia.adapter.myidentity

import android.app.DatePickerDialog
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.DateHelper
import com.quatavia.models.MyIdRelationshipModel
import com.quatavia.singleton.maps.ParentRelationshipMap
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerRelationshipInfo
import java.util.Calendar

abstract class MyIdRelationshipEditViewHolder(view: View) : BaseViewHolder(view) {

	private val spinnerStatus = view.findViewById<SpinnerRelationshipInfo>(R.id.spinner_relationship_status)

	private val labelDate = view.findViewById<TextView>(R.id.label_date)
	private val txtDate = view.findViewById<TextView>(R.id.txt_date)

	/**
	 * Edits the info model in place, then relabels the date, because the label depends on the
	 * status key.
	 */
	private val statusTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
		override fun onSelect(key: String) {
			info.status = key
			updateDate(info)

		}
	}

	private val dobClickListener = View.OnClickListener { showDatePickerDialog() }

	/**
	 * Listeners are attached once here. info is read only when an event fires, not during
	 * construction.
	 */
	init {
		view.findViewById<ImageButton>(R.id.icon_date).setOnClickListener(dobClickListener)
		txtDate.setOnClickListener(dobClickListener)
		spinnerStatus.setListener(statusTypeListener)
	}

	abstract val info: MyIdRelationshipModel

	override fun update(position: Int) {
		update(info)
	}

	fun update(info: MyIdRelationshipModel) {

		spinnerStatus.setValue(info.status)

		updateDate(info)

	}

	/**
	 * Kept separate from update so the status listener can refresh the label without resetting the
	 * spinner.
	 */
	fun updateDate(info: MyIdRelationshipModel) {
		labelDate.text = ParentRelationshipMap.getLabelForKey(info.status)
		txtDate.text = DateHelper.profileDateStringNullable(info.date)
	}

	// =======================================================================//
	// DOB Picker
	// =======================================================================//

	private fun onDaySelected(calendar: Calendar) {
		//store first
		info.date = calendar.time

		txtDate.text = DateHelper.profileDateStringNullable(calendar.time)
	}


	private fun showDatePickerDialog() {

		// Serves as the dialog's initial date and as the latest selectable date.
		val nowCalendar = DateHelper.getStripedTimeCalendar()

		val dialog = DatePickerDialog(
				txtDate.context,
				{_, year, month, day ->
					val selected = DateHelper.getStripedTimeCalendar()

					// The picker reports a zero-based month (January = 0), which matches
					// Calendar.MONTH, so it is set unchanged.
					selected.set(Calendar.YEAR, year)
					selected.set(Calendar.MONTH, month)
					selected.set(Calendar.DAY_OF_MONTH, day)

					onDaySelected(selected)
				},
				nowCalendar[Calendar.YEAR],
				nowCalendar[Calendar.MONTH],
				nowCalendar[Calendar.DAY_OF_MONTH]
		)
		// disable future dates (birthday cannot be in future :-)
		dialog.datePicker.maxDate = nowCalendar.timeInMillis

		//just set current info
		val cal = Calendar.getInstance()
		// With a stored date the picker moves to it. Otherwise cal keeps the current moment from
		// Calendar.getInstance, so the dialog stays on today.
		val date = info.date
		if (date != null) {
			cal.time = date
		}
		dialog.datePicker.updateDate(
				cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH)
		)
		dialog.show()
	}
}
