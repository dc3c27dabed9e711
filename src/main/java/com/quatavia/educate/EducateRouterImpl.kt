/*
 * Drives navigation in the educate section by asking the fragment manager, held through
 * BaseRouter's weak reference, to reset or add fragments named by EducateFragmentsEnum entries.
 * Detail screens get a bundle from BaseEducateDetailsFragment.buildBundle wrapping an
 * EducateSelectionModel of item id, service scheme, child id and, outside the Locker variants, the
 * child name. The Locker variants also pass TAG_LOCKER to buildBundle. openPage picks one of the
 * three named detail methods from a page's type. If the weak reference has been cleared, each call
 * does nothing.
 */
package com.quatavia.educate

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter
import com.quatavia.base.ContainerFragment
import com.quatavia.educate.fragments.BaseEducateDetailsFragment
import com.quatavia.models.EducateOpenPageInfo
import com.quatavia.models.EducatePageType
import com.quatavia.models.EducateSelectionModel
import com.quatavia.models.ServiceSchemeId

class EducateRouterImpl(fragmentManager: BaseFragmentManager) : BaseRouter(fragmentManager),
    EducateRouter {

    companion object {
        /**
         * Passed as the second argument of buildBundle only by the three Locker methods, so their
         * bundles differ from those built by the other detail methods.
         */
        const val TAG_LOCKER = "Locker"
    }

    override fun openObservations() {
        // Uses resetFragment where every other method here uses addFragment; OBSERVATIONS is also
        // the root fragment class returned by FragmentManagerEducate.
        weakFragmentManager.get()?.resetFragment(EducateFragmentsEnum.OBSERVATIONS)
    }

    override fun openPlanningCycle(childId: Long) {
        // The fragment is added with a null bundle, so childId does not reach it;
        // openProgramPlanning behaves the same way.
        weakFragmentManager.get()?.addFragment(EducateFragmentsEnum.PLANNING_CYCLE, null)
    }

    override fun openProgramPlanning(childId: Long) {
        weakFragmentManager.get()?.addFragment(EducateFragmentsEnum.PROGRAM_PLANNING, null)
    }

    override fun openObservationDetail(
        observationId: Long,
        childId: Long,
        serviceScheme: ServiceSchemeId,
        childName: String
    ) {
        // EducateSelectionModel takes the id, then the scheme, then the child id, an order that
        // differs from this method's parameters; childName is passed by name.
        weakFragmentManager.get()?.addFragment(
            EducateFragmentsEnum.OBSERVATIONS_DETAIL,
            BaseEducateDetailsFragment.buildBundle(
                EducateSelectionModel(
                    observationId,
                    serviceScheme,
                    childId,
                    childName = childName
                )
            )
        )
    }

    override fun openPlanningCycleDetail(
        copId: Long,
        childId: Long,
        serviceScheme: ServiceSchemeId,
        childName: String
    ) {
        weakFragmentManager.get()?.addFragment(
            EducateFragmentsEnum.PLANNING_CYCLE_DETAIL,
            BaseEducateDetailsFragment.buildBundle(
                EducateSelectionModel(
                    copId,
                    serviceScheme,
                    childId,
                    childName = childName
                )
            )
        )
    }

    override fun openProgramPlanningDetail(
        planId: Long,
        childId: Long,
        serviceScheme: ServiceSchemeId,
        childName: String
    ) {
        weakFragmentManager.get()?.addFragment(
            EducateFragmentsEnum.PROGRAM_PLANNING_DETAIL,
            BaseEducateDetailsFragment.buildBundle(
                EducateSelectionModel(
                    planId,
                    serviceScheme,
                    childId,
                    childName = childName
                )
            )
        )
    }

    /**
     * Maps a page description onto a detail screen using its own id, child_id and serviceSchemeId
     * plus the caller's childName. For example, a COP page with id 7 becomes
     * openPlanningCycleDetail(7, child_id, serviceSchemeId, childName). A PP page opens program
     * planning. Any type other than OBSERVATION, COP or PP falls to the empty else branch and
     * opens nothing.
     */
    override fun openPage(childName: String, pageInfo: EducateOpenPageInfo) {
        when (pageInfo.typeEnum) {
            EducatePageType.OBSERVATION -> {
                openObservationDetail(
                    pageInfo.id,
                    pageInfo.child_id,
                    pageInfo.serviceSchemeId,
                    childName
                )
            }
            EducatePageType.COP -> {
                openPlanningCycleDetail(
                    pageInfo.id,
                    pageInfo.child_id,
                    pageInfo.serviceSchemeId,
                    childName
                )
            }
            EducatePageType.PP -> {
                openProgramPlanningDetail(
                    pageInfo.id,
                    pageInfo.child_id,
                    pageInfo.serviceSchemeId,
                    childName
                )
            }
            else -> {
            }
        }
    }

    /**
     * Same fragment as openObservationDetail, but no child name is given, so EducateSelectionModel
     * uses its default for childName, and the bundle also carries TAG_LOCKER.
     */
    override fun openObservationDetailLocker(
        observationId: Long,
        childId: Long,
        serviceScheme: ServiceSchemeId
    ) {
        weakFragmentManager.get()?.addFragment(
            EducateFragmentsEnum.OBSERVATIONS_DETAIL,
            BaseEducateDetailsFragment.buildBundle(
                EducateSelectionModel(
                    observationId,
                    serviceScheme,
                    childId
                ), TAG_LOCKER
            )
        )
    }

    override fun openPlanningCycleDetailLocker(
        copId: Long,
        childId: Long,
        serviceScheme: ServiceSchemeId
    ) {
        weakFragmentManager.get()?.addFragment(
            EducateFragmentsEnum.PLANNING_CYCLE_DETAIL,
            BaseEducateDetailsFragment.buildBundle(
                EducateSelectionModel(
                    copId,
                    serviceScheme,
                    childId
                ), TAG_LOCKER
            )
        )
    }

    override fun openProgramPlanningDetailLocker(
        planId: Long,
        childId: Long,
        serviceScheme: ServiceSchemeId
    ) {
        weakFragmentManager.get()?.addFragment(
            EducateFragmentsEnum.PROGRAM_PLANNING_DETAIL,
            BaseEducateDetailsFragment.buildBundle(
                EducateSelectionModel(
                    planId,
                    serviceScheme,
                    childId
                ), TAG_LOCKER
            )
        )
    }

}
