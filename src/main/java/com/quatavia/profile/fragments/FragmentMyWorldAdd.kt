/*
 * Reuses the edit screen to create a new emergency contact. It hides the edit panel, relabels the
 * save button, loads relationship data through getFamilyRelationshipForAdd and saves through
 * addMyWorld. After a successful save it sets FragmentMyWorld.shouldUpdateOnResume before going
 * back, so the list screen reloads its contacts when it is shown again.
 */
package com.quatavia.profile.fragments

import android.util.Log
import android.view.View
import com.quatavia.R
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyWorldEditModel
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.ServiceSchemeId

/*

My World component
*/
class FragmentMyWorldAdd : FragmentMyWorldEdit() {

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    /**
     *
     * Initialization
     */
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        binding?.editPanelGroup?.visibility = View.GONE

        binding?.editToolbar?.btnSave?.setText(R.string.default_btn_title_save)
    }

    override fun save(info: MyWorldEditModel) {
        fragmentsHolder?.showMainLoadingPanel(this)
        CommonHelper.hideKeyboard(activity)
        // Any earlier save subscription is cleared before the new one is stored in
        // savingDisposable.
        clearSavingDisposable()
        savingDisposable = activityViewModel.addMyWorld(info)
            .subscribe { response, e ->
                fragmentsHolder?.hideLoadingPanel(this)
                // The loading panel is hidden before the result is checked, so it closes on both
                // success and failure.
                if (response?.isSuccessful == true) {
                    // reload the contacts list when returning to My World
                    FragmentMyWorld.shouldUpdateOnResume = true

                    goBack()
                }
                else {
                    // When there is no response, 200 is passed to the code check. The failure
                    // toast and the log still happen.
                    checkResponseResultCode(response?.code() ?: 200)
                    showToast(R.string.profile_edit_save_fail)
                    Log.w(LOG_TAG, e)
                }
            }
    }

    override fun updateInfo(
        member: FamilyMemberModel,
        serviceId: ServiceSchemeId,
        contact: MyWorldEmergencyContact
    ) {
        fragmentsHolder?.showMainLoadingPanel(this)
        newInfoDisposable = activityViewModel.getFamilyRelationshipForAdd(member, serviceId, contact)
            .subscribe { response, e ->
                if (response?.data != null) {
                    val fullContact = response.data
                    // The loaded contact is marked as an emergency contact before onNewInfo shows
                    // it.
                    fullContact.details.emergencyContact = true
                    onNewInfo(response.data, true)
                }
                else {
                    e?.let { Log.w(LOG_TAG, it) }
                    onErrorResponse()
                }
            }
    }

    companion object {
        private val LOG_TAG: String = FragmentMyWorldAdd::class.java.simpleName
    }

    override fun getToolbarTitle() : String {
        // When the fragment has no context, the title is an empty string.
        return context?.getString(R.string.profile_my_world_new_contact) ?: ""
    }
}
