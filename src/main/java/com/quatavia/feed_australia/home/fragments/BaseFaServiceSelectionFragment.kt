/*
 * Keeps the per-fragment state that BaseFragmentWithServiceSelection works on: the selected child
 * and service, the services listed in the spinner, and the spinner adapter. It hands that
 * interface the shared activity view model as its selection model. A request for the pair that is
 * already selected is ignored. Any other request first calls the subclass's showLoading and then
 * runs the interface's own selection logic.
 */
package com.quatavia.feed_australia.home.fragments

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.quatavia.R
import com.quatavia.adapter.BaseSpinnerDropDownAdapterWithSelection
import com.quatavia.base.BaseFragmentWithServiceSelection
import com.quatavia.base.ChildServiceSelectionInterface
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

abstract class BaseFaServiceSelectionFragment<VB : ViewBinding> : BaseFaHolderFragment<VB>(), BaseFragmentWithServiceSelection {
    private var selectedChild: FamilyMemberModel? = null
    private var selectedService: ServiceInfoModel? = null
    private var childServicesInSelector = listOf<ServiceInfoModel>()
    private var adapterSpinner: BaseSpinnerDropDownAdapterWithSelection<ServiceInfoModel>? = null

    override fun getSelectedChild(): FamilyMemberModel? {
        return selectedChild
    }

    override fun setSelectedChild(selectedChild: FamilyMemberModel?) {
        this.selectedChild = selectedChild
    }

    override fun getSelectedService(): ServiceInfoModel? {
        return selectedService
    }

    override fun setSelectedService(selectedService: ServiceInfoModel?) {
        this.selectedService = selectedService
    }

    override fun getChildServicesInSelector(): List<ServiceInfoModel> {
        return childServicesInSelector
    }

    override fun setChildServicesInSelector(childServicesInSelector: List<ServiceInfoModel>) {
        this.childServicesInSelector = childServicesInSelector
    }

    override fun getAdapterSpinner(): BaseSpinnerDropDownAdapterWithSelection<ServiceInfoModel>? {
        return adapterSpinner
    }

    override fun setAdapterSpinner(adapterSpinner: BaseSpinnerDropDownAdapterWithSelection<ServiceInfoModel>?) {
        this.adapterSpinner = adapterSpinner
    }
    override fun getChildSelectionModel(): ChildServiceSelectionInterface {
        // The cast needs the activity view model to implement ChildServiceSelectionInterface and
        // needs onAttach to have run; otherwise it throws.
        return activityViewModel as ChildServiceSelectionInterface
    }

    override fun getSelectionColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.fa_selected_color)
    }

    override fun selectChildAndService(child: FamilyMemberModel, service: ServiceInfoModel) {
        // Both parts must match to skip. For example, the same child with a different service
        // still goes on to reload.
        if (getSelectedChild() == child && service == getSelectedService()) {
            return
        }
        // Loading is shown before the inherited logic starts, so it is already visible while the
        // new selection is processed.
        showLoading()
        // The qualified super call picks the interface's default body explicitly and avoids
        // recursing into this override.
        super<BaseFragmentWithServiceSelection>.selectChildAndService(child, service)
    }

    /**
     * Called only when the requested child or service differs from the current selection.
     */
    abstract fun showLoading()
}
