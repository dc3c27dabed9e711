/*
 * Lets the user choose which event types appear in the events list and keeps that choice in the
 * activity view model. The adapter is filled from eventsFilterSet when the view is created and
 * again on returning to this screen. Every selection change writes the adapter's selected options
 * back through updateEventsFilterSet. The toolbar shows the selected child in an indicator whose
 * selection mode is turned off, and that indicator is refreshed on return too.
 */
package com.quatavia.bookme.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.bookme.AdapterFilter
import com.quatavia.databinding.FragmentBmEventsFilterBinding

/**
 * Class, responsible for displaying list of event types
 * that can be shown in events history list and populate events list
 * */
class FragmentEventsFilter : BaseBookMeListFragment<FragmentBmEventsFilterBinding>() {
    /**
     * Declared before adapter because the adapter's constructor takes it; the body reads adapter
     * only when a change fires.
     */
    private val selectionChangeListener: AdapterFilter.Listener =
        object : AdapterFilter.Listener {
            override fun onSelectionChange() {
                activityViewModel.updateEventsFilterSet(adapter.getSelectedOptions())
            }
        }

    val adapter = AdapterFilter(selectionChangeListener)

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentBmEventsFilterBinding = FragmentBmEventsFilterBinding::inflate

    override fun getRecyclerView(): RecyclerView? = binding?.listRecycler

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter.updateItem(dialogWaitingPosition)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        // Options are set before the adapter is attached, so the list first appears with the
        // stored selection.
        adapter.setOptions(activityViewModel.eventsFilterSet)
        binding?.listRecycler?.adapter = adapter
        initToolbar()
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // Re-reads the set so the checked options match the view model after coming back to this
        // screen.
        adapter.setOptions(activityViewModel.eventsFilterSet)
        updateChildIndicator()
    }

    private fun initToolbar() {
        binding?.editToolbar?.txtToolbarTitle?.setText(R.string.bm_title)
        binding?.editToolbar?.btnBack?.setOnClickListener { goBack() }
        // White styling with selection disabled, so the child is shown but cannot be switched from
        // this toolbar.
        binding?.editToolbar?.viewChildSelectionIndicator?.whiteBackgroundMode()
        binding?.editToolbar?.viewChildSelectionIndicator?.disableSelectionMode()
        updateChildIndicator()
    }

    private fun updateChildIndicator() {
        binding?.editToolbar?.viewChildSelectionIndicator?.update(activityViewModel.selectedChild)
    }
}
