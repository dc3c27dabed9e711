/*
 * Shows generic items in a spinner through a BaseNewDesignSpinner adapter, which is created once
 * and reused. With hideIfSoleItem set, the spinner hides itself when there is at most one item.
 * User selections reach CustomSpinnerListener only after setListener installs the internal
 * listener. The same listener answers whether a drop-down position is selected.
 * updateSelectedItemWithoutCallback changes the selection without notifying it.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import com.quatavia.R
import com.quatavia.adapter.BaseNewDesignSpinner
import com.quatavia.adapter.BaseSpinnerDropDownAdapterWithSelection

class CustomSpinner : AppCompatSpinner {
    private var listener: CustomSpinnerListener? = null
    /**
     * Inside this class, `adapter` means this field, not the Spinner property, which is why
     * fillItems passes it to setAdapter explicitly.
     */
    private var adapter: BaseNewDesignSpinner<*>? = null
    var hideIfSoleItem = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun setListener(listener: CustomSpinnerListener) {
        this.listener = listener
        onItemSelectedListener = itemSelectedListener
    }

    private var itemSelectedListener = object : OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            listener?.onItemSelected(position)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    /**
     * Detaching the listener keeps this programmatic selection from reaching onItemSelected; false
     * turns off the animation.
     */
    fun updateSelectedItemWithoutCallback(position: Int) {
        onItemSelectedListener = null
        setSelection(position, false)
        onItemSelectedListener = itemSelectedListener
    }

    fun <T> fillItems(items: List<T>, selected: T? = null) {
        // Example: with one item the spinner is set to GONE and the adapter is left untouched.
        if (hideIfSoleItem && items.size <= 1) {
            visibility = GONE
            return
        }

        initAdapterIfNeeded<T>()
        setAdapter(adapter)
        @Suppress("UNCHECKED_CAST")
        (adapter as? BaseNewDesignSpinner<T>)?.apply {
            clear()
            addAll(items)

            // A selected item that is missing or null gives -1, which falls back to the first
            // position.
            var selectedPosition = selected?.let { items.indexOf(it) } ?: -1
            if (selectedPosition < 0) {
                selectedPosition = 0
            }
            setSelection(selectedPosition)
            visibility = VISIBLE
        }
    }

    private fun <T> initAdapterIfNeeded() {
        if (adapter != null) return
        adapter = BaseNewDesignSpinner<T>(
            context,
            selectionProvider,
            selectedViewId = R.layout.spinner_selected_view_services_dark
        )
    }

    /**
     * Reports nothing as selected until a listener is set.
     */
    private var selectionProvider: BaseSpinnerDropDownAdapterWithSelection.SelectionDataProvider =
        object : BaseSpinnerDropDownAdapterWithSelection.SelectionDataProvider {
            override fun isSelected(position: Int): Boolean =
                if (listener == null) false else listener!!.isSelected(position)
        }


    interface CustomSpinnerListener {
        fun isSelected(position: Int): Boolean
        fun onItemSelected(position: Int)
    }
}
