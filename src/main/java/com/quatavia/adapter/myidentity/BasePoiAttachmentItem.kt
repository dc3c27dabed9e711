/*
 * Base list holder for a proof-of-identity row that has a file attachment and a date. Subclasses
 * supply the item for a position and the listener, and attachmentListener looks up the item at
 * bindingAdapterPosition on each tap, dropping the tap when getBaseItem returns null.
 * showDatePickerDialog opens a date picker preset to the given date, or to today, and passes the
 * picked day to onDaySelected as a calendar from DateHelper.getStripedTimeCalendar.
 */
package com.quatavia.adapter.myidentity

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.DateHelper
import com.quatavia.models.MyIdPoi
import com.quatavia.views.ViewFileAttachmentWithMenu
import java.util.Calendar
import java.util.Date

abstract class BasePoiAttachmentItem(view: View) : BaseViewHolder(view) {

    abstract fun getBaseItem(position: Int): MyIdPoi?
    abstract fun getListener(): ProfileAttachmentEditListener?
    open fun onDaySelected(calendar: Calendar) {

    }

    private var selectedDateCode: Int = 0

    val attachmentListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {

        override fun onImageClicked() {
            val item = getBaseItem(bindingAdapterPosition) ?: return
            getListener()?.showFile(item.attachment)
        }

        override fun onEditClicked() {
            val item = getBaseItem(bindingAdapterPosition) ?: return
            // Edit passes the current position too, and allows the replacement to be an image or a
            // PDF.
            getListener()?.onAttachmentClicked(
                item.attachment,
                bindingAdapterPosition,
                ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF
            )
        }
    }

    protected fun showDatePickerDialog(currentDate: Date?, context: Context, dateCode: Int = 0) {
        selectedDateCode = dateCode
        val stripedTime = DateHelper.getStripedTimeCalendar()
        // The picker is first built with today's date, then moved to the current date below before
        // it is shown.
        val dialog = DatePickerDialog(
            context,
            { _, year, month, day ->
                val calendar = DateHelper.getStripedTimeCalendar().apply {
                    set(
                        Calendar.YEAR,
                        year
                    )
                    set(Calendar.MONTH, month)
                    set(
                        Calendar.DAY_OF_MONTH,
                        day
                    )
                }
                onDaySelected(calendar)
            },
            stripedTime.get(Calendar.YEAR),
            stripedTime.get(Calendar.MONTH),
            stripedTime.get(Calendar.DAY_OF_MONTH)
        )
        // Preselect the current date, or today when none is set
        val selectedDate = currentDate ?: Date()
        val cal = Calendar.getInstance().apply { time = selectedDate }
        // The picker starts on this date and overrides the values passed to the constructor.
        dialog.datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        dialog.show()
    }
}
