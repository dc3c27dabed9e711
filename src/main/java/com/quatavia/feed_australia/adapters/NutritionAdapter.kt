package com.quatavia.feed_australia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.databinding.ListItemFaNutriItemBinding
import com.quatavia.feed_australia.pojo.recipe.MealNutrition

/**
 * The nutrients of a meal, one row each: name, amount per serving, amount per 100 g.
 */
class NutritionAdapter(val nutrition: List<MealNutrition>) :
    RecyclerView.Adapter<NutritionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemFaNutriItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemFaNutriItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = nutrition.getOrNull(position) ?: return
        holder.binding.Suplliment.text = item.name
        holder.binding.ServingsQuantity.text = item.perServing
        holder.binding.PerGrams.text = item.per100g
    }

    override fun getItemCount(): Int = nutrition.size
}
