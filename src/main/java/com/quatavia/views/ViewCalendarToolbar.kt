/*
 * Month toolbar that shows the current month, with previous, next and filter buttons, and reports
 * each choice to a weakly held Listener. The view keeps one Calendar as its state but never moves
 * it on its own: previous, next and the date picker only hand a Calendar to the listener, and the
 * toolbar changes only when setDate is called back. Property initializers run before any
 * constructor body, so the click listeners already exist when the constructors attach them.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.databinding.ViewCalendarToolbarBinding
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.format
import com.quatavia.utils.DateUtil
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class ViewCalendarToolbar : ConstraintLayout {

    private val binding: ViewCalendarToolbarBinding
    private val filterClickListener = View.OnClickListener {
        val listener = weakListener?.get() ?: return@OnClickListener
        listener.openFilter()
    }

    /**
     * Passes the picked date straight to the listener without storing it; nothing happens when no
     * listener is alive.
     */
    private val dateSelectionResultFunction: (Calendar) -> Unit = { calendar ->
        weakListener?.get()?.selectDate(calendar)
    }
    private val dateSelectionClickListener = View.OnClickListener {
        showDatePickerDialog(currentDateCalendar.time)
    }
    private val onPreviousClickListener = View.OnClickListener {
        val listener = weakListener?.get() ?: return@OnClickListener
        // Computed from the stored calendar, so two presses before setDate is called back both
        // yield the same previous month.
        listener.selectDate(DateHelper.getPreviousMonthDate(currentDateCalendar.time))
    }
    private val onNextClickListener = View.OnClickListener {
        val listener = weakListener?.get() ?: return@OnClickListener
        listener.selectDate(DateHelper.getNextMonthDate(currentDateCalendar.time))

    }
    private var weakListener: WeakReference<Listener?>? = null
    /**
     * Shared mutable state read by the previous, next and picker handlers; both setDate overloads
     * write into this same instance rather than replacing it.
     */
    private var currentDateCalendar: Calendar = Calendar.getInstance()

    constructor(context: Context) : super(context) {
        binding =
            ViewCalendarToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btnFilter.setOnClickListener(filterClickListener)
        binding.btnPrevious.setOnClickListener(onPreviousClickListener)
        binding.btnNext.setOnClickListener(onNextClickListener)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        binding =
            ViewCalendarToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btnFilter.setOnClickListener(filterClickListener)
        binding.btnPrevious.setOnClickListener(onPreviousClickListener)
        binding.btnNext.setOnClickListener(onNextClickListener)

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            ViewCalendarToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btnFilter.setOnClickListener(filterClickListener)
        binding.btnPrevious.setOnClickListener(onPreviousClickListener)
        binding.btnNext.setOnClickListener(onNextClickListener)

    }

    fun setDate(date: Date) {
        currentDateCalendar.time = date
        updateViews(date)
    }

    fun setDate(day: Int, month: Int, year: Int) {
        // DateHelper.selectDay writes the parts into the stored calendar, and the label is then
        // built from that calendar, not from the raw arguments.
        DateHelper.selectDay(currentDateCalendar, day, month, year)
        updateViews(currentDateCalendar.time)
    }

    private fun updateViews(date: Date) {
        binding.txtDate.text = date.format("MMM yyyy")
    }

    private fun showDatePickerDialog(date: Date) {
        DateUtil.showDefaultDatePickerDialog(
            context,
            dateSelectionResultFunction,
            date
        )
    }

    fun setListener(listener: Listener?) {
        // Cleared first, so passing null removes an earlier listener.
        weakListener = null
        if (listener != null)
            weakListener = WeakReference(listener)
    }

    interface Listener {
        fun openFilter()
        fun selectDate(calendar: Calendar)
    }
}
