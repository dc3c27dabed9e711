/*
 * Pairs a from and a to date part in one vertically centred row and keeps each part's shown date
 * as the bound of the period. When the user picks a date, the part hands a Calendar to
 * fromSelected or toSelected. That method stores its time back into the same part through the
 * fromDate or toDate setter, so the getters read what is displayed.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quatavia.R
import com.quatavia.databinding.ViewDatePeriodSelectorBinding
import com.quatavia.models.LabelInfo
import java.util.Calendar
import java.util.Date

class ViewDatePeriodSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: ViewDatePeriodSelectorBinding =
        ViewDatePeriodSelectorBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.dateFrom.init(
            listener = DateSelectorListener.Select(::fromSelected),
            title = LabelInfo.Resource(R.string.accounts_date_from_label_no_column)
        )
        binding.dateTo.init(
            listener = DateSelectorListener.Select(::toSelected),
            title = LabelInfo.Resource(R.string.accounts_date_to_label_no_column)
        )

        gravity = Gravity.CENTER_VERTICAL
    }

    fun fromSelected(calendar: Calendar){
        fromDate = calendar.time
    }

    fun toSelected(calendar: Calendar){
        toDate = calendar.time
    }

    /**
     * Call this after init: with a click listener set, tapping that part runs the callback instead
     * of opening the picker, while the select listener from init stays stored.
     */
    fun initClicks(fromClick:()->Unit , toClick:()->Unit){
        binding.dateFrom.setListener(DateSelectorListener.Click(fromClick))
        binding.dateTo.setListener(DateSelectorListener.Click(toClick))
    }

    var fromDate: Date?
        get() = binding.dateFrom.date()
        set(value) {
            binding.dateFrom.update(value)
        }

    var toDate: Date?
        get() = binding.dateTo.date()
        set(value) {
            binding.dateTo.update(value)
        }

}
