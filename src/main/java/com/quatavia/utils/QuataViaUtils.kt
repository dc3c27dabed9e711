/*
 * Converts network DTOs for news, gallery, alerts and archive items into UI models, merges paged
 * results and picks children out of family members. Builders copy fields one-to-one except where
 * noted below. addPage is the only companion function; the other functions need an instance.
 */
package com.quatavia.utils

import com.quatavia.models.AlertDetailItemModel
import com.quatavia.models.ArchiveItemModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.GalleryListModel
import com.quatavia.models.HomeAlertItemModel
import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.NewsFeedsModels
import com.quatavia.network.dto.DtoAlert
import com.quatavia.network.dto.DtoFullNews
import com.quatavia.network.dto.DtoGalleryItem
import com.quatavia.network.dto.DtoNewsItem
import com.quatavia.network.dto.DtoSupport

class QuataViaUtils {

    companion object {
        /**
         * Puts the already loaded items first and the new page's items after them in a fresh list,
         * keeping the new page's page info: 8 loaded plus a page of 4 gives 12 items with the
         * latest paging state. Duplicates are not removed and neither input is modified.
         */
        fun <T> addPage(newPage: ItemsPageInfo<out T>, sourceData: List<out T>): ItemsPageInfo<T> {
            val destList = mutableListOf<T>()
            destList.addAll(sourceData)
            destList.addAll(newPage.items)
            return ItemsPageInfo(newPage.pageInfo, destList)
        }
    }

    /**
     * List items get null content and no attachments; only the detail builder fills those.
     */
    fun buildNewsFeedModel(newsItems: DtoNewsItem): NewsFeedsModels {
        return NewsFeedsModels(
            title = newsItems.title,
            id = newsItems.feedId,
            content = null,
            autorAvatar = newsItems.authorAvatar,
            postedAt = newsItems.postedAt,
            attachmentsList = emptyList(),
        )
    }

    /**
     * postedAt joins author and time as "name / time", unlike the list model's raw postedAt, and
     * id is left null. Attachments come from AttachmentUtil.buildFileInfoList.
     */
    fun buildNewsFeedDetailModel(newsItems: DtoFullNews): NewsFeedsModels {
        return NewsFeedsModels(
            title = newsItems.title,
            id = null,
            content = newsItems.formattedContent,
            autorAvatar = newsItems.authorAvatar,
            postedAt = "${newsItems.authorName} / ${newsItems.postedTime}",
            attachmentsList = AttachmentUtil.buildFileInfoList(newsItems.attachFiles),
        )
    }

    fun buildGalleryListModel(galleryItems: DtoGalleryItem): GalleryListModel {
        return GalleryListModel(
            caption = galleryItems.caption,
            large_url = galleryItems.largeUrl,
            taken_date = galleryItems.takenDate,
            galleryId = galleryItems.galleryId,
        )
    }

    /**
     * Same rule as FamilyMembersUtil.filterChildren: keeps members whose type reports isChild, in
     * their original order.
     */
    fun filterChildren(membersList: List<FamilyMemberModel>): List<FamilyMemberModel> {
        val children = mutableListOf<FamilyMemberModel>()
        membersList.forEach{
            if (it.type.isChild) children.add(it)
        }
        return children
    }

    /**
     * Accepts a null alert, which yields a model with every field null. alertType fills type while
     * the DTO's type fills typeArchive; detail is always null here.
     */
    fun buildAlertModel(alertItem: DtoAlert?): HomeAlertItemModel {
        return HomeAlertItemModel(
            id = alertItem?.alertId,
            articleId = alertItem?.articleId,
            type = alertItem?.alertType,
            typeArchive = alertItem?.type,
            fullMessage = alertItem?.fullMessage,
            formattedDate = alertItem?.formattedDate,
            originFormatDate = alertItem?.alertDate,
            detail = null,
        )
    }

    /**
     * Announcement details always get an empty attachments list.
     */
    fun buildAlertDetailModel(alertDetailItem: DtoSupport.Announcement): AlertDetailItemModel {
        return AlertDetailItemModel(
            content = alertDetailItem.content,
            title = alertDetailItem.title,
            autorName = alertDetailItem.author,
            formattedDate = alertDetailItem.formattedDate,
            attachmentsList = listOf(),
        )
    }

    /**
     * Keeps only id and type, taking type from the DTO's type field as typeArchive does above.
     */
    fun buildArchiveModel(alertArchiveItem: DtoAlert): ArchiveItemModel {
        return ArchiveItemModel(
            id = alertArchiveItem.alertId,
            type = alertArchiveItem.type,
        )
    }
}
