/*
 * Fetches hub wiki content through the QuataViaApi service and turns raw JSON responses into
 * WikiModel results. Each call runs its request on the io scheduler and maps the response to its
 * HTTP code plus the parsed data. It then delivers the result on the Android main thread. Today's
 * topic and article detail share parseWikiApi, while search builds its own query map and parses a
 * list instead of a single item.
 */
package com.quatavia.hubwiki

import android.app.Application
import com.google.gson.JsonElement
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.models.WikiModel
import com.quatavia.network.QuataViaApi
import com.quatavia.utils.HubwikiUtils
import com.quatavia.utils.ParserUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response

class ViewModelHubwikiImpl(application: Application) : BaseHHViewModelImpl(application),
    ViewModelHubwiki {
    /**
     * Built once per view model instance, pointing at staging or production according to the
     * session info.
     */
    private val quataViaApis: QuataViaApi = QuataViaApi.buildService(sessionInfoManager.isStaging)

    protected val hubwikiutils = HubwikiUtils()
    val parserUtil = ParserUtil()

    override fun getTodayTopic(): Single<WikiResult> {
        return parseWikiApi(quataViaApis.wikiTodayTopic(authToken))
    }


    override fun getWikiArticleDetail(id: Int): Single<WikiResult> {
        return parseWikiApi(quataViaApis.wikiArticleDetail(id, authToken))
    }

    private fun parseWikiApi(apiSingle: Single<Response<JsonElement>>): Single<WikiResult> {
        // Because map comes before observeOn, JSON parsing runs on the io thread and only
        // subscribers run on the main thread. When Retrofit gives no body, as on error codes, data
        // is null but the code is still passed on.
        return apiSingle.subscribeOn(Schedulers.io())
                .map { response ->
                    WikiResult(
                            response.code(),
                            response.body()?.let { parserUtil.parseWikiToday(it) }
                                    ?.let { hubwikiutils.buildWikiModel(it) }
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Callers get the HTTP code even when data is null, as FragmentHubwikiHome does with
     * checkResponseResultCode.
     */
    class WikiResult(val code: Int, val data: WikiModel?)


    override fun getWikiSearch(query: String?, page: String, limit: String): Single<WikiSearch> {
        val map = HashMap<String, String>()
        map["auth_token"] = authToken
        /**
         * A null query becomes the string "null" here rather than leaving the parameter out.
         */
        map["q"] = query.toString()
        map["widget_hubwiki"] = "true"
        map["highlight"] = "true"
        map["post"] = "ref_path"
        map["type"] = "hubwiki"
        map["grouped_by"] = "contributor"
        /**
         * page and limit are sent exactly as the caller passes them, with no parsing or range
         * check.
         */
        map["limit"] = limit
        map["page"] = page

        /**
         * Uses the same scheduler order as parseWikiApi. Each parsed entry is converted with
         * buildWikiListModel, and a missing body gives null data.
         */
        return quataViaApis.wiki(map)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    WikiSearch(
                            response.code(),
                            response.body()?.let { parserUtil.parseWikiList(it) }
                                    ?.map { hubwikiutils.buildWikiListModel(it) }
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * data is null when the body was missing. A parsed but empty result list gives an empty list.
     */
    class WikiSearch(val code: Int, val data: List<WikiModel>?)

    companion object {
        private val LOG_TAG = ViewModelHubwikiImpl::class.java.simpleName
    }
}
