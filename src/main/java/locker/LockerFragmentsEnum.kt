/*
 * Lists each locker screen with its fragment class and, for tab roots, its bottom bar position,
 * and maps tab positions back to those root screens for FragmentManagerLocker.
 */
package locker

import com.quatavia.base.ContainerFragment
import com.quatavia.locker.fragments.FragmentAlert
import com.quatavia.locker.fragments.FragmentLockerAlertDetail
import com.quatavia.locker.fragments.FragmentLog
import com.quatavia.locker.fragments.FragmentVault
import com.quatavia.locker.fragments.FragmentVaultRename

import java.util.HashMap

enum class LockerFragmentsEnum(
    private val fragmentClassInstance: Class<*>,
    // -1 for screens without a bottom bar tab of their own
    val barIndex: Int = -1
) : ContainerFragment {
    ALERTS(FragmentAlert::class.java, 0),
    LOGS(FragmentLog::class.java, 1),
    VAULT(FragmentVault::class.java, 2),
    /**
     * VAULT_RENAME and ALERTDETAIL keep the default -1, so they belong to no tab and are absent
     * from indexesMap.
     */
    VAULT_RENAME(FragmentVaultRename::class.java),
    ALERTDETAIL(FragmentLockerAlertDetail::class.java);

    override fun getFragmentClass(): Class<*> = fragmentClassInstance

    override fun barIndex(): Int = barIndex

    /**
     * Filled once when the companion is initialised; the keys come from the FragmentManagerLocker
     * constants, not from barIndex, so both must stay equal.
     */
    companion object {
        // Bottom bar index to the root screen of that tab
        val indexesMap = HashMap<Int, ContainerFragment>().apply {
            put(FragmentManagerLocker.ALERTS_INDEX, ALERTS)
            put(FragmentManagerLocker.LOG_INDEX, LOGS)
            put(FragmentManagerLocker.VAULT_INDEX, VAULT)
        }
    }
}
