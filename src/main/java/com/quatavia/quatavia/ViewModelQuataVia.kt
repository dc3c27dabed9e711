/*
 * Declares the feature's data requests as RxJava Singles: paged news feeds, gallery images and
 * alerts, single-item details, linking info, and the similar and conflicting records flow. Most
 * result types live in ViewModelQuataViaImpl, while the two record results are nested here.
 * resolveConflicts returns the raw Retrofit response with its status rather than a parsed model.
 */
package com.quatavia.quatavia

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.locker.ViewModelLocker
import com.quatavia.models.ConflictInfo
import com.quatavia.models.MergeInfo

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response

interface ViewModelQuataVia : BaseHHViewModelInterface {
    fun getLinkingInfo(): Single<ViewModelLocker.LinkingResponse>
    fun getNewsFeeds(
        page: Int,
        limit: Int,
        sortBy: String?,
    ): Single<ViewModelQuataViaImpl.NewsFeedsResult>

    fun getHelloDetail(): Single<ViewModelQuataViaImpl.HelloResult>
    fun getGalleryImages(
        page: Int,
        limit: Int
    ): Single<ViewModelQuataViaImpl.GalleryImages>

    fun getGalleryImageDetails(imageId: String): Single<ViewModelQuataViaImpl.GalleryImageDetailsResponse>
    fun getGalleryChildImages(
        childId: String,
        serviceId: String,
        page: Int,
        limit: Int
    ): Single<ViewModelQuataViaImpl.GalleryImages>

    fun getNewsFeedDetail(id: Int): Single<ViewModelQuataViaImpl.NewsFeedsDetail>
    fun getAlert(
        page: Int,
        limit: Int
    ): Single<ViewModelQuataViaImpl.AlertResult>

    fun getAlertDetail(id: Int): Single<ViewModelQuataViaImpl.AlertDetailResult>
    fun getSimilarRecords(): Single<SimilarRecordsResult>
    fun getConflictsData(): Single<ConflictingRecordsResult>
    fun resolveConflicts(info: ConflictInfo): Single<Response<ResponseBody>>
    /**
     * Both record results pair a numeric code with nullable data, so a missing payload can be
     * carried without an error.
     */
    class SimilarRecordsResult(val code: Int, val data: MergeInfo?)
    class ConflictingRecordsResult(val code: Int, val data: ConflictInfo?)
}
