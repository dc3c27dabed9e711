/*
 * Specializes the shared fragment manager for the educate section. EducateFragmentsEnum supplies
 * the fragments both by index and by class name. OBSERVATIONS is the root, and fragments are
 * placed in the container_holder_with_bar view.
 */
package com.quatavia.educate

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerEducate(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener
) :
    BaseFragmentManagerImpl(supportFragmentManager, listener) {

    companion object {
        const val OBSERVATIONS_INDEX = 0
        const val PLANNING_CYCLE_INDEX = 1
        const val PROGRAM_PLANNING_INDEX = 2
    }

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        // Returns null for an index with no entry in indexesMap.
        return EducateFragmentsEnum.indexesMap[index]
    }

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        // Keys each enum entry by its className; if two entries shared a className, associateBy
        // would keep the last one.
        return EducateFragmentsEnum.values().associateBy({ it.className }, { it })
    }

    override fun initRootFragment() {
    }

    override fun getRootFragmentClass(): ContainerFragment {
        return EducateFragmentsEnum.OBSERVATIONS
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container_holder_with_bar
    }

    override fun isReadyToFinish(): Boolean {
        // Finishing is allowed when the base class allows it, or when the observations root is
        // showing and the stack is empty.
        return super.isReadyToFinish() ||
                (isCurrentFragmentClass(EducateFragmentsEnum.OBSERVATIONS) && isStackEmpty())
    }
}
