package com.quatavia.adapter.bookme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.base.BaseViewHolder
import com.quatavia.databinding.ListItemBmFilterBinding
import com.quatavia.models.EventFilter

/**
 * Lists every event type as a filter option. An empty selection means no filtering, so ALL is
 * shown as selected then; picking ALL clears the selection, and any other option is toggled.
 */
class AdapterFilter(private val listener: Listener) : RecyclerView.Adapter<BaseViewHolder>() {

    interface Listener {
        fun onSelectionChange()
    }

    private val options = EventFilter.values().toList()
    private val selectedOptions = mutableSetOf<EventFilter>()

    /**
     * The set is copied, so later changes to the caller's set don't reach the adapter.
     */
    fun setOptions(selected: Set<EventFilter>) {
        selectedOptions.clear()
        selectedOptions.addAll(selected.filter { !it.isAll() })
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so the caller may keep or clear it freely.
     */
    fun getSelectedOptions(): Set<EventFilter> = selectedOptions.toSet()

    fun updateItem(position: Int) {
        if (position in options.indices) notifyItemChanged(position)
    }

    private fun isSelected(option: EventFilter) =
        if (option.isAll()) selectedOptions.isEmpty() else option in selectedOptions

    private fun onOptionClicked(position: Int) {
        val option = options.getOrNull(position) ?: return
        when {
            option.isAll() -> selectedOptions.clear()
            option in selectedOptions -> selectedOptions.remove(option)
            else -> selectedOptions.add(option)
        }
        notifyDataSetChanged()
        listener.onSelectionChange()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FilterHolder(ListItemBmFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.update(position)
    }

    override fun getItemCount(): Int = options.size

    inner class FilterHolder(private val binding: ListItemBmFilterBinding) : BaseViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { onOptionClicked(adapterPosition) }
        }

        override fun update(position: Int) {
            val option = options.getOrNull(position) ?: return
            binding.txtOptionLabel.setText(option.titleId)
            binding.imgColorIndicator.setColorFilter(option.color)
            binding.imgSelectionIndicator.visibility = if (isSelected(option)) View.VISIBLE else View.INVISIBLE
        }
    }
}
