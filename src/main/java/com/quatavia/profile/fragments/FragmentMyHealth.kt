/*
 * Loads a family member's health details and shows them in a list or an empty placeholder.
 * updateInfo shows the loading panel and subscribes to the activity view model's health request.
 * On success, onNewInfo rebuilds the list adapter and checkResponse chooses between the list and
 * the placeholder. On failure, onErrorResponse hides the edit button, clears the adapter and shows
 * a toast. A shared companion flag makes the screen reload once after the back stack is popped.
 */
package com.quatavia.profile.fragments

import android.util.Log
import android.view.View

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.my_health.AdapterMyHealthDetails
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyHealthModel
import com.quatavia.models.ServiceSchemeId

class FragmentMyHealth : BaseProfileDetailsWithEdit(), ProfileAttachmentEditListener {
    /**
     * Replaced on each successful load and null until the first one, so every use goes through a
     * safe call.
     */
    var adapter: AdapterMyHealthDetails? = null

    companion object {
        private val LOG_TAG = FragmentMyHealth::class.java.simpleName
        /**
         * Lives in the companion object, so it is shared by all instances; it is read and reset
         * only in onPopBackStack.
         */
        var shouldUpdateOnResume = false
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        updateToolbarTitle(R.string.member_menu_my_health)
    }

    override fun onEditClicked() {
        // Both a selected member and a service id are needed, and the click does nothing if either
        // is missing.
        val member = selectedMember ?: return
        val serviceId = selectedServiceId ?: return
        fragmentsRouter?.openMyHealthEdit(member, serviceId)
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        if (shouldUpdateOnResume) {
            // The flag is cleared before reloading so later pops do not reload again; if the
            // member or service id is missing, the screen goes back instead.
            shouldUpdateOnResume = false
            val member = selectedMember ?: return goBack()
            val serviceScheme = selectedServiceId ?: return goBack()
            updateInfo(member, serviceScheme)
        }
    }

