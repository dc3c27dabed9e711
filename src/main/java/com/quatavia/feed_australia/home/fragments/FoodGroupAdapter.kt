/*
 * Shows MealGroup names as a single-choice RecyclerView list. Each row has the group name, and
 * only the first row has a separator. A radio button is visible and checked on the selected row
 * only. Tapping a row records its position and passes that group to the listener. The listener is
 * held through a WeakReference, so the adapter does not keep it from being collected.
 */
package com.quatavia.feed_australia.home.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup

import java.lang.ref.WeakReference

class FoodGroupAdapter(
    var allfood: List<MealGroup>,
    listener: Listener
    ) :
    RecyclerView.Adapter<FoodGroupAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private var lastSelectedPosition = 0
    val weakListener = WeakReference(listener)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var listOption: TextView = itemView.findViewById(R.id.listOption)
        var checkbox: RadioButton = itemView.findViewById(R.id.checkbox)
        var listOne: RelativeLayout = itemView.findViewById(R.id.listOne)
        var seperator: View = itemView.findViewById(R.id.seperator)
        init {
            listOne.setOnClickListener {
                lastSelectedPosition = bindingAdapterPosition
                // getOrNull drops the tap when the position is NO_POSITION (-1) or beyond the
                // list.
                val selectedFood = allfood.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                // If the listener has already been collected, the tap has no further effect.
                weakListener.get()?.apply {
                    this.onFoodSelected(selectedFood)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_fa_food_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.listOption.text = allfood[position].name
        if (position == 0) holder.seperator.visibility = View.VISIBLE else holder.seperator.visibility = View.GONE
        // Both branches set visibility and the checked state, because a recycled holder still
        // carries the state of the row it showed before.
        if (lastSelectedPosition == position) {
            holder.checkbox.visibility = View.VISIBLE
            holder.checkbox.isChecked = true
        } else {
            holder.checkbox.visibility = View.GONE
            holder.checkbox.isChecked = false
        }
    }

    override fun getItemCount(): Int {
        return allfood.size
    }
    interface Listener {
        fun onFoodSelected(selectedFood: MealGroup)
    }
}
