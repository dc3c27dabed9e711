/*
 * Shows meal times as a single-choice list. Tapping a row passes that meal time to the listener,
 * stores the row as selected, and redraws every row. After the redraw, only the selected row shows
 * a checked radio button. Selection starts on the first row, and the separator is shown only on
 * the first row.
 */
package com.quatavia.feed_australia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.feed_australia.pojo.Meal.MealTime

import java.lang.ref.WeakReference

class FoodTimeAdapter(val dayInterval: List<MealTime>, listener: Listener) :
    RecyclerView.Adapter<FoodTimeAdapter.ViewHolder>() {

    interface Listener {
        fun daySelected(selectedDay: MealTime)
    }

    /**
     * Holds the listener weakly, so the adapter does not keep it alive. If the listener has been
     * collected, a tap still moves the selection but calls nothing.
     */
    val weakListener = WeakReference(listener)
    /**
     * Starts at 0, so the first row appears selected before any tap, without the listener being
     * called.
     */
    private var lastSelectedPosition = 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var listOption: TextView = itemView.findViewById(R.id.listOption)
        var checkbox: RadioButton = itemView.findViewById(R.id.checkbox)
        var listOne: RelativeLayout = itemView.findViewById(R.id.listOne)
        var seperator: View = itemView.findViewById(R.id.seperator)

        init {
            listOne.setOnClickListener {
                // getOrNull ignores taps on a holder whose position is no longer valid, such as
                // NO_POSITION (-1) while the row is being removed.
                val selectedDay: MealTime = dayInterval.getOrNull(bindingAdapterPosition)
                    ?: return@setOnClickListener
                weakListener.get()?.daySelected(selectedDay)
                lastSelectedPosition = bindingAdapterPosition
                // A full refresh is needed because the previously checked row must also be
                // cleared. For example, tapping row 2 while row 0 is selected redraws both rows.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodTimeAdapter.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_fa_food_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: FoodTimeAdapter.ViewHolder, position: Int) {
        holder.listOption.text = dayInterval[position].name

        if (position == 0)
            holder.seperator.visibility = View.VISIBLE
        else
            holder.seperator.visibility = View.GONE

        // Both branches set visibility and checked state, because recycled holders may carry the
        // state of another row.
        if (lastSelectedPosition == position) {
            holder.checkbox.visibility = View.VISIBLE
            holder.checkbox.isChecked = true
        } else {
            holder.checkbox.visibility = View.GONE
            holder.checkbox.isChecked = false
        }
    }

    override fun getItemCount(): Int {
        return dayInterval.size
    }
}
