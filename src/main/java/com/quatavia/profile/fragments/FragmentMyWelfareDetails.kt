/*
 * Shows a family member's welfare info for the selected service scheme as a read-only list, with
 * an edit button that opens the edit screen for the same member and scheme. updateInfo loads the
 * data through the activity view model and adds the subscription to the resume/pause dispose bag.
 * On data, onNewInfo rebuilds the adapter and then picks between the list and an empty
 * placeholder; on failure, the edit button is hidden, the adapter is cleared and a toast appears.
 * The companion flag, set by the edit screen after a successful save, makes the next return from
 * the back stack reload the data once.
 */
package com.quatavia.profile.fragments

import android.util.Log
import android.view.View
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.welfare.AdapterMyWelfareDetails
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.models.ServiceSchemeId

class FragmentMyWelfareDetails : BaseProfileDetailsWithEdit(), ProfileAttachmentEditListener {
    override var dialogWaitingDoc: AttachmentCommentModel? = null
    var adapter: AdapterMyWelfareDetails? = null

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        updateToolbarTitle(R.string.member_menu_my_welfare)
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        if (shouldUpdateOnResume) {
            // The flag lives in the companion object and is shared by every instance, so it is
            // cleared before reloading to stop later pops from reloading again.
            shouldUpdateOnResume = false
            val member = getSelectedMember() ?: return goBack()
            val serviceScheme = getSelectedServiceId() ?: return goBack()
            updateInfo(member, serviceScheme)
        }
    }

    override fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        fragmentsHolder?.showMainLoadingPanel(this)
        fragmentResumePauseDisposeBag.add(activityViewModel.getMyWelfireInfo(member, serviceScheme)
                .subscribe { response, error ->
                    response?.data?.let { data ->
                        onNewInfo(data, member)
                        // Leaves early so the error path below runs only when there is no data,
                        // including a response whose data is null with no throwable.
                        return@subscribe
                    }

                    response?.let { checkResponseResultCode(it.code) }
                    error?.let { Log.w(LOG_TAG, it) }
                    onErrorResponse()
                })
    }

    private fun onNewInfo(newInfo: MyWelfareInfoModel, member: FamilyMemberModel) {
        showEditButton()
        val recycler = recycler ?: return
        activity?.let {
            // The old adapter's removeDecorationItem runs on the recycler before a new adapter is
            // built around that same recycler.
            adapter?.removeDecorationItem(recycler)
            adapter = AdapterMyWelfareDetails(newInfo, this, recycler, it)
            recycler.adapter = adapter
        }

        checkResponse(newInfo, member)
        fragmentsHolder?.hideLoadingPanel(this)
    }

    private fun checkResponse(newInfo: MyWelfareInfoModel, member: FamilyMemberModel) {
        val binding = binding ?: return
        // Counts as empty when both status and comment equal the null_check string, or both are
        // empty strings; one filled field is enough to show the list.
        if ((newInfo.familyStatus.value == getString(R.string.null_check) && newInfo.familyStatusComment == getString(R.string.null_check))
                || (newInfo.familyStatus.value == "" && newInfo.familyStatusComment == "")) {
            // Any set court order status, true or false, still shows the list; e.g. status "",
            // comment "" and court status null shows the placeholder with the member's shortName.
            if (newInfo.courtOrderInfo.status.value == true || newInfo.courtOrderInfo.status.value == false) {
                setAdapter()
            } else {
                binding.recyclerProfileDetails.visibility = View.GONE
                binding.emptyPlaceholder.root.visibility = View.VISIBLE
                binding.emptyPlaceholder.tvDetailsText.text = getString(R.string.profile_welfare_no_data_add_details_template, member.shortName)
            }
        } else {
            setAdapter()
        }
    }

    /**
     * Only toggles visibility: the list is shown and the placeholder hidden, and no adapter is
     * assigned.
     */
    private fun setAdapter() {
        val binding = binding ?: return
        binding.recyclerProfileDetails.visibility = View.VISIBLE
        binding.emptyPlaceholder.root.visibility = View.GONE
    }

    override fun onEditClicked() {
        val member = getSelectedMember() ?: return
        val serviceScheme = getSelectedServiceId() ?: return
        fragmentsRouter?.openMyWelfareEdit(member = member, serviceScheme = serviceScheme)
    }

    private fun onErrorResponse() {
        hideEditButton()
        fragmentsHolder?.hideLoadingPanel(this)
        adapter?.clear()
        showToast(R.string.error_fail_to_load_data)
    }

    companion object {
        private val LOG_TAG: String = FragmentMyWelfareDetails::class.java.simpleName
        /**
         * Set to true by FragmentMyWelfareEdit after a successful save and read in onPopBackStack.
         */
        var shouldUpdateOnResume = false
    }
}
