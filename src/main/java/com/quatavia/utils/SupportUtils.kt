/*
 * Turns support announcement and FAQ records from the network layer into the shared
 * SupportItemModel, giving each a category tag. Both tags are read from string resources once,
 * when the instance is built.
 */
package com.quatavia.utils

import android.content.Context
import com.quatavia.R
import com.quatavia.models.SupportItemModel
import com.quatavia.network.dto.DtoSupport

class SupportUtils(context: Context) {
    val faqTag = context.getString(R.string.support_faq_title)
    val announcementTag = context.getString(R.string.support_announcements_title)

    fun buildSupportAnnouncementsModel(vaultItem: DtoSupport.Announcement) =
        SupportItemModel(
            content = vaultItem.content,
            title = vaultItem.title,
            autorName = vaultItem.author,
            formattedDate = vaultItem.formattedDate,
            tag = announcementTag
        )

    /**
     * Maps the same fields as the announcement builder; only the tag differs.
     */
    fun buildSupportFaqModel(vaultItem: DtoSupport.Faq) =
        SupportItemModel(
            content = vaultItem.content,
            title = vaultItem.title,
            autorName = vaultItem.author,
            formattedDate = vaultItem.formattedDate,
            tag = faqTag
        )

}
