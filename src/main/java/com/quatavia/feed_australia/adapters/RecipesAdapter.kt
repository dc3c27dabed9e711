/*
 * Shows meals in a RecyclerView, each row with a Glide-loaded image (placeholder until loaded) and
 * the meal's name, and passes a tapped row's meal to a listener. The listener is held weakly, so
 * the adapter never keeps it alive.
 */
package com.quatavia.feed_australia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quatavia.R
import com.quatavia.feed_australia.pojo.recipe.Meal

import java.lang.ref.WeakReference

 class RecipesAdapter(val recipeData: List<Meal>, listener: Listener): RecyclerView.Adapter<RecipesAdapter.ViewHolder>() {

    /**
     * The caller must keep its own strong reference to the listener, or taps are silently dropped.
     */
    val weakListener: WeakReference<Listener> = WeakReference(listener)

    interface Listener {
        fun mealSelected(selectedMeal: Meal)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var itemlayout: RelativeLayout = itemView.findViewById(R.id.itemlayout)
        var imageItem: ImageView = itemView.findViewById(R.id.imageItem)
        var name: TextView = itemView.findViewById(R.id.name)

        init {
            // The position is read at tap time, not at bind, so it follows moves; getOrNull
            // returns null for NO_POSITION (-1), and the tap is then ignored.
            itemlayout.setOnClickListener { (bindingAdapter as RecipesAdapter?)?.recipeData?.getOrNull(bindingAdapterPosition)?.let { data -> weakListener.get()?.mealSelected(data) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val vitem = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.recipes_item, parent, false)

        return ViewHolder(vitem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // An out-of-range position leaves the row's previous image and name showing.
        val item: Meal = recipeData.getOrNull(position) ?:return

        Glide.with(holder.imageItem.context)
            .load(item.imageUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.mealplaceholder))
            .into(holder.imageItem)
        holder.name.text = item.name
    }

    override fun getItemCount(): Int {
        return recipeData.size
    }


}
