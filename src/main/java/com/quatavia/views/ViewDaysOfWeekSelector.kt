/*
 * Shows seven day-of-week toggle buttons and mirrors each toggle into a work-days object supplied
 * by a holder. update sets the buttons from a DtoMyIdWorkDays and reads a null day as off. A click
 * flips that button's selected state and then writes the new value into the holder's current
 * object. The holder is held weakly, so before setHolder is called, or once the holder is
 * collected, clicks only change the buttons.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.databinding.ViewWeekDaysSelectorBinding
import com.quatavia.network.dto.DtoMyIdWorkDays
import java.lang.ref.WeakReference

class ViewDaysOfWeekSelector : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    interface DaysOfWeekHolder{
        fun getInfo(): DtoMyIdWorkDays?
    }

    /**
     * Weak so this view does not keep the holder alive; getInfo is asked again on every click, so
     * the holder may change the object it returns.
     */
    private var weakHolder:WeakReference<DaysOfWeekHolder>? = null

    private val binding: ViewWeekDaysSelectorBinding =
        ViewWeekDaysSelectorBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.btnMonday.setOnClickListener{
            // The flip comes first so the value written below is the new state; if getInfo returns
            // null the write is skipped, and button and data can then differ.
            binding.btnMonday.isSelected = !binding.btnMonday.isSelected
            weakHolder?.get()?.getInfo()?.monday = binding.btnMonday.isSelected
        }
        binding.btnTuesday.setOnClickListener{
            binding.btnTuesday.isSelected = !binding.btnTuesday.isSelected
            weakHolder?.get()?.getInfo()?.tuesday = binding.btnTuesday.isSelected
        }
        binding.btnWednesday.setOnClickListener{
            binding.btnWednesday.isSelected = !binding.btnWednesday.isSelected
            weakHolder?.get()?.getInfo()?.wednesday = binding.btnWednesday.isSelected
        }
        binding.btnThursday.setOnClickListener{
            binding.btnThursday.isSelected = !binding.btnThursday.isSelected
            weakHolder?.get()?.getInfo()?.thursday = binding.btnThursday.isSelected
        }
        binding.btnFriday.setOnClickListener{
            binding.btnFriday.isSelected = !binding.btnFriday.isSelected
            weakHolder?.get()?.getInfo()?.friday = binding.btnFriday.isSelected
        }
        binding.btnSaturday.setOnClickListener{
            binding.btnSaturday.isSelected = !binding.btnSaturday.isSelected
            weakHolder?.get()?.getInfo()?.saturday= binding.btnSaturday.isSelected
        }
        binding.btnSunday.setOnClickListener{
            binding.btnSunday.isSelected = !binding.btnSunday.isSelected
            weakHolder?.get()?.getInfo()?.sunday = binding.btnSunday.isSelected
        }
    }

    fun setHolder(holder: DaysOfWeekHolder){
        weakHolder = WeakReference(holder)
    }

    /**
     * Writes nothing to the holder, so a day that is null in info stays null there until its
     * button is clicked.
     */
    fun update(info : DtoMyIdWorkDays){
        binding.btnMonday.isSelected = info.monday ?: false
        binding.btnTuesday.isSelected = info.tuesday ?: false
        binding.btnWednesday.isSelected = info.wednesday ?: false
        binding.btnThursday.isSelected = info.thursday ?: false
        binding.btnFriday.isSelected = info.friday ?: false
        binding.btnSaturday.isSelected = info.saturday ?: false
        binding.btnSunday.isSelected = info.sunday ?: false
    }
}
