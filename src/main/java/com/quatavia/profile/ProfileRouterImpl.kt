/*
 * Carries out each ProfileRouter call by adding one ProfileFragmentsEnum screen through the
 * BaseFragmentManager returned by weakFragmentManager.get(). The arguments go into a bundle built
 * by the target fragment's own buildBundle, so the bundle layout and the screen must match. Most
 * member screens go through openDetailsPage and the BaseProfileDetailsWithServiceFragment layout.
 * The three My World detail, edit and add screens use FragmentMyWorldEdit's layout, and the
 * disclaimer form uses FragmentDisclaimerForm's. When get() yields null, the safe call skips the
 * navigation without error.
 */
package com.quatavia.profile

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.profile.fragments.BaseProfileDetailsWithServiceFragment
import com.quatavia.profile.fragments.FragmentDisclaimerForm
import com.quatavia.profile.fragments.FragmentMyWorldEdit

/**
 * Only the constructor receives the manager; no method keeps its own reference, and each reads it
 * back from BaseRouter at call time.
 */
class ProfileRouterImpl(fragmentManager: BaseFragmentManager): BaseRouter(fragmentManager),
    ProfileRouter {

    /**
     * The menu takes no arguments, so extras is null; openLoginOptions below does the same.
     */
    override fun openMenu() {
        (weakFragmentManager.get() as BaseFragmentManager?)?.addFragment(
            fragment = ProfileFragmentsEnum.MEMBERS_MENU,
            extras = null
        )
    }

    override fun openLoginOptions() {
        (weakFragmentManager.get() as BaseFragmentManager?)?.addFragment(
            fragment = ProfileFragmentsEnum.LOGIN_OPTIONS,
            extras = null
        )
    }

    override fun openCriticalInfo(member: FamilyMemberModel) {
        // Takes the scheme of the member's first service. With an empty servicesList this is null,
        // and the screen still opens with ServiceSchemeId.empty() instead.
        val sS = member.servicesList.firstOrNull()?.serviceScheme
        openDetailsPage(member, sS ?: ServiceSchemeId.empty(), ProfileFragmentsEnum.CRITICAL_INFO)
    }

    override fun openMyHealthEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        openDetailsPage(member, serviceScheme, ProfileFragmentsEnum.MY_HEALTH_EDIT)
    }

    override fun openMyHealthDetails(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        openDetailsPage(member, serviceScheme, ProfileFragmentsEnum.MY_HEALTH_DETAILS)
    }

    override fun openMyIdentityDetails(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        openDetailsPage(member, serviceScheme, ProfileFragmentsEnum.MY_IDENTITY_DETAILS)
    }

    override fun openMyAccountDetails(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        openDetailsPage(member, serviceScheme, ProfileFragmentsEnum.MY_ACCOUNT_DETAILS)
    }

    override fun openMyIdentityEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        openDetailsPage(member, serviceScheme, ProfileFragmentsEnum.MY_IDENTITY_EDIT)
    }

    override fun openMyAccountEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        openDetailsPage(member, serviceScheme, ProfileFragmentsEnum.MY_ACCOUNT_EDIT)
    }

    override fun openMyWorld(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        openDetailsPage(member, serviceScheme, ProfileFragmentsEnum.MY_WORLD_MAIN)
    }

    override fun openMyWelfare(member: FamilyMemberModel) {
        // Same fallback as openCriticalInfo: the first service's scheme, or
        // ServiceSchemeId.empty() when the member has no services.
        val sS = member.servicesList.firstOrNull()?.serviceScheme

        openDetailsPage(member, sS ?: ServiceSchemeId.empty(), ProfileFragmentsEnum.MY_WELFARE_DETAILS)

    }

    override fun openMyWelfareEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        openDetailsPage(member, serviceScheme, ProfileFragmentsEnum.MY_WELFARE_EDIT)
    }

    /**
     * Unlike the other member screens, My World details uses FragmentMyWorldEdit.buildBundle. Edit
     * and add below use the same builder, so changing it affects all three screens.
     */
    override fun openMyWorldDetails(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        (weakFragmentManager.get() as BaseFragmentManager?)?.addFragment(
            fragment = ProfileFragmentsEnum.MY_WORLD_DETAILS,
            extras = FragmentMyWorldEdit.buildBundle(member, serviceScheme)
        )
    }

    override fun openMyWorldEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        (weakFragmentManager.get() as BaseFragmentManager?)?.addFragment(
            fragment = ProfileFragmentsEnum.MY_WORLD_EDIT,
            extras = FragmentMyWorldEdit.buildBundle(member, serviceScheme)
        )
    }

    override fun openMyWorldAdd(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        (weakFragmentManager.get() as BaseFragmentManager?)?.addFragment(
            fragment = ProfileFragmentsEnum.MY_WORLD_ADD,
            extras = FragmentMyWorldEdit.buildBundle(member, serviceScheme)
        )
    }

    /**
     * The parentId travels with the disclaimer in the bundle;
     * ViewModelProfile.saveMyAccountDisclaimers takes the same pair.
     */
    override fun openDisclaimerForm(disclaimer: DtoDisclaimerServicesChildren, parentId: Long) {
        (weakFragmentManager.get() as BaseFragmentManager?)?.addFragment(
            fragment = ProfileFragmentsEnum.SERVICE_DISCLAIMER,
            extras = FragmentDisclaimerForm.buildBundle(disclaimer, parentId)
        )
    }

    /**
     * Shared route for screens whose bundle holds only member and scheme. A new screen of that
     * kind needs just an enum value and a call here.
     */
    private fun openDetailsPage(
        member: FamilyMemberModel,
        serviceScheme: ServiceSchemeId,
        fragment: ProfileFragmentsEnum
    ) {
        (weakFragmentManager.get() as BaseFragmentManager?)?.addFragment(
            fragment = fragment,
            extras = BaseProfileDetailsWithServiceFragment.buildBundle(member, serviceScheme)
        )
    }

}
