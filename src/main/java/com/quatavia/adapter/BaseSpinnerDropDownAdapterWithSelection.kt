/*
 * Backs a spinner whose collapsed view shows the item's text and whose drop-down rows also show a
 * selection icon and a bottom divider. Both views come from layouts chosen by isServiceList, and a
 * recycled view is reused instead of inflating a new one. For each drop-down row, the weakly held
 * SelectionDataProvider is asked whether that position is selected.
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

open class BaseSpinnerDropDownAdapterWithSelection<T>(
    ctx: Context,
    selectionProvider: SelectionDataProvider,
    private var isServiceList: Boolean = false,
    private var selectionTintColor: Int? = null
) : ArrayAdapter<T>(ctx, 0) {

    /**
     * Held weakly so the adapter does not keep the provider alive; once it is collected, get()
     * returns null and no row shows the selection icon.
     */
    private val weakSelectionProvider = WeakReference(selectionProvider)

    override fun getView(position: Int, recycledView: View?, parent: ViewGroup): View = createView(position, recycledView, parent)

    override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup): View = dropDownView(position, recycledView, parent)

    // **********************************************************************************************************************

    open fun getSelectedViewResId() = if (isServiceList) R.layout.spinner_selected_view_services else R.layout.spinner_selected_view

    /**
     * The drop-down layout must contain iv_selected_icon, txt_display_value and bottom_divider,
     * since dropDownView looks them up by id.
     */
    open fun getDropDownViewResId() = if (isServiceList) R.layout.spinner_dropdown_item_with_selection_services else R.layout.spinner_dropdown_item_with_selection

    private fun createView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view = recycledView ?: LayoutInflater.from(context).inflate(getSelectedViewResId(), parent, false)
        view.findViewById<TextView>(android.R.id.text1)?.text = item?.toString()
        return view
    }

    private fun dropDownView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val view = recycledView ?: LayoutInflater.from(context).inflate(getDropDownViewResId(), parent, false)
        // A null item returns the view unbound, so a recycled view keeps whatever it showed
        // before.
        val item = getItem(position) ?: return view

        view.findViewById<ImageView>(R.id.iv_selected_icon).apply {
            // Apply the tint only when a tint color was given
            if (selectionTintColor != null) {
                selectionTintColor?.let { setColorFilter(it) }
            }
        }.let {
            val textView = view.findViewById<TextView>(R.id.txt_display_value)
            val divider = view.findViewById<View>(R.id.bottom_divider)
            textView.text = item.toString()
            val selectionProvider = weakSelectionProvider.get()
            // Setting GONE in the other branch also clears the icon on a recycled row that was
            // selected before.
            if (selectionProvider?.isSelected(position) == true) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }

            // Hides the divider on the last row: with count 3, positions 0 and 1 show it and
            // position 2 does not.
            CommonHelper.updateViewVisibility(divider, position < count - 1)
        }


        return view
    }

    // **********************************************************************************************************************
    // Interfaces

    interface SelectionDataProvider {
        fun isSelected(position: Int): Boolean
    }

}
