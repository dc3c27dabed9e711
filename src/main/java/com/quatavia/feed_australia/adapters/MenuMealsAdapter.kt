package com.quatavia.feed_australia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quatavia.R
import com.quatavia.databinding.MenuItemBinding
import com.quatavia.feed_australia.pojo.Menu.Meal
import com.quatavia.feed_australia.utils.FaUtils
import java.lang.ref.WeakReference

/**
 * The meals of a menu day, each under its meal time, with picture, name and the serves of each
 * food group.
 */
class MenuMealsAdapter(val meals: List<Meal>, listener: Listener) :
    RecyclerView.Adapter<MenuMealsAdapter.ViewHolder>() {

    interface Listener {
        fun mealSelected(selectedMeal: Meal)
    }

    /**
     * Held weakly so the adapter does not keep the listener alive.
     */
    val weakListener = WeakReference(listener)

    inner class ViewHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                meals.getOrNull(bindingAdapterPosition)?.let { weakListener.get()?.mealSelected(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val meal = meals.getOrNull(position) ?: return
        val binding = holder.binding
        binding.MenuName.text = meal.mealTime
        binding.menuItemName.text = meal.name
        Glide.with(binding.roundedImageView.context)
            .load(meal.imageUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.mealplaceholder))
            .into(binding.roundedImageView)
        FaUtils.showServings(meal.groups, binding.BreadValue, binding.DairyValue,
            binding.FruitValue, binding.MeatValue, binding.VegetablesValue)
    }

    override fun getItemCount(): Int = meals.size
}
