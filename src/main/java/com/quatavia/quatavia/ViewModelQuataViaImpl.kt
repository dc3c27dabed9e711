/*
 * Fetches news, gallery images, alerts and record linking and merging data for the screens, using
 * two Retrofit services that return RxJava Singles. Each method follows the same path: the request
 * is subscribed on the io scheduler, a map step turns the response body into UI models through
 * ParserUtil, QuataViaUtils, MergingUtil or LinkingUtil, and the result is observed on the Android
 * main thread. Most results are small holder classes that pair the HTTP status code with nullable
 * data, so callers must check both. Construction also starts a coroutine that publishes the family
 * members to subjectFamilyMembers, and getHelloDetail combines the news and gallery calls into one
 * result.
 */
package com.quatavia.quatavia

import android.app.Application
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.locker.ViewModelLocker
import com.quatavia.models.AlertDetailItemModel
import com.quatavia.models.ArchiveItemModel
import com.quatavia.models.ConflictInfo
import com.quatavia.models.GalleryListModel
import com.quatavia.models.HomeAlertItemModel
import com.quatavia.models.NewsFeedsModels
import com.quatavia.network.QuataViaApi
import com.quatavia.network.LinkingApi
import com.quatavia.utils.QuataViaUtils
import com.quatavia.utils.LinkingUtil
import com.quatavia.utils.MergingUtil
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.bodybuilders.MerginBodyBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

class ViewModelQuataViaImpl(application: Application) : BaseHHViewModelImpl(application), ViewModelQuataVia {
    companion object {
        private val LOG_TAG = ViewModelQuataViaImpl::class.java.simpleName
    }

    /**
     * Both services read isStaging once, when this view model is built, so a later change to the
     * session's staging flag does not affect an instance that already exists.
     */
    private val quataViaApis = QuataViaApi.buildService(isStaging = sessionInfoManager.isStaging)
    /**
     * The auth token is bound to this service at construction, while the QuataVia calls pass
     * authToken on each request.
     */
    private val linkingApi = LinkingApi.buildService(isStaging = sessionInfoManager.isStaging, authToken = authToken)
    private val quataviaUtils = QuataViaUtils()
    val parserUtil = ParserUtil()

