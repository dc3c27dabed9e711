/*
 * Lists every screen the profile activity can show and ties each entry to the fragment class that
 * is built for it, which getFragmentClass returns. FragmentManagerProfile uses MAIN as the root
 * screen and copies all entries, in declaration order, into its map keyed by className. A screen
 * reachable through the profile fragment manager needs an entry here. Each entry here names a
 * different fragment class, so no two share a class.
 */
package com.quatavia.profile

import com.quatavia.base.ContainerFragment
import com.quatavia.profile.fragments.FragmentCriticalInfo
import com.quatavia.profile.fragments.FragmentDisclaimerForm
import com.quatavia.profile.fragments.FragmentLoginOptions
import com.quatavia.profile.fragments.FragmentMemberMenu
import com.quatavia.profile.fragments.FragmentMyAccount
import com.quatavia.profile.fragments.FragmentMyAccountEdit
import com.quatavia.profile.fragments.FragmentMyHealth
import com.quatavia.profile.fragments.FragmentMyHealthEdit
import com.quatavia.profile.fragments.FragmentMyIdentity
import com.quatavia.profile.fragments.FragmentMyIdentityEdit
import com.quatavia.profile.fragments.FragmentMyWelfareDetails
import com.quatavia.profile.fragments.FragmentMyWelfareEdit
import com.quatavia.profile.fragments.FragmentMyWorld
import com.quatavia.profile.fragments.FragmentMyWorldAdd
import com.quatavia.profile.fragments.FragmentMyWorldDetails
import com.quatavia.profile.fragments.FragmentMyWorldEdit
import com.quatavia.profile.fragments.FragmentProfileMain

/**
 * Holds the Class object for each entry, not an instance, so the fragment manager builds the
 * fragment itself.
 */
enum class ProfileFragmentsEnum(private val fragmentClassInstance: Class<*>) : ContainerFragment {
    MAIN(FragmentProfileMain::class.java),
    MEMBERS_MENU(FragmentMemberMenu::class.java),
    LOGIN_OPTIONS(FragmentLoginOptions::class.java),
    CRITICAL_INFO(FragmentCriticalInfo::class.java),
    MY_IDENTITY_DETAILS(FragmentMyIdentity::class.java),
    MY_IDENTITY_EDIT(FragmentMyIdentityEdit::class.java),
    MY_WORLD_MAIN(FragmentMyWorld::class.java),
    MY_WORLD_EDIT(FragmentMyWorldEdit::class.java),
    MY_WORLD_DETAILS(FragmentMyWorldDetails::class.java),
    MY_WORLD_ADD(FragmentMyWorldAdd::class.java),
    MY_ACCOUNT_DETAILS(FragmentMyAccount::class.java),
    MY_ACCOUNT_EDIT(FragmentMyAccountEdit::class.java),
    MY_WELFARE_DETAILS(FragmentMyWelfareDetails::class.java),
    MY_HEALTH_DETAILS(FragmentMyHealth::class.java),
    MY_HEALTH_EDIT(FragmentMyHealthEdit::class.java),
    MY_WELFARE_EDIT(FragmentMyWelfareEdit::class.java),
    SERVICE_DISCLAIMER(FragmentDisclaimerForm::class.java);

    /**
     * Returns the class given to this entry, unchanged.
     */
    override fun getFragmentClass(): Class<*> {
        return fragmentClassInstance
    }
}
