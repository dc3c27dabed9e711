/*
 * Fetches support content for the support screens. Announcements and FAQ come from the same
 * support endpoint and differ only in the parser and model builder applied to the body. Work is
 * subscribed on the IO scheduler and results are delivered on the Android main thread. Tutorial
 * video info is parsed from the video API and kept in a companion field shared by every instance.
 */
package com.quatavia.support

import android.app.Application
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.models.SupportItemModel
import com.quatavia.models.VimeoItemModel
import com.quatavia.network.QuataViaApi
import com.quatavia.network.VimeoApi
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.SupportUtils
import com.quatavia.utils.VimeoUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ViewModelSupportmpl(application: Application) : BaseHHViewModelImpl(application),
    ViewModelSupport {

    companion object {
        /**
         * Null until the first successful parse; once set, later calls return it without a network
         * request.
         */
        private var supportTutorialInfo: VimeoItemModel? = null

        private val LOG_TAG = ViewModelSupportmpl::class.java.simpleName
    }

    private val quataViaApis: QuataViaApi = QuataViaApi
        .buildService(sessionInfoManager.isStaging)
    private val vimeoApi = VimeoApi.buildService()


    protected val supportUtils = SupportUtils(application)
    /**
     * Pairs the HTTP status code with the parsed items; data is null when the response has no body
     * or the parser returns null.
     */
    class BaseSupportResult(val code: Int, val data: List<SupportItemModel>?)

    val parserUtil = ParserUtil()

    // The parsed tutorial info is cached for all instances after the first load
    override fun getSupportVideoData(): Single<VimeoItemModel> {
        return supportTutorialInfo?.let { Single.just(it) }
            ?: vimeoApi.getSupportVideoInfo()
                .subscribeOn(Schedulers.io())
                .map {
                    // apply hands back the parsed model while storing it, so the cache is filled
                    // before the result moves to the main thread.
                    VimeoUtil.parseVimeoResponse(it).apply {
                        supportTutorialInfo = this
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getFaq(): Single<BaseSupportResult> {

        return quataViaApis.support(authToken)
            .subscribeOn(Schedulers.io())
            .map {
                val items =
                    it.body()?.run {
                        parserUtil.parseFaq(this)?.map {
                            supportUtils.buildSupportFaqModel(it)
                        }
                    }
                // The code is kept even when items is null, so callers can react to error statuses
                // apart from empty content.
                BaseSupportResult(it.code(), items)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAnnouncements(): Single<BaseSupportResult> {

        return quataViaApis.support(authToken)
            .subscribeOn(Schedulers.io())
            .map {
                val items =
                    it.body()?.run {
                        parserUtil.parseAnnouncements(this)?.map {
                            supportUtils.buildSupportAnnouncementsModel(it)
                        }
                    }
                BaseSupportResult(it.code(), items)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }


}
