package com.quatavia.profile.fragments

import com.quatavia.base.FragmentsHolder

/**
 * Host activity actions that profile fragments reach through getFragmentsHolder().
 */
interface ProfileFragmentHolder : FragmentsHolder {
    fun goToQuataVia()

    fun openDrawer()

    fun showMaxEmergencyCountMessage(childName: String)
}
