/*
 * Contract for the locker view model. Each call returns an RxJava Single that emits one result or
 * an error. The calls cover vault paging, upload, rename, delete and archive, alert and log lists
 * for a start and end date, service docs, news-feed and alert details, and linking info. Result
 * types live in ViewModelLockerImpl, except LinkingResponse.
 */
package com.quatavia.locker

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.models.ArchiveItemModel
import com.quatavia.models.DefaultResponse
import com.quatavia.models.LinkingInfo
import com.quatavia.models.VaultItemModel
import com.quatavia.models.VaultServiceDocsInfo
import io.reactivex.rxjava3.core.Single

interface ViewModelLocker : BaseHHViewModelInterface {
    /**
     * Pages the vault by page number and page size.
     */
    fun getVault(page: Int, limit: Int): Single<ViewModelLockerImpl.BaseVaultResult>
    fun getLog(
        startDate: String,
        endDate: String
    ): Single<ViewModelLockerImpl.BaseAlertLogResult>

    fun getAlert(startDate: String, endDate: String): Single<ViewModelLockerImpl.BaseAlertLogResult>
    fun getServiceDocs(): Single<DefaultResponse<List<VaultServiceDocsInfo>>>
    fun getNewsFeedDetail(id: Int): Single<ViewModelLockerImpl.NewsFeedsDetail>

    fun getVaultDelete(id: Int): Single<ViewModelLockerImpl.VaultResult>
    fun getVaultUpload(
        data: String,
        name: String,
        type: String
    ): Single<ViewModelLockerImpl.VaultResult>

    fun getVaultRename(
        selectionItem: VaultItemModel,
        updatedName: String
    ): Single<ViewModelLockerImpl.VaultResult>

    fun getAlertDetail(id: Int): Single<ViewModelLockerImpl.AlertDetailResult>
    fun postArchive(items: List<ArchiveItemModel>): Single<ViewModelLockerImpl.VaultResult>

    // Fetching Linking api
    fun getLinkingInfo(alertId: Long): Single<LinkingResponse>

    /**
     * Carries a status code, an optional error message and optional LinkingInfo; either of the
     * last two may be null.
     */
    class LinkingResponse(
        val code: Int,
        val error: String?,
        val data: LinkingInfo?
    )
}
