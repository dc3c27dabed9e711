/*
 * Lists one row per FilterEatingHabit in days. Each row's date is parsed with DateHelper and split
 * into day number, weekday and month, and its meals go into a nested list. The nested list's
 * layout manager is set once when a row is created, while each bind replaces its adapter with a
 * new MealsAdapter over that day's meals. MealsAdapter shows each meal's name and a tick only when
 * isEaten is true.
 */
package com.quatavia.feed_australia.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.databinding.EatingSubItemBinding
import com.quatavia.databinding.ListItemFaEatingItemBinding
import com.quatavia.feed_australia.pojo.habit.EatingHabit
import com.quatavia.feed_australia.pojo.habit.FilterEatingHabit
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.format

/**
 * One row per day of the week: the day's date on the left and, beside it, each meal with a tick
 * when the child ate it.
 */
class EatingAdapter(val activity: Activity?, val days: List<FilterEatingHabit>) :
    RecyclerView.Adapter<EatingAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemFaEatingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the row itself.
         */
        val binding = ListItemFaEatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Set once per row; recycled rows keep this manager and only their adapter is swapped on
         * bind.
         */
        binding.recyclerviewEating.layoutManager = LinearLayoutManager(parent.context)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = days.getOrNull(position) ?: return
        // A date that does not parse leaves the date column empty, the meals are still listed.
        val date = DateHelper.parseServerDateShortNullable(day.eatingDate)
        holder.binding.textDate.text = date?.format("dd") ?: ""
        holder.binding.textDay.text = date?.format("EEE") ?: ""
        holder.binding.texMonth.text = date?.format("MMM") ?: ""
        // A null list gives no meals and null entries are dropped, so [a, null, b] shows two
        // meals.
        holder.binding.recyclerviewEating.adapter = MealsAdapter(day.eatingHabits?.filterNotNull() ?: emptyList())
    }

    /**
     * The row count is days.size.
     */
    override fun getItemCount(): Int = days.size

    private class MealsAdapter(val meals: List<EatingHabit>) : RecyclerView.Adapter<MealsAdapter.ViewHolder>() {

        class ViewHolder(val binding: EatingSubItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = EatingSubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            /**
             * The tick image is the same for every meal, so it is set once here and bind only
             * toggles its visibility.
             */
            binding.imageActive.setImageResource(R.drawable.ic_check_15dp)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val meal = meals.getOrNull(position) ?: return
            holder.binding.textfooditem.text = meal.mealName
            // INVISIBLE keeps the tick's space, so meal names stay aligned whether eaten or not.
            holder.binding.imageActive.visibility = if (meal.isEaten) View.VISIBLE else View.INVISIBLE
        }

        override fun getItemCount(): Int = meals.size
    }
}
