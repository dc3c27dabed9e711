/*
 * Declares the navigation calls for the profile area, each opening one screen. Most take the
 * family member plus the service scheme the screen works under; the menu and login options take
 * nothing, and the disclaimer form takes a disclaimer DTO and a parent id.
 */
package com.quatavia.profile

import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.dto.DtoDisclaimerServicesChildren

interface ProfileRouter {
    fun openMenu()
    fun openLoginOptions()
    /**
     * No scheme is passed here or to openMyWelfare. The implementation uses the scheme of the
     * member's first service, or an empty one when the member has none.
     */
    fun openCriticalInfo(member: FamilyMemberModel)
    fun openMyHealthEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyHealthDetails(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyAccountEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyIdentityEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyIdentityDetails(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyAccountDetails(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyWorld(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyWorldDetails(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyWorldEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyWelfare(member: FamilyMemberModel)
    fun openMyWelfareEdit(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openMyWorldAdd(member: FamilyMemberModel, serviceScheme: ServiceSchemeId)
    fun openDisclaimerForm(disclaimer: DtoDisclaimerServicesChildren, parentId: Long)
}
