/*
 * Configures the shared fragment manager base for the locker section by supplying the tab-index
 * lookup, a map of every locker screen keyed by its className, ALERTS as the root screen and the
 * view id that hosts them.
 */
package locker

import androidx.fragment.app.FragmentManager

import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerLocker(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener
) : BaseFragmentManagerImpl(
    supportFragmentManager, listener
) {

    /**
     * Tab positions, which must equal the barIndex literals written in LockerFragmentsEnum.
     */
    companion object {
        const val ALERTS_INDEX = 0
        const val LOG_INDEX = 1
        const val VAULT_INDEX = 2
    }

    /**
     * An index outside 0 to 2 has no map entry, so null is returned.
     */
    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        return LockerFragmentsEnum.indexesMap[index]
    }

    override fun initFragmentsMap(): MutableMap<String, ContainerFragment> {
        return LockerFragmentsEnum.values()
            .associateBy<LockerFragmentsEnum, String, ContainerFragment>({ it.className }, { it }).toMutableMap()
    }

    override fun getRootFragmentClass(): ContainerFragment {
        return LockerFragmentsEnum.ALERTS
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container_holder_with_bar
    }
}
