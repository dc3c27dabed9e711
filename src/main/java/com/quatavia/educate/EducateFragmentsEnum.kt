/*
 * Links each educate screen to its fragment class. The three top-level lists also get a bar
 * position. The companion map turns a bar position back into its list screen.
 */
package com.quatavia.educate

import com.quatavia.base.ContainerFragment
import com.quatavia.educate.fragments.FragmentObservationDetail
import com.quatavia.educate.fragments.FragmentObservations
import com.quatavia.educate.fragments.FragmentPlanningCycle
import com.quatavia.educate.fragments.FragmentPlanningCycleDetails
import com.quatavia.educate.fragments.FragmentProgramPlanning
import com.quatavia.educate.fragments.FragmentProgramPlanningDetails

enum class EducateFragmentsEnum(
    private val fragmentClassInstance: Class<*>,
    val barIndex: Int = -1
) : ContainerFragment {

    OBSERVATIONS(FragmentObservations::class.java, 0),
    PLANNING_CYCLE(FragmentPlanningCycle::class.java, 1),
    PROGRAM_PLANNING(FragmentProgramPlanning::class.java, 2),
    /**
     * Detail entries omit barIndex, so barIndex() returns -1 for them and they have no key in
     * indexesMap.
     */
    OBSERVATIONS_DETAIL(FragmentObservationDetail::class.java),
    PLANNING_CYCLE_DETAIL(FragmentPlanningCycleDetails::class.java),
    PROGRAM_PLANNING_DETAIL(FragmentProgramPlanningDetails::class.java);

    override fun getFragmentClass(): Class<*> {
        return fragmentClassInstance
    }

    override fun barIndex(): Int {
        return barIndex
    }

    companion object {
        /**
         * Holds only positions 0 to 2, so looking up -1 or any other index returns null.
         */
        val indexesMap = hashMapOf<Int, ContainerFragment>(
            0 to OBSERVATIONS,
            1 to PLANNING_CYCLE,
            2 to PROGRAM_PLANNING,
        )
    }

}
