/*
 * Binds an event row in the booking list: colour bar, name, start and end times, an optional
 * status comment and a Book button. Only a BookMeEvent gets the button and the comment; any other
 * BaseBookMeEvent hides both. The button shows when the user is in the age range and the event is
 * AVAILABLE and canBeBooked. Its selected state mirrors isInCart, and a click goes to
 * onBookClicked and then refreshes the button. Subclasses supply the row data, the cart check and
 * the book and select actions.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.EventStatus
import com.quatavia.models.ServiceInfoModel

abstract class BmEventInfoHolder(view: View) : BaseViewHolder(view) {
    private val txtEventName: TextView = view.findViewById(R.id.txt_event_name)
    private val txtEventComment: TextView = view.findViewById(R.id.txt_event_comment)
    private val txtStartTime: TextView = view.findViewById(R.id.txt_start_time)
    private val txtEndTime: TextView = view.findViewById(R.id.txt_end_time)
    private val viewColorIndicator: View = view.findViewById(R.id.view_color_indicator)
    private val selectableBackground: View = view.findViewById(R.id.selectable_background)
    private val btnBook: TextView = view.findViewById(R.id.btn_book)

    init {
        btnBook.setOnClickListener {
            // After onBookClicked, this path refreshes the button from status and canBeBooked
            // only. It does not recheck the age range, so it relies on the button being hidden for
            // out-of-range users.
            getInfo(bindingAdapterPosition)?.apply {
                if (this is BookMeEvent) {
                    onBookClicked(this)
                    updateBookBtn(this)
                }
            }
        }
        selectableBackground.setOnClickListener {
            getInfo(bindingAdapterPosition)?.let { onSelect(it) }
        }
    }

    fun update(info: BaseBookMeEvent, isInAgeRange: Boolean, settingsModel: BookMeSettingsModel?, service: ServiceInfoModel?) {
        viewColorIndicator.setBackgroundColor(info.color)
        txtEventName.text = info.eventName
        // Reset to GONE first so a recycled holder never keeps an earlier row's comment;
        // updateStatusComment may show it again.
        txtEventComment.visibility = View.GONE
        txtStartTime.text = info.startTime
        txtEndTime.text = info.endTime

        if (info is BookMeEvent) {
            if (isInAgeRange) {
                updateBookBtn(info)
            } else {
                hideBookBtn()
            }
            updateStatusComment(info, isInAgeRange, settingsModel, service)
        } else {
            hideStatusComment()
            hideBookBtn()
        }
    }

    private fun updateStatusComment(info: BookMeEvent, isInAgeRange: Boolean, settingsModel: BookMeSettingsModel?, service: ServiceInfoModel?) {
        hideStatusComment()
        // For AVAILABLE events the comment follows an order: not yet open comes first, then out of
        // age range (only when a settings model is given), then fully booked. An open, in-range
        // event with space left shows no comment.
        if (info.status == EventStatus.AVAILABLE) {
            if (!info.isOpen) {
                txtEventComment.setText(R.string.bm_bookings_not_available_yet)
                txtEventComment.visibility = View.VISIBLE
            } else {
                if (!isInAgeRange) {
                    settingsModel?.let {
                        val context = txtEventComment.context
                        txtEventComment.text = it.getAgeDialogMessage(service, context)
                        txtEventComment.visibility = View.VISIBLE
                    }
                } else if (info.fullyBooked()) {
                    txtEventComment.setText(R.string.bm_bookings_fully_booked)
                    txtEventComment.visibility = View.VISIBLE
                }
            }
        }
        // A CLOSED event shows its custom message when one is set and not blank; otherwise it
        // shows the default not-available text.
        if (info.status == EventStatus.CLOSED) {
            if (info.closedCustomMessage.isNullOrBlank()) {
                txtEventComment.setText(R.string.bm_bookings_not_available_anymore)
            } else {
                txtEventComment.text = info.closedCustomMessage
            }
            txtEventComment.visibility = View.VISIBLE
        }
    }

    private fun hideStatusComment() {
        txtEventComment.visibility = View.GONE
    }

    private fun updateBookBtn(info: BookMeEvent) {
        if (info.status == EventStatus.AVAILABLE && info.canBeBooked()) {
            showBookBtn(info)
        } else {
            hideBookBtn()
        }
    }

    private fun showBookBtn(info: BookMeEvent) {
        btnBook.isSelected = isInCart(info)
        btnBook.visibility = View.VISIBLE
    }

    private fun hideBookBtn() {
        btnBook.visibility = View.GONE
    }

    abstract fun getInfo(position: Int): BaseBookMeEvent?
    abstract fun isInCart(info: BookMeEvent): Boolean
    abstract fun onBookClicked(item: BookMeEvent)
    abstract fun onSelect(item: BaseBookMeEvent)
}
