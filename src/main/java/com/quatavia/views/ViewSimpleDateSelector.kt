/*
 * Shows a chosen date as text and opens a date picker dialog when the view or its icon is tapped.
 * The picked Calendar goes only to a weakly held listener. The shown date and the picker's
 * starting value change only when the caller passes a date back through update.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quatavia.databinding.ViewSimpleDateSelectorBinding
import com.quatavia.helpers.DateHelper
import com.quatavia.utils.DateUtil
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class ViewSimpleDateSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onSelect(calendar: Calendar)
    }

    /**
     * A single instance is set on both the root and the icon, so either tap opens the picker;
     * resetClickListener replaces both at once.
     */
    private val dateClickListener = OnClickListener {
        onDateSelect()
    }

    private val binding = ViewSimpleDateSelectorBinding.inflate(LayoutInflater.from(context), this)
    private var selectedDate: Date? = null
    private var minDate: Date? = null
    private var maxDate: Date? = null
    /**
     * Held weakly so this view does not keep the listener alive; once it is collected, picks are
     * dropped without notice.
     */
    private var weakSelectorListener: WeakReference<Listener>? = null


    init {
        setOnClickListener(dateClickListener)
        binding.iconDate.setOnClickListener(dateClickListener)
    }

    fun init(listener: Listener, minDate: Date? = null, maxDate: Date? = null) {
        this.setListener(listener)
        this.minDate = minDate
        this.maxDate = maxDate
    }

    fun resetClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
        binding.iconDate.setOnClickListener(listener)
    }

    fun onDateSelect() {
        showDefaultSelector()
    }

    fun setListener(listener: Listener) {
        this.weakSelectorListener = WeakReference(listener)
    }

    /**
     * Opens on the last date given to update, or on the current date when none has been set.
     */
    fun showDefaultSelector() {
        DateUtil.showDefaultDatePickerDialog(context, { weakSelectorListener?.get()?.onSelect(it) }, selectedDate
                ?: Date())
    }

    fun update(date: Date?) {
        selectedDate = date
        // A null date clears the text.
        binding.txtDate.text = if (date == null) null else DateHelper.profileDateString(date)
    }

    fun date(): Date? = selectedDate
}
