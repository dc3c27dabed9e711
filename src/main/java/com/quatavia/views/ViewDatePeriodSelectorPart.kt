package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quatavia.databinding.ViewDatePeriodSelectorPartBinding
import com.quatavia.helpers.DateHelper
import com.quatavia.models.LabelInfo
import com.quatavia.utils.DateUtil
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.selectableItemBackground
import java.util.Calendar
import java.util.Date

class ViewDatePeriodSelectorPart  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: ViewDatePeriodSelectorPartBinding =
        ViewDatePeriodSelectorPartBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept as long as the view lives: callers hand in lambdas and method references that nothing
     * else holds.
     */
    private var clickListener: (() -> Unit)? = null
    private var selectorListener: ((Calendar) -> Unit)? = null
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var selectedDate: Date? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(context.selectableItemBackground())

        setOnClickListener{
            onDateSelect()
        }

        binding.iconDate.setOnClickListener{
            onDateSelect()
        }
    }

    // Falls back to the built-in date picker when no click listener is set.
    fun onDateSelect(){
        // The fallback runs when no listener was set; invoke returns Unit, so a set listener never
        // also opens the picker.
        clickListener?.invoke() ?: showDefaultSelector()
    }

    fun init(
        listener: DateSelectorListener,
        title: LabelInfo,
        minDate: Date? = null,
        maxDate: Date? = null
    ) {
        ViewsUtils.setLabelInfo(binding.label, title)
        setListener(listener)
        // These bounds are stored but never passed to the picker shown here.
        this.minDate = minDate
        this.maxDate = maxDate
    }

    fun setListener(listener: DateSelectorListener) {
        // Click and Select are stored separately, so one part can hold both and setting one never
        // clears the other.
        when(listener){
            is DateSelectorListener.Click -> {
                clickListener = listener.listener
            }
            is DateSelectorListener.Select -> {
                selectorListener = listener.listener
            }
        }
    }

    fun showDefaultSelector() {
        // The picker opens on the last date passed to update, or today when none; a chosen date is
        // passed to the select listener only.
        DateUtil.showDefaultDatePickerDialog(context, { selectorListener?.invoke(it) }, selectedDate ?: Date())
    }

    fun update(date: Date?) {
        // A null date clears the label text and makes the picker open on today.
        selectedDate = date
        binding.txtDate.text = date?.let {  DateHelper.profileDateString(it)  }
    }

    fun date() = selectedDate
}
