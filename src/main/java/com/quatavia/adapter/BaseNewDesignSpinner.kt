/*
 * Spinner adapter that always uses the services drop-down layout with selection, while the caller
 * chooses the selected-view layout, which defaults to the no-background variant.
 */
package com.quatavia.adapter

import android.content.Context
import com.quatavia.R

class BaseNewDesignSpinner<T>(
        ctx: Context,
        selectionProvider : BaseSpinnerDropDownAdapterWithSelection.SelectionDataProvider,
        selectionTintColor: Int?= null,
        val selectedViewId : Int = R.layout.spinner_selected_view_services_no_bg

) : BaseSpinnerDropDownAdapterWithSelection<T>(ctx, selectionProvider, selectionTintColor = selectionTintColor) {

    override fun getSelectedViewResId() = selectedViewId

    override fun getDropDownViewResId() = R.layout.spinner_dropdown_item_with_selection_services

}
