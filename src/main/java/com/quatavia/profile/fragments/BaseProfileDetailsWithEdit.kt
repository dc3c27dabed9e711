/*
 * Base for profile detail screens that have an edit button, built on
 * FragmentProfileDetailsPreviewBinding. After the bundle is applied it needs both a selected
 * member and a selected service scheme, goes back if either is missing, and otherwise passes them
 * to the subclass's updateInfo. On return from the back stack it reloads the member by id and
 * redraws the toolbar name and avatar. A pending reload is disposed before a new one starts and
 * when actions are detached.
 */
package com.quatavia.profile.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.databinding.FragmentProfileDetailsPreviewBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.utils.ViewsUtils
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseProfileDetailsWithEdit :
    BaseProfileDetailsWithServiceFragment<FragmentProfileDetailsPreviewBinding>() {

    abstract fun onEditClicked()
    private var updateMemberInfoDisposable: Disposable? = null

    abstract fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileDetailsPreviewBinding =
        FragmentProfileDetailsPreviewBinding::inflate

    /**
     * The toolbar and back buttons are set up before the null checks, so they are ready even when
     * the screen goes straight back.
     */
    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        updateToolbar()
        initBackButton()
        val member = selectedMember
        if (member == null) {
            goBack()
            return
        }
        val serviceSchemeId = selectedServiceId
        if (serviceSchemeId == null) {
            goBack()
            return
        }
        updateInfo(member, serviceSchemeId)
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // When the FragmentMyWorld.shouldUpdateOnResume flag is set the screen goes back, and the
        // member reload still starts afterwards.
        if (FragmentMyWorld.shouldUpdateOnResume) goBack()
        updateMemberInfo()
    }

    override fun detachActions() {
        clearUpdateMemberInfoDisposable()
        super.detachActions()
    }

    private fun updateMemberInfo() {
        val member = selectedMember ?: return
        clearUpdateMemberInfoDisposable()
        // No scheduler is set here, so the callback runs on whatever thread getMemberDatabyId
        // delivers on; a failure is only printed and the old member is kept.
        updateMemberInfoDisposable = activityViewModel
            .getMemberDatabyId(member.id)
            .subscribe { newMemberData, exception ->
                newMemberData?.let { onNewMemberInfo(it) }
                exception?.printStackTrace()
            }
    }

    /**
     * Subclasses can override this to refresh more than the toolbar; the base version stores the
     * new member and redraws the toolbar from it.
     */
    open fun onNewMemberInfo(newMemberData: FamilyMemberModel) {
        selectedMember = newMemberData
        updateToolbar()
    }

    private fun clearUpdateMemberInfoDisposable() {
        CommonHelper.unsubscribeDisposable(updateMemberInfoDisposable)
        updateMemberInfoDisposable = null
    }

    val recycler: RecyclerView?
        get() = binding?.recyclerProfileDetails

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initViews()

        binding?.recyclerProfileDetails?.apply {
            // The recycler is a plain top-to-bottom, non-reversed vertical list.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(
                this@BaseProfileDetailsWithEdit.context,
                RecyclerView.VERTICAL,
                false
            )
        }

    }

    private fun initViews() {
        binding?.btnEdit?.setOnClickListener {
            onEditClicked()
        }
    }

    private fun updateToolbar() {
        // With no selected member the toolbar falls back to an empty name and the default picture;
        // without a binding nothing is drawn.
        val member = selectedMember ?: return cleanToolbar()
        val totalBinding = binding ?: return
        totalBinding.detailsToolbar.txtMemberName.text = member.shortName
        ViewsUtils.setAvatar(
            member.age,
            member.gender,
            member.imageUrl,
            totalBinding.detailsToolbar.imgBtnProfile
        )
    }

    /**
     * Visibility and the enabled state change together, so a hidden edit button cannot receive
     * clicks.
     */
    fun showEditButton() {
        binding?.editPanelGroup?.visibility = View.VISIBLE
        binding?.btnEdit?.isEnabled = true
    }

    fun hideEditButton() {
        binding?.editPanelGroup?.visibility = View.GONE
        binding?.btnEdit?.isEnabled = false
    }

    /**
     * The back arrow and its text label both lead to goBack.
     */
    private fun initBackButton() {
        binding?.detailsToolbar?.btnBack?.setOnClickListener {
            goBack()
        }

        binding?.detailsToolbar?.btnBackText?.setOnClickListener {
            goBack()
        }
    }

    private fun cleanToolbar() {
        val totalBinding = binding ?: return
        totalBinding.detailsToolbar.txtMemberName.text = ""
        totalBinding.detailsToolbar.imgBtnProfile.apply {
            setImageResource(R.drawable.default_pic)
        }
    }

    /**
     * If the view is not created, the binding is null and the title is left unchanged.
     */
    fun updateToolbarTitle(resId: Int) {
        binding?.detailsToolbar?.txtProfileToolbarTitle?.setText(resId)
    }
}
