package com.quatavia.feed_australia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.databinding.WeekItemBinding
import com.quatavia.feed_australia.pojo.Menu.MenuData
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.format
import java.lang.ref.WeakReference
import java.util.Date

/**
 * The menu of each day of a week or month: the day, and the meals of each meal time. A tap opens
 * that day's menu.
 */
class MenuDaysAdapter(val days: List<MenuData>, listener: Listener) :
    RecyclerView.Adapter<MenuDaysAdapter.ViewHolder>() {

    interface Listener {
        fun daySelected(date: Date)
    }

    val weakListener = WeakReference(listener)

    inner class ViewHolder(val binding: WeekItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val day = days.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                val date = DateHelper.parseServerDateShortNullable(day.date) ?: return@setOnClickListener
                weakListener.get()?.daySelected(date)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WeekItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = days.getOrNull(position) ?: return
        val date = DateHelper.parseServerDateShortNullable(day.date)
        holder.binding.DayText.text = date?.format("EEE") ?: ""
        holder.binding.DateText.text = date?.format("dd MMM") ?: day.date
        // One line per meal time: "Lunch: Pasta, Salad".
        holder.binding.FoodItemOne.text = day.mealsData.orEmpty().joinToString("\n") { mealsDatum ->
            val names = mealsDatum.meals.orEmpty().mapNotNull { it.name }.joinToString(", ")
            val time = mealsDatum.mealsTime?.name
            if (time.isNullOrBlank()) names else "$time: $names"
        }
    }

    override fun getItemCount(): Int = days.size
}
