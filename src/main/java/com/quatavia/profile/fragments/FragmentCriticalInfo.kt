/*
 * Shows a member's critical information as a read-only list. Once the bundle is parsed, the screen
 * goes back if the member or scheme is missing, and otherwise loads the data through the activity
 * view model. A result with data gets a fresh adapter and hides the error text. A failure, or a
 * result without data, shows an error message instead. The loading panel appears when a load
 * starts and is hidden on both paths.
 */
package com.quatavia.profile.fragments

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.criticalinfo.AdapterCriticalInfo
import com.quatavia.models.CriticalInfoModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceSchemeId

class FragmentCriticalInfo : BaseProfileDetailsWithEdit() {
    companion object {
        private val LOG_TAG = FragmentCriticalInfo::class.java.simpleName
    }


    private var adapterCriticalInfo: AdapterCriticalInfo? = null

    override fun afterCreateViewForeground() {
        // The edit button is hidden, so this screen only displays data.
        hideEditButton()
        super.afterCreateViewForeground()
        initRecycler()
        updateToolbarTitle(R.string.member_menu_critical)
    }

    private fun initRecycler() {
        recycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler?.setHasFixedSize(false)
    }

    override fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        getFragmentsHolder()?.showMainLoadingPanel(this)
        // The request is kept in fragmentResumePauseDisposeBag, so it is disposed with that bag
        // rather than through its own field.
        fragmentResumePauseDisposeBag.add(activityViewModel.getCriticalInfo(member, serviceScheme)
            .subscribe { response, e ->
                if (e != null) {
                    Log.w(LOG_TAG, e)
                }
                val data = response?.data
                if (data != null) {
                    onNewInfo(data)
                    return@subscribe
                }
                // The response code is checked only when a response exists, before the generic
                // error is shown.
                response?.let { checkResponseResultCode(it.code) }
                onErrorResponse()
            })
    }

    private fun onErrorResponse() {
        getFragmentsHolder()?.hideLoadingPanel(this)
        showDataErrorView(R.string.error_fail_to_load_data)
    }


    private fun onNewInfo(info: CriticalInfoModel) {
        val recycler = recycler ?: return
        val activity = activity
        if (activity != null) {
            // The previous adapter's decoration is removed from the list before a new adapter is
            // built for the same recycler.
            adapterCriticalInfo?.let {
                recycler.removeItemDecoration(it.itemDecoration)
            }
            adapterCriticalInfo = AdapterCriticalInfo(info, this, recycler, activity)
        }
        // If there is no activity, no new adapter is built, so the previous adapter, or null, is
        // set here.
        recycler.setAdapter(adapterCriticalInfo)
        hideErrorMessage()
        getFragmentsHolder()?.hideLoadingPanel(this)
    }

    private fun hideErrorMessage() {
        binding?.txtErrorMessage?.visibility = View.GONE
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val member = selectedMember ?: run {
            goBack()
            return
        }
        val serviceId = selectedServiceId ?: run {
            goBack()
            return
        }
        updateInfo(member, serviceId)
    }

    private fun showDataErrorView(messageId: Int) {
        binding?.txtErrorMessage?.visibility = View.VISIBLE
        binding?.txtErrorMessage?.setText(messageId)
    }

    override fun onEditClicked() {

    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {

    }


}
