/*
 * Carries the family member and service scheme that a profile details screen shows, writing both
 * into a Bundle and reading them back when the fragment is rebuilt. parseBundle clears both fields
 * before reading, so a null bundle leaves them null. buildRecreateBundle returns null unless both
 * are set, so a screen restores itself only with a complete pair.
 */
package com.quatavia.profile.fragments

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceSchemeId

abstract class BaseProfileDetailsWithServiceFragment<VB : ViewBinding> : BaseProfileFragment<VB>() {
    companion object {
        const val KEY_MEMBER = "Member"
        const val KEY_SERVICE_SCHEME = "ServiceScheme"

        fun buildBundle(member: FamilyMemberModel, serviceScheme: ServiceSchemeId): Bundle = Bundle().apply {
            putSerializable(KEY_MEMBER, member)
            putSerializable(KEY_SERVICE_SCHEME, serviceScheme)
        }
    }

    /**
     * The JVM getter is renamed so it does not clash with the explicit getSelectedMember method
     * below. The same applies to selectedServiceId and getSelectedServiceId.
     */
    @get:JvmName("selectedMemberValue")
    var selectedMember: FamilyMemberModel? = null
    @get:JvmName("selectedServiceIdValue")
    var selectedServiceId: ServiceSchemeId? = null
    fun getSelectedMember() = selectedMember
    fun getSelectedServiceId() = selectedServiceId

    override fun buildRecreateBundle(): Bundle? {
        val serviceScheme = selectedServiceId ?: return null
        val member = selectedMember ?: return null
        return buildBundle(member, serviceScheme)
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        selectedMember = null
        selectedServiceId = null
        val parseBundle = bundle ?: return
        selectedMember = parseBundle.getSerializable(KEY_MEMBER) as FamilyMemberModel?
        selectedServiceId = parseBundle.getSerializable(KEY_SERVICE_SCHEME) as ServiceSchemeId?
    }
}
