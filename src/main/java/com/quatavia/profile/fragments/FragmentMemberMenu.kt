/*
 * Shows a profile menu for one family member picked in a selector, and keeps the menu list,
 * toolbar name and avatar in step with that pick. Member lists arrive from the activity view
 * model's members subscription, which is held in fragmentResumePauseDisposeBag. Each new list
 * keeps the previous pick by id or falls back to the first member, then refreshes the selector,
 * the adapter and the toolbar. The menu adapter is built on the first pick and afterwards only
 * retyped. Menu taps go through fragmentsRouter with the current member and, for some screens, the
 * scheme of its first service.
 */
package com.quatavia.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterMemberMenu
import com.quatavia.databinding.FragmentProfileMemberMenuBinding
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewFamilyMemberSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentMemberMenu: BaseProfileListFragment<FragmentProfileMemberMenuBinding>() {

    /**
     * Built lazily by updateMenuAdapter on the first selection and null until then, so
     * updateAdapterItem does nothing before a member is chosen.
     */
    private var menuAdapter: AdapterMemberMenu? = null

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        menuAdapter?.updateItem(dialogWaitingPosition)
    }

    /**
     * The last member passed to onMemberSelected. Menu handlers return early while it is null, and
     * getSelectedMember matches its id to keep the pick across list refreshes.
     */
    private var currentSelectedMember: FamilyMemberModel? = null

    private val memberSelectionListener = object :
        ViewFamilyMemberSelector.SelectionListener {
        override fun onNewSelection(member: FamilyMemberModel) {
            onMemberSelected(member)
        }
    }

    /**
     * The member is stored before the adapter and toolbar refresh, so any later menu tap acts on
     * this member.
     */
    private fun onMemberSelected(member: FamilyMemberModel) {
        this.currentSelectedMember = member
        updateMenuAdapter(member)
        updateToolbar(member)
    }

    private fun updateToolbar(member: FamilyMemberModel) {
        // Returns quietly once the view binding is gone.
        val binding = binding ?: return
        binding.memberMenuToolbar.txtMemberName.text = member.shortName
        ViewsUtils.setAvatar(
            member.age,
            member.gender,
            member.imageUrl,
            binding.memberMenuToolbar.imgBtnProfile
        )
    }

    private fun updateMenuAdapter(member: FamilyMemberModel) {
        // Runs on the main dispatcher because the adapter is attached to the RecyclerView inside
        // this block.
        fragmentScope.launch(Dispatchers.Main) {
            val adapter = menuAdapter
            // The first selection creates the adapter with the member's type. Later selections
            // only call updateType, so the same adapter and listener stay attached.
            if (adapter == null) {
                menuAdapter = AdapterMemberMenu(member.type, menuSelectionListener)
                getRecyclerView()?.adapter = menuAdapter
            } else {
                adapter.updateType(member.type)
            }
        }
    }

    /**
     * Every handler reads currentSelectedMember and fragmentsRouter and does nothing if either is
     * null.
     */
    private val menuSelectionListener = object : AdapterMemberMenu.SelectionListener {
        override fun onCriticalInfo() {
            val model = currentSelectedMember ?: return
            val router = fragmentsRouter ?: return
            router.openCriticalInfo(model)
        }

        override fun onAboutMe() {

        }

        override fun onMyWorld() {
            val model = currentSelectedMember ?: return
            val router = fragmentsRouter ?: return
            // Passes the scheme of the first entry in servicesList. When that list is empty,
            // ServiceSchemeId.empty() is passed instead.
            router.openMyWorld(model, model.servicesList.firstOrNull()?.serviceScheme ?: ServiceSchemeId.empty())
        }

        override fun onMyHealth() {
            val model = currentSelectedMember ?: return
            val router = fragmentsRouter ?: return
            router.openMyHealthDetails(model, model.servicesList.firstOrNull()?.serviceScheme ?: ServiceSchemeId.empty())
        }

        override fun onMyWelfare() {
            val model = currentSelectedMember ?: return
            val router = fragmentsRouter ?: return
            router.openMyWelfare(model)
        }

        override fun onMyIdentity() {
            val model = currentSelectedMember ?: return
            val router = fragmentsRouter ?: return
            router.openMyIdentityDetails(model, model.servicesList.firstOrNull()?.serviceScheme ?: ServiceSchemeId.empty())
        }

        override fun onMyAccount() {
            val model = currentSelectedMember ?: return
            val router = fragmentsRouter ?: return
            router.openMyAccountDetails(model, model.servicesList.firstOrNull()?.serviceScheme ?: ServiceSchemeId.empty())
        }

        override fun onAuthorisations() {

        }

    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerMenu
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initBackButton()
        // The selector listener is set once the view exists, so picks made on the selector reach
        // onMemberSelected.
        binding?.viewMemberSelection?.setListener(memberSelectionListener)
    }

    private fun initBackButton() {
        val toolbar = binding?.memberMenuToolbar ?: return
        toolbar.txtProfileToolbarTitle.setText(R.string.profile_member_menu_title)
        // Both back controls run the same goBack.
        toolbar.btnBack.setOnClickListener {
            goBack()
        }
        toolbar.btnBackText.setOnClickListener {
            goBack()
        }
    }

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()
        subscribeToMembers()
    }

    /**
     * Example: with current id 7 and a new list of ids [3, 7], this returns the element with id 7
     * taken from the new list. If id 7 is absent, or nothing is selected yet, it returns member 3.
     * An empty list gives null.
     */
    private fun getSelectedMember(newList: List<FamilyMemberModel>): FamilyMemberModel? {
        if (currentSelectedMember == null) {
            return newList.firstOrNull()
        }
        newList.forEach {
            if (it.id == currentSelectedMember?.id) {
                return it
            }
        }
        return newList.firstOrNull()
    }

    /**
     * A null pick (empty list) leaves the previous selection, adapter and toolbar as they were,
     * while the selector still gets the empty list.
     */
    private fun onNewMembersList(allList: List<FamilyMemberModel>) {
        val selectedMember = getSelectedMember(allList)
        if (selectedMember != null) {
            onMemberSelected(selectedMember)
        }
        binding?.viewMemberSelection?.setData(allList, selectedMember)
    }

    private fun subscribeToMembers() {
        // Errors are only printed, and no retry follows.
        fragmentResumePauseDisposeBag.add(activityViewModel.getMembersSubscription().subscribe(
            {
                onNewMembersList(it)
            },
            {
                it.printStackTrace()
            }
        ))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileMemberMenuBinding =
        FragmentProfileMemberMenuBinding::inflate

    /**
     * Returns null, so no recreate bundle is built.
     */
    override fun buildRecreateBundle(): Bundle? { return null }
}
