/*
 * Edits a member's welfare info for the selected service scheme. refreshAfterBundle loads the
 * editable model through the activity view model and wraps it in AdapterMyWelfareEdit. Save first
 * asks the adapter to validate: a non-blank message scrolls to the returned position and shows a
 * toast, and otherwise the info is sent. A successful save raises
 * FragmentMyWelfareDetails.shouldUpdateOnResume and goes back, so the details screen reloads; a
 * failed load also leaves the screen.
 */
package com.quatavia.profile.fragments

import android.util.Log
import com.quatavia.R
import com.quatavia.adapter.welfare.AdapterMyWelfareEdit
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.models.ServiceSchemeId
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.disposables.Disposable

class FragmentMyWelfareEdit : BaseProfileEditFragment() {
    var newInfoDisposable: Disposable? = null
    var adapter: AdapterMyWelfareEdit? = null

    override fun getToolbarTitle() = getString(R.string.member_menu_my_welfare)

    override fun onSaveClicked() {
        CommonHelper.hideKeyboard(activity)
        val newInfo = adapter?.info ?: return
        if (validate(newInfo)) save(newInfo)
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun getRequestFileCode() = REQUEST_FILE_MY_WELFARE

    private fun validate(info: MyWelfareInfoModel): Boolean {
        val context = context ?: return false

        // The adapter returns a message and position pair; with no context or adapter, validation
        // fails and nothing is saved.
        val (message, position) = adapter?.validate(info, context) ?: return false
        return if (message.isBlank()) {
            true
        } else {
            val recycler = recycler
            val layoutManager = recycler?.layoutManager
            // Puts the offending item at the top (offset 0), but only when the layout manager is a
            // LinearLayoutManager.
            if (layoutManager is LinearLayoutManager) layoutManager.scrollToPositionWithOffset(position, 0)
            showToast(message)
            false
        }
    }

    private fun save(info: MyWelfareInfoModel) {
        fragmentsHolder?.showMainLoadingPanel(this@FragmentMyWelfareEdit)
        savingDisposable = activityViewModel.saveMyWelfare(info)
                .subscribe { response, error ->
                    fragmentsHolder?.hideLoadingPanel(this@FragmentMyWelfareEdit)

                    if (response != null && response.isSuccessful) {
                        showToast(R.string.profile_edit_save_success)
                        // Makes the details screen reload once when it is popped back to.
                        FragmentMyWelfareDetails.shouldUpdateOnResume = true
                        goBack()
                    } else {
                        // With no response at all, 200 is passed instead of a code.
                        checkResponseResultCode(response?.code() ?: 200)
                        showToast(R.string.profile_edit_save_fail)
                    }

                    // The throwable is printed after the toast, whichever branch ran.
                    error?.printStackTrace()
                }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        // Missing member or scheme leaves the screen instead of loading.
        val member = getSelectedMember() ?: return goBack()
        val serviceScheme = getSelectedServiceId() ?: return goBack()

        updateInfo(member, serviceScheme)
    }

    private fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        fragmentsHolder?.showMainLoadingPanel(this)
        // A later call disposes the earlier request first.
        newInfoDisposable?.dispose()
        newInfoDisposable = activityViewModel.getMyWelfareInfoEdit(member, serviceScheme)
                .subscribe { model, error ->
                    if (model == null) {
                        error?.let { Log.w(LOG_TAG, it) }
                        onErrorResponse()
                        return@subscribe
                    }
                    onNewInfo(model)
                }
    }

    private fun onNewInfo(newModel: MyWelfareInfoModel) {
        val recycler = recycler ?: return
        // Without an activity the previous adapter, which may be null, is set back on the recycler
        // below.
        activity?.let {
            adapter?.removeDecorationItem(recycler)
            adapter = AdapterMyWelfareEdit(newModel, this, recycler, it)
        }

        recycler.adapter = adapter
        fragmentsHolder?.hideLoadingPanel(this)
    }

    private fun onErrorResponse() {
        adapter?.clear()
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.error_fail_to_load_data)
        // Unlike the details screen, a failed load leaves the edit screen.
        goBack()
    }

    override fun onDestroy() {
        // Stops a pending load so its callback cannot run after the fragment is destroyed.
        newInfoDisposable?.dispose()
        newInfoDisposable = null
        super.onDestroy()
    }

    companion object {
        private val LOG_TAG: String = FragmentMyWelfareEdit::class.java.simpleName
        /**
         * Returned by getRequestFileCode.
         */
        const val REQUEST_FILE_MY_WELFARE = 10002
    }
}
