/*
 * Shared screen for support lists loaded from one request. After the base list setup it hides the
 * service selector and starts loading through the subclass's getItemsObservable. The loader is
 * shown first, the subscription is held in the resume/pause dispose bag, and both success and
 * failure end in onNewData, which hides the loading panel. The adapter is attached only when items
 * arrive, so an empty or failed load never hides the error message view.
 */
package com.quatavia.support.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterSupportMain
import com.quatavia.databinding.FragmentListWithServiceSelectionNoDataViewBinding
import com.quatavia.models.SupportItemModel
import com.quatavia.support.ViewModelSupportmpl
import io.reactivex.rxjava3.core.Single

abstract class BaseSupportSelectionFragment :
    BaseSupportListFragment<FragmentListWithServiceSelectionNoDataViewBinding>(),
    AdapterSupportMain.SelectionListener {


    /**
     * Created with the fragment and reused across loads; it is refreshed through update before
     * each attach.
     */
    private val adapterDataList = AdapterSupportMain(this)

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentListWithServiceSelectionNoDataViewBinding =
        FragmentListWithServiceSelectionNoDataViewBinding::inflate


    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterDataList.updateItem(dialogWaitingPosition)
    }

    abstract fun getItemsObservable(): Single<ViewModelSupportmpl.BaseSupportResult>


    override fun getRecyclerView(): RecyclerView? =
        binding?.recyclerFragmentWithServiceSelection


    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()

        hideServiceSelector()

        showData()
    }

    private fun hideServiceSelector() {
        // Hops to the UI thread because afterCreateViewBackground may not run on the main thread.
        activity?.runOnUiThread {
            binding?.spinnerServiceSelection?.visibility = View.GONE
        }
    }

    private fun showData() {
        showLoader()
        fragmentResumePauseDisposeBag.add(
            getItemsObservable().onTerminateDetach()
                .subscribe({ result ->
                    checkResponseResultCode(result.code)
                    // A null data list is treated like an empty one after the status code has been
                    // checked.
                    onNewData(result.data ?: listOf())
                }, { e ->
                    showToast(R.string.load_fail_hh)
                    e.printStackTrace()
                    onNewData(listOf())
                })
        )

    }

    private fun onNewData(items: List<SupportItemModel>) {
        fragmentsHolder?.hideLoadingPanel(this)
        showDataAdapter(items)
    }

    private fun showLoader() {
        activity?.runOnUiThread {
            fragmentsHolder?.showMainLoadingPanel(this)

        }

    }

    private fun showDataAdapter(items: List<SupportItemModel>) {
        if (items.isNotEmpty()) {
            adapterDataList.update(items)
            attachDataAdapter()
        }
    }


    private fun attachDataAdapter() {
        binding?.txtErrorMessage?.visibility = View.GONE
        getRecyclerView()?.adapter = adapterDataList
    }


    override fun buildRecreateBundle(): Bundle? = null


}
