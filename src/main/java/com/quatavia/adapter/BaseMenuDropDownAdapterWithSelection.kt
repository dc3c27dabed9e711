/*
 * Adapts an array for spinners: each entry shows its toString text, a check icon when the
 * SelectionDataProvider reports that position as selected, and a divider under every entry but the
 * last. The closed view and the dropdown entries both go through dropDownView, which reuses the
 * recycled view or inflates one of two layouts chosen by isServiceList. The provider is held
 * weakly, so once it is gone no entry shows as selected.
 */
package com.quatavia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.quatavia.R
import com.quatavia.helpers.CommonHelper
import java.lang.ref.WeakReference

class BaseMenuDropDownAdapterWithSelection<T>(ctx: Context, selectionProvider: SelectionDataProvider,private var isServiceList:Boolean=false,private var selectionTintColor : Int?=null) : ArrayAdapter<T>(ctx, 0) {

    private val weakSelectionProvider: WeakReference<SelectionDataProvider> = WeakReference(selectionProvider)

    override fun getView(position: Int, recycledView: View?, parent: ViewGroup): View {
        // The closed spinner uses the same layout as the dropdown entries
        return createView( position, recycledView, parent)
    }

    private fun getDropDownViewResId(): Int {
        return if(isServiceList) R.layout.spinner_dropdown_item_with_selection_services else  R.layout.spinner_dropdown_item_with_selection
    }

    override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup): View {
        return dropDownView( position, recycledView, parent)
    }

    private fun createView(position: Int, recycledView: View?, parent: ViewGroup): View{
        return dropDownView(position, recycledView, parent)
    }

    private fun dropDownView(position: Int, recycledView: View?, parent: ViewGroup): View {
        // A recycled view is reused without checking which layout it was inflated from.
        val view: View = recycledView ?: LayoutInflater.from(context).inflate(getDropDownViewResId(), parent, false)

        val item: T? = this.getItem(position)
        // A null item returns the view unbound, so a recycled view keeps its earlier text and
        // icon.
        item ?: return view

        val imgSelection: ImageView  = view.findViewById(R.id.iv_selected_icon)
        // The tint is applied only when a colour was given; otherwise the icon keeps the tint from
        // its layout.
        if(selectionTintColor!=null)
            imgSelection.setColorFilter(selectionTintColor!!)
        val tvDisplayValue: TextView = view.findViewById(R.id.txt_display_value)
        val bottomDivider = view.findViewById<View>(R.id.bottom_divider)

        tvDisplayValue.text = item.toString()

        val provider = weakSelectionProvider.get()
        if (provider != null && provider.isSelected(position)) {
            imgSelection.visibility = View.VISIBLE
        } else {
            imgSelection.visibility = View.GONE
        }

        // Example: with 3 entries, count - 1 is 2, so positions 0 and 1 show the divider and
        // position 2 hides it.
        CommonHelper.updateViewVisibility(bottomDivider, position < (this.count - 1))
        return view
    }

    interface SelectionDataProvider {
        fun isSelected(position: Int): Boolean
    }
}
