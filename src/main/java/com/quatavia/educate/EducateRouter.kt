/*
 * Navigation contract for the educate section. It opens each of the three lists, the detail page
 * of an observation, planning cycle or program plan, and a generic page.
 */
package com.quatavia.educate

import com.quatavia.models.EducateOpenPageInfo
import com.quatavia.models.ServiceSchemeId

interface EducateRouter {
    fun openObservations()
    fun openPlanningCycle(childId: Long)
    fun openProgramPlanning(childId: Long)
    fun openObservationDetail(observationId: Long, childId: Long, serviceScheme: ServiceSchemeId, childName: String)
    /**
     * Locker variants take no childName, unlike the matching detail methods.
     */
    fun openObservationDetailLocker(observationId: Long, childId: Long, serviceScheme: ServiceSchemeId)
    fun openPlanningCycleDetail(copId: Long, childId: Long, serviceScheme: ServiceSchemeId, childName: String)
    fun openPlanningCycleDetailLocker(copId: Long, childId: Long, serviceScheme: ServiceSchemeId)
    fun openProgramPlanningDetail(planId: Long, childId: Long, serviceScheme: ServiceSchemeId, childName: String)
    fun openProgramPlanningDetailLocker(planId: Long, childId: Long, serviceScheme: ServiceSchemeId)
    fun openPage(childName:String, pageInfo: EducateOpenPageInfo)
}
