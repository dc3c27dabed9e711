/*
 * Shows one emergency contact of a family member as a list, taking the member and service scheme
 * from the arguments bundle and the contact from the shared activity view model. parseBundle fills
 * these three values, then refreshAfterBundle checks them and starts loading the family members.
 * When loading finishes, update either creates the adapter or gives it new data. The edit action
 * writes the contact back to the view model before it opens the edit screen.
 */
package com.quatavia.profile.fragments

import android.os.Bundle

import com.quatavia.R
import com.quatavia.adapter.myworld.AdapterMyWorldDetails
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.ServiceSchemeId

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FragmentMyWorldDetails : BaseProfileDetailsWithEdit() {
    var adapter: AdapterMyWorldDetails? = null
    var selectedContactInfo: MyWorldEmergencyContact? = null
    private var familyMembersDisposable: Disposable? = null
    private var membersHash: HashMap<Long, FamilyMemberModel> = hashMapOf()
    /**
     * Passes the position on to the adapter, and does nothing while no adapter exists.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) { adapter?.updateItem(dialogWaitingPosition)}

    override fun parseBundle(bundle:Bundle?) {
        // Clears both values first so that a bundle that is null or lacks a key does not keep
        // values from an earlier bundle.
        selectedMember = null
        selectedServiceId = null
        if (bundle != null) {
            selectedMember = bundle.getSerializable("Member") as FamilyMemberModel?
            selectedServiceId = bundle.getSerializable("ServiceScheme") as ServiceSchemeId?
        }
        selectedContactInfo = activityViewModel.selectedContactInfo
    }
  
    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        updateToolbarTitle(R.string.member_menu_my_world)
        // If any of the three values is missing, the fragment goes back and returns without
        // loading anything.
        val memberFinal: FamilyMemberModel = selectedMember ?: kotlin.run {
            goBack(); return }
        val serviceSchemeIdFinal: ServiceSchemeId = selectedServiceId?: kotlin.run {
            goBack(); return }
        val contactFinal: MyWorldEmergencyContact = selectedContactInfo ?: kotlin.run {
            goBack(); return }
        updateInfo(memberFinal, serviceSchemeIdFinal, contactFinal)
    }

    override fun onEditClicked() {
        val member: FamilyMemberModel = selectedMember ?: kotlin.run {
            return }
        val serviceSchemeId: ServiceSchemeId = selectedServiceId ?: kotlin.run {
            return }
        val contactInfo : MyWorldEmergencyContact = selectedContactInfo ?: kotlin.run {
            return
        }
        // Writes the contact back to the view model, which is where parseBundle reads it from.
        activityViewModel.selectedContactInfo = contactInfo
        fragmentsRouter?.openMyWorldEdit(member, serviceSchemeId)
    }

    private fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId,
                           contact: MyWorldEmergencyContact) {
        fragmentsHolder?.showMainLoadingPanel(this)
        familyMembersDisposable = activityViewModel.getFamilyMembersAsSingle()
            .observeOn(Schedulers.io())
            .map { list ->
                val map : HashMap<Long, FamilyMemberModel> = hashMapOf()
                // Keys each member by id, so members with ids 1 and 2 give the map {1, 2}. If two
                // members share an id, the later one replaces the earlier.
                list.forEach { map[it.id] = it }
                return@map map
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { map, e ->
                fragmentsHolder?.hideLoadingPanel(this)
                if (map != null) {
                    this.membersHash = map
                }
                e?.printStackTrace()
                update(contact, member)
            }

    }

    fun update(contact: MyWorldEmergencyContact, member: FamilyMemberModel) {
        // Without a recycler there is nothing to draw into, so the method returns early.
        val recycler = this.recycler ?: return
        // The first call builds the adapter on the current activity, and later calls only pass in
        // the new contact and member.
        if (adapter == null) {
            this.activity?.let {
                adapter?.removeDecorationItem(recycler)
                adapter =
                    AdapterMyWorldDetails(
                        contact, member,  this, recycler, it
                    )
                adapter?.redraw()
                recycler.adapter = adapter
            }
        } else {
            adapter?.updateData(contact, member)
        }
        updateEditButtonVisibility(contact)
    }

    private fun updateEditButtonVisibility(contact: MyWorldEmergencyContact) {
    }

    override fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
    }

}
