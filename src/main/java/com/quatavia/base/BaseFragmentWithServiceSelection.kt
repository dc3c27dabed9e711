/*
 * Lets a fragment choose one service of a selected family member from a spinner, while all the
 * selection state lives in the implementing fragment behind get/set pairs. onShowData restores the
 * child and service from the child selection model and passes them to selectChildAndService. That
 * method either hides the spinner when the child has a single service, or fills the spinner and
 * wires it. selectService stores the choice, hands it back to the selection model and calls
 * showData.
 */
package com.quatavia.base

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.core.content.ContextCompat

import com.quatavia.R
import com.quatavia.adapter.BaseSpinnerDropDownAdapterWithSelection
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.utils.ListUtil

interface BaseFragmentWithServiceSelection : BaseFragmentInterface, BaseSpinnerDropDownAdapterWithSelection.SelectionDataProvider {
    fun getChildSelectionModel(): ChildServiceSelectionInterface?
    fun spinnerServiceSelector(): Spinner?

    fun getAdapterSpinner(): BaseSpinnerDropDownAdapterWithSelection<ServiceInfoModel>?
    fun setAdapterSpinner(adapterSpinner: BaseSpinnerDropDownAdapterWithSelection<ServiceInfoModel>?)
    fun getChildServicesInSelector(): List<ServiceInfoModel>
    fun setChildServicesInSelector(childServicesInSelector: List<ServiceInfoModel>)
    fun getSelectedChild(): FamilyMemberModel?
    fun setSelectedChild(selectedChild: FamilyMemberModel?)
    fun getSelectedService(): ServiceInfoModel?
    fun setSelectedService(selectedService: ServiceInfoModel?)

    /**
     * Override to change the highlight colour passed to the spinner adapter.
     */
    fun getSelectionColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorPrimaryHH)

    private fun showServiceSelector(services: List<ServiceInfoModel>, selectedItem: ServiceInfoModel) {
        setChildServicesInSelector(services)
        spinnerServiceSelector()?.setVisibility(View.VISIBLE)

        // The adapter and listener are created only on the first call, and later calls just refill
        // the adapter; with no context, no adapter is set.
        if (getAdapterSpinner() == null) {
            setAdapterSpinner(context?.let {
                BaseSpinnerDropDownAdapterWithSelection(it, this, true, getSelectionColor(it))
            })

            spinnerServiceSelector()?.setAdapter(getAdapterSpinner())

            spinnerServiceSelector()
                ?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A position outside the current service list is ignored.
                        getChildServicesInSelector().getOrNull(position)?.let {
                            selectService(it)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })
        }

        getAdapterSpinner()?.let { adapter ->
            adapter.clear()
            adapter.addAll(services)
        }

        // A selected item missing from the list gives -1, which is raised to 0; with services [X,
        // Y] and selected Z, X is selected.
        val position = services.indexOf(selectedItem).coerceAtLeast(0)
        if (services.isNotEmpty()) {
            // selectService runs here directly, and setSelection may also trigger onItemSelected,
            // so the same service can be selected twice.
            services.getOrNull(position)?.let { selectService(it) }
            spinnerServiceSelector()?.setSelection(position)
        }
    }

    fun hideServiceSelector() {
        spinnerServiceSelector()?.setVisibility(View.GONE)
    }

    /**
     * Tells the adapter which row to highlight; positions out of range are never highlighted.
     */
    override fun isSelected(position: Int): Boolean =
        getChildServicesInSelector().getOrNull(position)?.let { it == getSelectedService() } ?: false

    private fun selectService(service: ServiceInfoModel) {

        setSelectedService(service)
        // Without a selected child, the service is still stored, but only a toast is shown and
        // showData is skipped.
        getSelectedChild()?.let {
            this.getChildSelectionModel()?.selectChildAndService(it, service)
            showData(it, service)
        } ?: run {
            showToast("No child id data")
        }
    }

    fun onShowData() {
        //restore service data
        val child = this.getChildSelectionModel()?.selectedChild ?: run {
            goBack()
            return
        }
        // When the model has no stored service, the child's first service is used; goBack is
        // called if the model has no child or the child has no services.
        val service = this.getChildSelectionModel()?.selectedService ?: child.servicesList.firstOrNull() ?: run {
            goBack()
            return
        }
        selectChildAndService(child, service)
    }

    fun selectChildAndService(child: FamilyMemberModel, service: ServiceInfoModel) {
        setSelectedChild(child)
        setSelectedService(service)
        setChildServicesInSelector(child.servicesList)
        // A single service needs no choice, so the spinner is hidden and that service is applied
        // directly.
        if (ListUtil.isJustOneItemInList(getChildServicesInSelector())) {
            hideServiceSelector()
            selectService(service)
        } else {
            showServiceSelector(getChildServicesInSelector(), service)
        }
    }

    fun showData(child: FamilyMemberModel, service: ServiceInfoModel)
}
