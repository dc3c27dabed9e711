/*
 * Updates a page of vault items after an item is renamed or deleted, returning a new ItemsPageInfo
 * with the same page info. Both functions treat an entry as the target only when its attachment ID
 * and file URL both match, and they act only on the first such entry. If nothing matches, the
 * original object is returned unchanged.
 */
package com.quatavia.utils

import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.VaultItemModel

class VaultUtil {
    companion object {
        fun replaceItem(data: ItemsPageInfo<VaultItemModel>, renamedItem: VaultItemModel ): ItemsPageInfo<VaultItemModel> {
            // The return inside forEachIndexed leaves replaceItem at once, which works because
            // forEachIndexed is inline.
            data.items.forEachIndexed p@{ index: Int, vaultItemModel: VaultItemModel ->
                if (vaultItemModel.attachmentID == renamedItem.attachmentID &&
                    vaultItemModel.attachmentFileURL == renamedItem.attachmentFileURL
                ) {
                    // Only the index of the first match is replaced. For example, if positions 1
                    // and 3 both match, only position 1 gets renamedItem.
                    return ItemsPageInfo(
                        data.pageInfo,
                        data.items.mapIndexed { i, a -> if (i == index) renamedItem else a }
                    )
                }

            }
            return data
        }

        /**
         * The item to remove arrives in the parameter named renamedItem.
         */
        fun removeItem(data: ItemsPageInfo<VaultItemModel>, renamedItem: VaultItemModel ): ItemsPageInfo<VaultItemModel> {
            data.items.forEachIndexed p@{ index: Int, vaultItemModel: VaultItemModel ->
                if (vaultItemModel.attachmentID == renamedItem.attachmentID &&
                    vaultItemModel.attachmentFileURL == renamedItem.attachmentFileURL
                ) {
                    // minus builds a new list without the first element equal to the matched
                    // entry, so the list in data is not changed.
                    return ItemsPageInfo(
                        data.pageInfo,
                        data.items.minus(vaultItemModel)
                    )
                }

            }
            return data
        }
    }

}
