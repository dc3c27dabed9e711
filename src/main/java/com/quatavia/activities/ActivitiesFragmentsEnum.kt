/*
 * Lists the screens of the activities section, each bound to a fragment class that
 * getFragmentClass returns; the router passes these constants to addFragment to open a screen.
 */
package com.quatavia.activities

import com.quatavia.activities.fragments.FragmentIncidentReport
import com.quatavia.activities.fragments.FragmentMain
import com.quatavia.activities.fragments.FragmentNappyChange
import com.quatavia.base.ContainerFragment

enum class ActivitiesFragmentsEnum(private val fragmentClassInstance: Class<*>): ContainerFragment {
    MAIN(FragmentMain::class.java),
    NAPPY_CHANGE(FragmentNappyChange::class.java),
    INCIDENT(FragmentIncidentReport::class.java);

    override fun getFragmentClass(): Class<*> = fragmentClassInstance
}
