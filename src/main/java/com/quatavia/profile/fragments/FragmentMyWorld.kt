/*
 * Shows a selected family member's emergency contacts and participants for one service scheme in a
 * vertical list, and sends taps to the add, details or critical-info screens. Both
 * refreshAfterBundle and onPopBackStack need a selected member and service id; without either the
 * screen goes back, otherwise they call updateInfo. updateInfo loads the family list and then the
 * My World info, and the result goes to onNewInfo or onErrorResponse. The loaded family list and
 * info are kept in fields that the add button and the tap handlers read. The companion flag
 * shouldUpdateOnResume, set by the add screen, makes the next back-stack pop reload with a forced
 * member refresh.
 */
package com.quatavia.profile.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.myworld.AdapterMyWorldPreview
import com.quatavia.databinding.FragmentMyWorldMainBinding
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.MyWorldInfoModel
import com.quatavia.models.MyWorldParticipantChild
import com.quatavia.models.MyWorldParticipantEC
import com.quatavia.models.MyWorldParticipantParent
import com.quatavia.models.ServiceSchemeId
import com.quatavia.utils.ViewsUtils
import io.reactivex.rxjava3.schedulers.Schedulers

/*

My World component
*/
class FragmentMyWorld :
    BaseProfileDetailsWithServiceFragment<FragmentMyWorldMainBinding>(),
    AdapterMyWorldPreview.ContactSelectListener {

    /**
     * Holds the last loaded info and stays null until a load succeeds. Its required
     * emergency-contact fields are used to set up the empty contact that the add button creates.
     */
    private var currentInfo: MyWorldInfoModel? = null

    var adapter = AdapterMyWorldPreview(this)

    /**
     * Holds the last fetched family list. The critical-info lookups search this list, so before
     * any load they find nothing and do not navigate.
     */
    private var familyMembersList = listOf<FamilyMemberModel>()

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter.updateItem(dialogWaitingPosition)
    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentMyWorldMainBinding = FragmentMyWorldMainBinding::inflate

    /**
     *
     * Initialization
     */
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initViews()
    }

    private fun initViews() {
        binding?.detailsToolbar?.txtProfileToolbarTitle?.setText(R.string.member_menu_my_world)
        initBackButton()

        binding?.btnAddPerson?.setOnClickListener { onAddPersonClicked() }

        binding?.recyclerMyWorld?.setHasFixedSize(false)
        binding?.recyclerMyWorld?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Parents never get the edit panel. showEditButton applies the same rule after every load.
        selectedMember?.let {
            if (it.isParent) {
                hideEditButton()
            }
        }
    }

    private fun initBackButton() {
        binding?.detailsToolbar?.let {
            it.btnBack.setOnClickListener { goBack() }
            it.btnBackText.setOnClickListener { goBack() }
        }
    }

    private fun onAddPersonClicked() {
        val member = selectedMember ?: return
        val service = selectedServiceId ?: return
        // When the member is at the contact limit, a message naming them is shown and the add
        // screen is not opened.
        if (member.canAddMoreEmergencyContacts()) {
            val emptyContact = MyWorldParticipantEC()
            // If the required-field list is missing, an empty set is used, so the new contact has
            // no fields marked as required.
            emptyContact.fillRequiredFields(currentInfo?.requiredFields?.emergencyContact?.toSet() ?: emptySet())
            // The empty contact is handed to the add screen through the shared view model.
            activityViewModel.selectedContactInfo = emptyContact

            fragmentsRouter?.openMyWorldAdd(member, service)
        }
        else {
            fragmentsHolder?.showMaxEmergencyCountMessage(member.shortName)
        }
    }
    /**
     *
     * Utils
     */
    public override fun onPopBackStack() {
        super.onPopBackStack()

        // The flag is cleared before reloading, so a later pop without a save does not reload
        // again. The forced refresh replaces the selected member with its copy from the fresh
        // family list.
        if (shouldUpdateOnResume) {
            shouldUpdateOnResume = false
            val m = selectedMember
            if (m == null) {
                goBack()
                return
            }

            val s = selectedServiceId
            if (s == null) {
                goBack()
                return
            }

            updateInfo(m, s, true)
        }
    }

    private fun updateToolbar() {
        val toolbar = binding?.detailsToolbar ?: return
        // With no member, the toolbar is reset to an empty name and the default picture.
        val m = selectedMember ?: run {
            cleanToolbar()
            return
        }

        toolbar.txtMemberName.text = m.shortName
        ViewsUtils.setAvatar(m.age, m.gender, m.imageUrl, toolbar.imgBtnProfile)
    }

    private fun cleanToolbar() {
        val toolbar = binding?.detailsToolbar ?: return

        toolbar.txtMemberName.text = ""
        toolbar.imgBtnProfile.setImageResource(R.drawable.default_pic)
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        updateToolbar()
        initBackButton()
        // This is the same member and service guard as in onPopBackStack: the screen cannot load
        // without both, so it closes.
        val m = selectedMember
        if (m == null) {
            goBack()
            return
        }

        val s = selectedServiceId
        if (s == null) {
            goBack()
            return
        }

        updateInfo(m, s)
    }

    private fun getMemberFromFamilyList(member: FamilyMemberModel) : FamilyMemberModel {
        // Members are matched by id. If the member is not in the list, the object passed in is
        // returned unchanged.
        return familyMembersList.firstOrNull { it.id == member.id } ?: member
    }

    /**
     *
     * Loading data
     */
    fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId, forceMembersUpdate: Boolean = false) {
        // The loading panel shown here is hidden again in both onNewInfo and onErrorResponse.
        fragmentsHolder?.showMainLoadingPanel(this)
        fragmentResumePauseDisposeBag.add(

            activityViewModel.getFamilyMembersAsSingle(forceUpdate = forceMembersUpdate)
                .observeOn(Schedulers.io())
                .map {
                    // The list is stored as a side effect, and the Unit that map emits is ignored
                    // by flatMap.
                    familyMembersList = it
                }
                .flatMap {
                    if (forceMembersUpdate) {
                        // The selected member is replaced only on a forced refresh. After that,
                        // checks such as canAddMoreEmergencyContacts see the refreshed member.
                        val freshMember = getMemberFromFamilyList(member)
                        selectedMember = freshMember
                        activityViewModel.getMyWorldInfo(freshMember, serviceScheme)
                    }
                    else {
                        activityViewModel.getMyWorldInfo(member, serviceScheme)
                    }
                }
                .subscribe { response, e ->
                    if (response?.data != null) {
                        onNewInfo(response.data)
                    } else {
                        response?.let { checkResponseResultCode(it.code) }
                        e?.let { Log.w(LOG_TAG, it) }
                        onErrorResponse()
                    }
                }
        )
    }

    private fun onNewInfo(newInfo: MyWorldInfoModel) {
        currentInfo = newInfo

        showEditButton()
        adapter.updateData(newInfo.contacts, newInfo.member.type, newInfo.member.shortName)
        attachAdapter()

        fragmentsHolder?.hideLoadingPanel(this)
    }

    private fun attachAdapter() {
        // The recycler is given the adapter only once, after the first data arrives, not again on
        // every reload.
        if (binding?.recyclerMyWorld?.adapter != adapter) {
            binding?.recyclerMyWorld?.adapter = adapter
        }
    }

    private fun showEditButton() {
        selectedMember?.let {
            if (it.isParent) {
                return
            }
        }

        binding?.editPanelGroup?.visibility = View.VISIBLE
    }
    private fun hideEditButton() {
        binding?.editPanelGroup?.visibility = View.GONE
    }

    private fun onErrorResponse() {
        hideEditButton()
        fragmentsHolder?.hideLoadingPanel(this)
        // Clearing the adapter keeps contacts from an earlier load from showing after a failed
        // reload.
        adapter.clear()

        showToast(R.string.error_fail_to_load_data)
    }

    /**
     * Parent and child participants open the critical info of a matching family member. Any other
     * contact is stored in the view model and opens the details screen. Taps are ignored when the
     * member or the service id is missing.
     */
    override fun onSelect(info: MyWorldEmergencyContact) {
        val member = selectedMember ?: return
        val serviceScheme = selectedServiceId ?: return
        if (info is MyWorldParticipantParent) {
            openParentCriticalInfo()
        }
        else if (info is MyWorldParticipantChild) {
            openChildCriticalInfo(info)
        }
        else {
            activityViewModel.selectedContactInfo = info

            fragmentsRouter?.openMyWorldDetails(member, serviceScheme)
        }
    }

    private fun openChildCriticalInfo(info: MyWorldParticipantChild) {
        // Uses the first family member whose id equals childId. If none matches, nothing happens.
        for (m in familyMembersList) {
            if (m.id == info.childId) {
                fragmentsRouter?.openCriticalInfo(m)
                break
            }
        }
    }

    private fun openParentCriticalInfo() {
        for (m in familyMembersList) {
            // Opens the first parent in the family list, whichever parent entry was tapped.
            if (m.isParent) {
                fragmentsRouter?.openCriticalInfo(m)
                break
            }
        }
    }

    companion object {
        private val LOG_TAG: String = FragmentMyAccount::class.java.simpleName
        /**
         * The flag lives in the companion, so every instance shares it. The add screen sets it to
         * true after a successful save, and onPopBackStack reads and clears it.
         */
        public var shouldUpdateOnResume = false
    }
}
