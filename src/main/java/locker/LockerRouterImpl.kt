/*
 * Turns each locker navigation call into an addFragment call on a weakly held fragment manager,
 * passing the screen's enum entry and, where that screen takes input, a bundle from its fragment's
 * buildBundle helper; calls made after the manager is gone do nothing.
 */
package locker

import com.quatavia.base.BaseFragmentManager
import com.quatavia.locker.fragments.FragmentAlert
import com.quatavia.locker.fragments.FragmentLockerAlertDetail
import com.quatavia.locker.fragments.FragmentVaultRename
import com.quatavia.models.VaultItemModel

import java.lang.ref.WeakReference

class LockerRouterImpl(fragmentManager: BaseFragmentManager) : LockerRouter {

    /**
     * Weak, so the router does not keep the manager alive; each call re-reads it and skips
     * silently when it has been collected.
     */
    private val weakFragmentManager = WeakReference(fragmentManager)

    override fun openAlerts(childId: Long) {
        weakFragmentManager.get()?.addFragment(LockerFragmentsEnum.ALERTS, null)
    }

    override fun openLogs(childId: Long) {
        weakFragmentManager.get()?.addFragment(LockerFragmentsEnum.LOGS, null)
    }

    override fun openVault(childId: Long) {
        weakFragmentManager.get()?.addFragment(LockerFragmentsEnum.VAULT, null)
    }

    override fun openVaultRename(item: VaultItemModel) {
        weakFragmentManager.get()?.addFragment(
            LockerFragmentsEnum.VAULT_RENAME,
            FragmentVaultRename.buildBundle(item)
        )
    }

    override fun openAlertDetail(id: Long, type: String, articleId: String) {
        weakFragmentManager.get()?.addFragment(
            LockerFragmentsEnum.ALERTDETAIL,
            FragmentLockerAlertDetail.buildBundle(
                id, type, articleId
            )
        )
    }

    /**
     * Opens the same ALERTS screen as openAlerts, but with a bundle built from alertDate.
     */
    override fun openHomeAlerts(tag: String?, alertDate: String?) {
        weakFragmentManager.get()?.addFragment(
            LockerFragmentsEnum.ALERTS,
            FragmentAlert.buildBundle(alertDate)
        )
    }
}
