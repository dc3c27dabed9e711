/*
 * Declares the locker navigation actions, one per destination screen, with the data each
 * destination needs.
 */
package locker

import com.quatavia.models.VaultItemModel

interface LockerRouter {
    fun openAlerts(childId: Long)
    fun openLogs(childId: Long)
    fun openVault(childId: Long)
    fun openVaultRename(item: VaultItemModel)
    fun openAlertDetail(id: Long, type: String, articleId: String)
    fun openHomeAlerts(tag: String?, alertDate: String?)
}
