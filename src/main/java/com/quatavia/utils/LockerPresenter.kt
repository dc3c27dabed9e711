/*
 * Converts vault, document, alert and log DTOs from JSON responses into UI models.
 * buildVaultUserItems and buildLockerDocsModel parse a JsonElement through ParserUtil. Both funnel
 * vault entries into parseVaultItemsList, which builds each model with buildLockerVaultModel.
 * Alert building picks a subclass by type using the LinkingUtil constants.
 */
package com.quatavia.utils

import com.google.gson.reflect.TypeToken
import com.quatavia.models.AlertLogItemModel
import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.LinkingAlertItemModel
import com.quatavia.models.MergingAlertItemModel
import com.quatavia.models.PaginationInfo
import com.quatavia.models.VaultItemModel
import com.quatavia.models.VaultServiceDocsInfo
import com.quatavia.network.dto.DtoAlert
import com.quatavia.network.dto.DtoLog
import com.quatavia.network.dto.DtoVaultItem
import com.quatavia.network.dto.DtoVaultServiceDocumentsResponse
import com.google.gson.JsonElement

internal class LockerPresenter {

    val parserUtil = ParserUtil()

    /**
     * build vault items
     */
    fun buildVaultUserItems(jsonElement: JsonElement, currentPageIndex: Int, loadSize: Int): ItemsPageInfo<VaultItemModel> {
        // -1 marks an unknown total and stays when the page parse yields null or no total.
        var totalItems = -1
        val itemsList = mutableListOf<VaultItemModel>()

        val vaultUserJson = parserUtil.parsePageJson(jsonElement, object : TypeToken<List<DtoVaultItem?>>() {})
        totalItems = vaultUserJson?.total ?: -1
        // Page index and size are echoed from the caller, not read from the response.
        val paginationInfo = PaginationInfo(
            total = totalItems,
            currentPage = currentPageIndex,
            pageLimit = loadSize
        )
        // A missing data list leaves the page empty; null entries still become models because
        // parseVaultItemsList runs with ignoreEmptyItems false.
        vaultUserJson?.dataDtoList?.let { vaultUserItemDtoList ->
            itemsList += parseVaultItemsList(vaultUserItemDtoList)
        }

        return ItemsPageInfo(
            pageInfo = paginationInfo,
            items = itemsList
        )
    }

    /**
     * build vault documents by service items
     */
    fun buildLockerDocsModel(jsonElement: JsonElement): List<VaultServiceDocsInfo> {
        // Uses the shared instance from getInstance, shadowing the parserUtil field inside this
        // method.
        val parserUtil = ParserUtil.getInstance()
        val itemsList = mutableListOf<VaultServiceDocsInfo>()
        try {
            val vaultServiceDocsJson = parserUtil.parseJsonByType<DtoVaultServiceDocumentsResponse>(jsonElement, object : TypeToken<DtoVaultServiceDocumentsResponse>() {})

            // Null services are dropped, as are services whose vault list is null or maps to an
            // empty list; a missing name becomes empty text and a missing id becomes -1.
            vaultServiceDocsJson?.items?.forEach { itemDto ->
                itemDto ?: return@forEach
                itemDto.vaults?.let { dtoVaultsList ->
                    val vaultServiceDocs = parseVaultItemsList(dtoVaultsList)
                    if (vaultServiceDocs.isNotEmpty()) {
                        itemsList.add(
                            VaultServiceDocsInfo(
                                serviceName = itemDto.name ?: "",
                                serviceId = itemDto.id ?: -1,
                                docsList = vaultServiceDocs
                            )
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // An exception midway returns the services added before it, not an empty list.
            ex.printStackTrace()
        }

        return itemsList
    }

    /**
     * build alert item
     */
    fun buildLockerAlertModel(alertItem: DtoAlert?): AlertLogItemModel {
        // A null DTO still gives a base model, so callers always get a value.
        if (alertItem == null) {
            return AlertLogItemModel(alertItem = null)
        }
        // Types other than the two announcement constants, including null, fall through to the
        // base model.
        return when (alertItem.type) {
            LinkingUtil.ANNOUNCEMENT_TYPE_LINKING -> {
                LinkingAlertItemModel(alertItem)
            }

            LinkingUtil.ANNOUNCEMENT_TYPE_MERGING -> {
                MergingAlertItemModel(alertItem)
            }

            else -> {
                AlertLogItemModel(alertItem)
            }
        }
    }

    /**
     * build log item
     */
    fun buildLockerLogModel(logItem: DtoLog?): AlertLogItemModel {
        return AlertLogItemModel(logItem)
    }

    /**
     * build vault item models
     */
    fun parseVaultItemsList(dtoList: List<DtoVaultItem?>, ignoreEmptyItems: Boolean = false): List<VaultItemModel> {
        val vaultItemModelList = mutableListOf<VaultItemModel>()
        dtoList.forEach { vaultDto ->
            val vaultItemModel = buildLockerVaultModel(vaultDto)
            // Items are dropped only when ignoreEmptyItems is true and the model reports isEmpty;
            // by default every entry, null ones included, is kept.
            if (!(ignoreEmptyItems && vaultItemModel.isEmpty())) {
                vaultItemModelList.add(vaultItemModel)
            }
        }
        return vaultItemModelList
    }

    fun buildLockerVaultModel(vaultItem: DtoVaultItem?): VaultItemModel {
        // A null DTO yields a model with every field null except the display name, which becomes
        // empty text.
        return VaultItemModel(
            attachmentFileName = vaultItem?.attachmentFileName,
            attachmentFileURL = vaultItem?.attachmentUrl,
            attachmentUpdatedAt = vaultItem?.attachmentUpdatedAt,
            attachmentContentType = vaultItem?.attachmentContentType,
            attachmentCreatedAt = vaultItem?.createdAt,
            attachmentHHUserId = vaultItem?.hhUserId,
            attachmentDisplayFileName = vaultItem?.displayFileName ?: "",
            attachmentID = vaultItem?.id,
            uploadType = vaultItem?.uploadableKind
        )
    }
}