    init {
        // getFamilyMembers runs on Dispatchers.IO, so the constructor returns without waiting for
        // it; subscribers of subjectFamilyMembers receive the list only after this coroutine
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            backgroundInit()
        }
    }

    // Loads the family members off the main thread and publishes them to the subject.
    private suspend fun backgroundInit() {
        subjectFamilyMembers.onNext(getFamilyMembers())
    }

    override fun getSimilarRecords(): Single<ViewModelQuataVia.SimilarRecordsResult> {
        // Results are observed on the main thread, since the caller opens screens with them.
        return linkingApi.getSimilarChildren(sessionInfoManager.userId())
                .subscribeOn(Schedulers.io())
                .map {
                    // When the Response has no body, which Retrofit returns for non-2xx statuses,
                    // the result keeps the status code and its data is null.
                    return@map ViewModelQuataVia.SimilarRecordsResult(it.code(), it.body()?.let { body -> MergingUtil.buildMergeInfo(body) })
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getConflictsData(): Single<ViewModelQuataVia.ConflictingRecordsResult> {
        // Also observed on the main thread.
        return linkingApi.getConflictingRecords(sessionInfoManager.userId())
                .subscribeOn(Schedulers.io())
                .map {
                    // As in getSimilarRecords, a missing body gives null data alongside the real
                    // status code.
                    return@map ViewModelQuataVia.ConflictingRecordsResult(it.code(), it.body()?.let { body -> MergingUtil.parseConflictsResponse(body) })
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun resolveConflicts(info: ConflictInfo): Single<Response<ResponseBody>> {
        // Wrapping info in Single.just makes the request body get built on the io thread rather
        // than the caller's, and flatMap sends the request only after that body exists.
        return Single.just(info)
                .subscribeOn(Schedulers.io())
                .map { MerginBodyBuilder.buildResolveConflictsBody(info, sessionInfoManager.parentId(), sessionInfoManager.userId()) }
                .flatMap { linkingApi.resolveConflictingRecords(it) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * code is the HTTP status; data is null whenever the response had no body.
     */
    class NewsFeedsResult(val code: Int, val data: List<NewsFeedsModels>?)

    override fun getNewsFeeds(page: Int, limit: Int, sortBy: String?): Single<NewsFeedsResult> {
        return quataViaApis.newsFeed(authKey = authToken, page = page, limit = limit, sortBy = sortBy)
                .subscribeOn(Schedulers.io())
                .map {
                    val getData = it.body()?.let { it1 -> parserUtil.parseNews(it1) }
                    // Each parsed feed becomes one model in the same order, so an empty parsed
                    // list stays empty rather than turning null.
                    val modelData = getData?.map { feed -> quataviaUtils.buildNewsFeedModel(feed) }
                    return@map NewsFeedsResult(it.code(), modelData)
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    class NewsFeedsDetail(val code: Int, val data: NewsFeedsModels?)
    override fun getNewsFeedDetail(id: Int): Single<NewsFeedsDetail> {
        return quataViaApis.singleNews(newsId = id, authKey = authToken)
                .subscribeOn(Schedulers.io())
                .map {
                    val getNews = it.body()?.let { it1 -> parserUtil.parseNewsFeedDetail(it1) }
                    val modelData = getNews?.let { it1 -> quataviaUtils.buildNewsFeedDetailModel(it1) }
                    return@map NewsFeedsDetail(it.code(), modelData)
                }.observeOn(AndroidSchedulers.mainThread())
    }

    class GalleryImages(val code: Int, val data:List<GalleryListModel>?)
    override fun getGalleryChildImages(childId :String,serviceId: String, page: Int, limit: Int) : Single<GalleryImages>{
        /**
         * Arguments are passed by position in the order token, child, service, page, limit, so the
         * service's parameter order must match.
         */
        return quataViaApis.gallerychild(authToken,childId, serviceId, page, limit)
                .subscribeOn(Schedulers.io())
                .map {
                    val getData = it.body()?.let { it1 -> parserUtil.parseGalley(it1) }
                    val modelData = getData?.map { feed -> quataviaUtils.buildGalleryListModel(feed) }
                    return@map GalleryImages(it.code(), modelData)
                }
                .observeOn(AndroidSchedulers.mainThread())

    }
    override fun getLinkingInfo(): Single<ViewModelLocker.LinkingResponse> {
        return linkingApi.getLinkingInfo(sessionInfoManager.parentId())
                .subscribeOn(Schedulers.io())
                .map {
                    // This has three outcomes: a body that LinkingUtil can parse gives data, while
                    // a body it cannot parse and a missing body both fall back to an error model
                    // read from errorBody.
                    return@map if (it.body() != null){
                        val parentLinkingInfo = LinkingUtil.parseParentLinkingResponse(jsonElement = it.body()!!)
                        if (parentLinkingInfo != null){
                            // The code is set to 200 here whatever status the server returned, and
                            // the message is empty.
                            return@map ViewModelLocker.LinkingResponse(200, "", data = parentLinkingInfo)
                        }else{
                            // Calling string() reads the error body's stream, so it can be read
                            // only once per response.
                            val errorModel = ParserUtil.parseDefaultErrorBody(it.errorBody()?.string())
                            // Both branches pass the same errorModel through, so the result is the
                            // same whether it is null or not.
                            if (errorModel == null){
                                ViewModelLocker.LinkingResponse(it.code(), data = null, error = null)
                            }else{
                                ViewModelLocker.LinkingResponse(it.code(), data = null, error = errorModel)
                            }
                        }
                    }else{
                        val errorModel = ParserUtil.parseDefaultErrorBody(it.errorBody()?.string())
                        if (errorModel == null){
                            ViewModelLocker.LinkingResponse(it.code(), data = null, error = null)
                        }else{
                            ViewModelLocker.LinkingResponse(it.code(), data = null, error = errorModel)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }


    override fun getGalleryImages(page: Int, limit: Int): Single<GalleryImages> {
        return quataViaApis.gallery(authToken,page, limit)
                .subscribeOn(Schedulers.io())
                .map {
                    val getData = it.body()?.let { it1 -> parserUtil.parseGalley(it1) }
                    val modelData = getData?.map { feed -> quataviaUtils.buildGalleryListModel(feed) }
                    return@map GalleryImages(it.code(), modelData)
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    class GalleryImageDetailsResponse(val code: Int, val data : GalleryListModel?)
    override fun getGalleryImageDetails(imageId: String): Single<GalleryImageDetailsResponse> {
        /**
         * Unlike gallery, the image id comes before the token here.
         */
        return quataViaApis.galleryDetails(imageId,authToken)
            .subscribeOn(Schedulers.io())
            .map {
                val getData = it.body()
                // Builds the model straight from the body's fields without going through
                // ParserUtil, copying caption, large URL, taken date and gallery id.
                val modelData = getData?.let { feed -> GalleryListModel(
                    caption = feed.caption,
                    large_url =feed.largeUrl,
                    taken_date = feed.takenDate,
                    galleryId = feed.galleryId        )
                }
                return@map GalleryImageDetailsResponse(it.code(), modelData)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * count stays a String, just as parseAlertsCount returns it.
     */
    class AlertResult(val code: Int, val data: List<HomeAlertItemModel>?, val archiveData: List<ArchiveItemModel>?, val count : String?)

    override fun getAlert(page: Int, limit: Int): Single<AlertResult> {
        return quataViaApis.homealerts(authToken, page, limit)
                .subscribeOn(Schedulers.io())
                .map {
                    val responseData = it.body()
                    val getData = responseData?.let { it1 -> parserUtil.parseAlerts(it1) }
                    val  count =  responseData?.let { it1 -> parserUtil.parseAlertsCount(it1) }
                    // The same parsed alert list is mapped twice, so data and archiveData have the
                    // same length and order, one entry each per alert.
                    val alertModels = getData?.map { alert -> quataviaUtils.buildAlertModel(alert) }
                    val archiveModels = getData?.map { alert -> quataviaUtils.buildArchiveModel(alert) }
                    return@map AlertResult(it.code(), alertModels, archiveModels, count)
                }.observeOn(AndroidSchedulers.mainThread())
    }

    class ArchiveResult(val code: Int)

    class AlertDetailResult(val code: Int, val data: AlertDetailItemModel?)

    override fun getAlertDetail(id: Int): Single<AlertDetailResult> {
        return quataViaApis.alertDetail(id, authToken)
                .subscribeOn(Schedulers.io())
                .map {
                    val getData = it.body()?.let { it1 -> parserUtil.parseAlertDetail(it1) }
                    val modelData = getData?.let { it1 -> quataviaUtils.buildAlertDetailModel(it1) }
                    return@map AlertDetailResult(it.code(),modelData )
                }.observeOn(AndroidSchedulers.mainThread())
    }


    class HelloResult (val newsCode: Int, val imagesCode: Int, val newsList : List<NewsFeedsModels>?, val galleryList:List<GalleryListModel>?)

    override fun getHelloDetail(): Single<HelloResult> {
        /**
         * Both calls ask for the first page with six items. Each returned Single already
         * subscribes on io and observes on the main thread.
         */
        val newsFeedRequest = getNewsFeeds(1, 6, null)
        val imageRequest = getGalleryImages(1, 6)

        /**
         * zip emits only after both sources succeed, and it fails if either one fails. A non-2xx
         * status is not a failure here, because each source carries it as newsCode or imagesCode,
         * so callers should check both codes.
         */
        return Single.zip(newsFeedRequest, imageRequest,
                { newsFeed, imageList -> HelloResult(newsFeed.code, imageList.code, newsFeed.data, imageList.data)})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