    override fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        // The panel is hidden again in onNewInfo or in onErrorResponse, whichever runs.
        fragmentsHolder?.showMainLoadingPanel(this)
        // Adding the subscription to fragmentResumePauseDisposeBag ties its lifetime to that bag.
        fragmentResumePauseDisposeBag.add(
            activityViewModel.getNewHealthInfo(member, serviceScheme)
                .subscribe { response, error ->
                    response?.data?.let {
                        // Only a response with non-null data counts as success, and the labelled
                        // return skips the error path below.
                        onNewInfo(it, member)
                        return@subscribe
                    }
                    // A response without data has its result code checked, and any error is
                    // logged; onErrorResponse runs in both cases, even when both values are null.
                    response?.let { checkResponseResultCode(it.code) }
                    error?.let { Log.w(LOG_TAG, it) }
                    onErrorResponse()
                }
        )
    }

    private fun onNewInfo(newHealthModel: MyHealthModel, member: FamilyMemberModel) {
        showEditButton()
        val activity = activity
        // Local copies let the null check smart-cast them; if any is null, the old adapter stays,
        // but checkResponse still runs.
        val recyclerProfileDetails = binding?.recyclerProfileDetails
        val fragmentsHolder = fragmentsHolder
        if (activity != null && recyclerProfileDetails != null && fragmentsHolder != null) {
            // The previous adapter's decoration is removed from the list before that adapter is
            // replaced.
            adapter?.removeDecorationItem(recyclerProfileDetails)
            adapter = AdapterMyHealthDetails(
                newHealthModel,
                activity,
                selectedMember?.shortName ?: "",
                this,
                fragmentsHolder,
                recyclerProfileDetails
            )
            recyclerProfileDetails.adapter = adapter
        }
        checkResponse(newHealthModel, member)
        fragmentsHolder?.hideLoadingPanel(this)
    }

    // Shows the empty placeholder when the member has no health details filled in
    private fun checkResponse(
        newHealthModel: MyHealthModel,
        member: FamilyMemberModel
    ) {
        // Missing boolean flags count as false, so an absent status reads as "not set".
        val healthSharing = newHealthModel.generalInfo.privateHealthSyncToAllProfilesStatus
            ?: false
        val allergies = newHealthModel.medicalCondition?.allergies?.value?.food
        val medication = newHealthModel.medicalCondition?.allergies?.value?.medication
        val insect = newHealthModel.medicalCondition?.allergies?.value?.insect
        val other = newHealthModel.medicalCondition?.allergies?.value?.other
        val eyesIssue = newHealthModel.medicalCondition?.eyesIssues
        val intolerance = newHealthModel.medicalCondition?.intoleranceList
        val otherIssues = newHealthModel.medicalCondition?.otherIssues
        val emergencyAction = newHealthModel.anaphylaxisInfo.status
        val ambulanceSubscription = newHealthModel.authorisationInfo.ambulanceSubscriptionStatus
            ?: false
        val selfAdministration = newHealthModel.authorisationInfo.selfAdminStatus
            ?: false
        val medicalTreatment = newHealthModel.authorisationInfo.medicalTreatmentStatus
            ?: false
        val transportation = newHealthModel.authorisationInfo.transportationStatus
            ?: false
        val immunisation = newHealthModel.immunisationInfo.status
            ?: false
        val dietPlan = newHealthModel.dietInfo.status
            ?: false
        val allMedications = newHealthModel.medicationsInfo.status
            ?: false
        val behaviourPlan = newHealthModel.behaviourInfo.behaviourStatus
            ?: false
        // The card id is read only when comments is non-empty; a null id then becomes the string
        // "null", which is not "" and counts as filled.
        val medicareNumber =
            if (newHealthModel.medicareInfo.comments.isNotEmpty()) newHealthModel.medicareInfo.getMedicareCard()?.id.toString() else ""
        // Child profiles also check authorisation, immunisation, diet, medication and behaviour
        // data; adult profiles check only the general, medicare, service and fund fields.
        if (newHealthModel.isChild()) {
            if (newHealthModel.healthServices.isEmpty() &&
                medicareNumber == "" && newHealthModel.medicareInfo.number == "" && newHealthModel.generalInfo.bloodType == "" &&
                newHealthModel.generalInfo.weight == "" && newHealthModel.generalInfo.height == "" &&
                newHealthModel.generalInfo.privateHealthFundNumber == "" && !healthSharing && !ambulanceSubscription &&
                !selfAdministration && !medicalTreatment && !transportation && !immunisation &&
                newHealthModel.immunisationInfo.comments.isEmpty() && newHealthModel.dietInfo.comments.isEmpty() &&
                !dietPlan && !newHealthModel.medicationsInfo.hasAnyData() && !allMedications && !behaviourPlan &&
                newHealthModel.generalInfo.privateHealthFund.value == ""
            ) {
                // The placeholder shows when all seven lists are present and empty, or when all
                // seven are null; a mix such as empty food with null insect, or any non-empty
                // list, shows the list.
                if (allergies?.isEmpty() == true && medication?.isEmpty() == true && insect?.isEmpty() == true && other?.isEmpty() == true &&
                    eyesIssue?.isEmpty() == true && intolerance?.isEmpty() == true && otherIssues?.isEmpty() == true
                ) {
                    setPlaceholder(member.shortName)
                } else if (allergies == null && medication == null && insect == null && other == null &&
                    eyesIssue == null && intolerance == null && otherIssues == null
                ) {
                    setPlaceholder(member.shortName)
                } else {
                    setAdapter()
                }
            } else {
                setAdapter()
            }
        } else {
            if (newHealthModel.healthServices.isEmpty() &&
                medicareNumber == "" && newHealthModel.medicareInfo.number == "" && newHealthModel.generalInfo.bloodType == "" &&
                newHealthModel.generalInfo.weight == "" && newHealthModel.generalInfo.height == "" &&
                newHealthModel.generalInfo.privateHealthFundNumber == "" && !healthSharing && newHealthModel.generalInfo.privateHealthFund.value == ""
            ) {
                setPlaceholder(member.shortName)
            } else {
                setAdapter()
            }
        }
    }

    private fun setAdapter() {
        // Only visibility changes here; the adapter's content is set in onNewInfo.
        binding?.recyclerProfileDetails?.visibility = View.VISIBLE
        binding?.emptyPlaceholder?.root?.visibility = View.GONE
    }

    private fun setPlaceholder(name: String?) {
        binding?.recyclerProfileDetails?.visibility = View.GONE
        binding?.emptyPlaceholder?.root?.visibility = View.VISIBLE
        val detailsText = binding?.emptyPlaceholder?.tvDetailsText
        // The member's short name is put into the template text.
        detailsText?.text =
            getString(R.string.profile_mh_no_data_add_details_template, name)
    }

    private fun onErrorResponse() {
        hideEditButton()
        fragmentsHolder?.hideLoadingPanel(this)
        // The stale adapter is cleared, but the list's visibility is left as it was.
        adapter?.clear()
        showToast(R.string.error_fail_to_load_data)
    }
}
