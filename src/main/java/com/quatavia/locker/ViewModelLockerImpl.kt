/*
 * Wraps the locker, vault, alert, log, news and linking network calls as RxJava Singles for the
 * screens behind ViewModelLocker. Each method starts its request on the IO scheduler and maps the
 * HTTP response into a small result holder. That holder carries the status code and the parsed
 * model, which is null when the body is absent. Most methods deliver on the main thread, but
 * getServiceDocs delivers on the computation scheduler. Construction also starts a coroutine that
 * pushes the family members into subjectFamilyMembers.
 */
package com.quatavia.locker

import android.app.Application
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.locker.ViewModelLocker.LinkingResponse
import com.quatavia.models.AlertDetailItemModel
import com.quatavia.models.AlertLogItemModel
import com.quatavia.models.ArchiveItemModel
import com.quatavia.models.DefaultResponse
import com.quatavia.models.NewsFeedsModels
import com.quatavia.models.VaultItemModel
import com.quatavia.models.VaultServiceDocsInfo
import com.quatavia.network.QuataViaApi
import com.quatavia.network.LinkingApi
import com.quatavia.network.dto.DtoArchive
import com.quatavia.utils.QuataViaUtils
import com.quatavia.utils.LinkingUtil
import com.quatavia.utils.LockerPresenter
import com.quatavia.utils.ParserUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelLockerImpl(application: Application) : BaseHHViewModelImpl(application), ViewModelLocker {

    companion object {
        private val LOG_TAG: String = ViewModelLockerImpl::class.java.simpleName
    }

    /**
     * Both services are built once, using the session's staging flag. linkingApi takes the token
     * at build time, while every quataViaApis call passes authToken per request.
     */
    private val quataViaApis = QuataViaApi.buildService(sessionInfoManager.isStaging)
    private val linkingApi = LinkingApi.buildService(sessionInfoManager.isStaging, authToken)
    private val lockerUtils = LockerPresenter()
    private val hhUtils = QuataViaUtils()
    val parserUtil = ParserUtil()

    init {
        // The load runs on the IO dispatcher because getFamilyMembers is a suspend call.
        // Subscribers to subjectFamilyMembers get the list only once it completes.
        viewModelScope.launch(Dispatchers.IO) {
            backgroundInit()
        }
    }

    // Loads the family members off the main thread and publishes them to the subject
    private suspend fun backgroundInit() {
        subjectFamilyMembers.onNext(getFamilyMembers())
    }

    /**
     * Results arrive on the computation scheduler rather than the main thread, so callers must
     * switch threads before touching views.
     */
    override fun getServiceDocs(): Single<DefaultResponse<List<VaultServiceDocsInfo>>> {
        return quataViaApis.lockerServiceDocs(authToken)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { response ->
                if (response.isSuccessful) {
                    // A successful response with a null body skips this block and falls through to
                    // the error path below, carrying the success code.
                    response.body()?.let { bodyJson ->
                        val parsedBody = lockerUtils.buildLockerDocsModel(bodyJson)

                        return@map DefaultResponse(response.code(), null, parsedBody)
                    }
                }
                // This is reached for non-success codes or an empty successful body. The parsed
                // error may be null if the error body is missing or unparseable.
                val error = ParserUtil.parseDefaultErrorBody(response.errorBody()?.string())
                DefaultResponse(response.code(), error, null)
            }
    }

    /**
     * The outcome depends on whether a body was parsed, not on the status code.
     */
    override fun getLinkingInfo(alertId: Long): Single<LinkingResponse> {
        return linkingApi.getLinkingDetails(alertId)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val info = response.body()
                if (info == null) {
                    val parsedBody = ParserUtil.parseDefaultErrorBody(response.errorBody()?.string())
                    return@map if (parsedBody == null) {
                        LinkingResponse(response.code(), null, null)
                    } else {
                        LinkingResponse(response.code(), parsedBody, null)
                    }
                } else {
                    // Whenever a body is present the result reports HTTP_OK with an empty message,
                    // whatever the actual code was; for example, a 201 with a body comes back as
                    // 200.
                    val parsedInfo = LinkingUtil.parseLinkingDto(info)
                    return@map LinkingResponse(HttpURLConnection.HTTP_OK, "", parsedInfo)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Holds a page of vault items; data is null when the response had no body.
     */
    class BaseVaultResult(
        val code: Int,
        val data: List<VaultItemModel>?
    )
    /**
     * Holds only a status code. It is nullable, and getVaultUpload sets it to 1 when the request
     * fails.
     */
    class VaultResult(
        val code: Int?
    )

    /**
     * Shared by getAlert and getLog, since both yield a list of AlertLogItemModel.
     */
    class BaseAlertLogResult(
        val code: Int,
        val data: List<AlertLogItemModel>?
    )
    class NewsFeedsDetail(
        val code: Int,
        val data: NewsFeedsModels?
    )
    class AlertDetailResult(
        val code: Int,
        val data: AlertDetailItemModel?,
    )

    /**
     * Builds the result in two steps, parsing the raw body and then building the display model. If
     * either step yields null, data is null but the HTTP code is still passed on.
     */
    override fun getNewsFeedDetail(id: Int): Single<NewsFeedsDetail> {
        return quataViaApis.singleNews(id, authToken)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val item = response.body()?.let { parserUtil.parseNewsFeedDetail(it) }
                val updatedItems = item?.let { hhUtils.buildNewsFeedDetailModel(it) }

                NewsFeedsDetail(response.code(), updatedItems)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Follows the same parse-then-build steps as getNewsFeedDetail, so a missing body gives a null
     * model together with the real status code.
     */
    override fun getAlertDetail(id: Int): Single<AlertDetailResult> {
        return quataViaApis.alertDetail(id, authToken)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val getData = response.body()?.let { parserUtil.parseAlertDetail(it) }
                val modelData = getData?.let { hhUtils.buildAlertDetailModel(it) }

                AlertDetailResult(response.code(), modelData)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each alert DTO is converted one by one. An empty list stays empty, while a null body gives
     * null items.
     */
    override fun getAlert(startDate: String, endDate: String): Single<BaseAlertLogResult> {
        return quataViaApis.alerts(authToken, startDate, endDate)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val items = response.body()?.map { dto ->
                    lockerUtils.buildLockerAlertModel(dto)
                }

                BaseAlertLogResult(response.code(), items)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mirrors getAlert, but each entry goes through the log builder instead of the alert builder.
     */
    override fun getLog(startDate: String, endDate: String): Single<BaseAlertLogResult> {
        return quataViaApis.logs(authToken, startDate, endDate)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val items = response.body()?.map {
                    lockerUtils.buildLockerLogModel(it)
                }

                BaseAlertLogResult(response.code(), items)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page and limit are forwarded unchanged, and the fourth argument is always null here.
     */
    override fun getVault(page: Int, limit: Int): Single<BaseVaultResult> {
        return quataViaApis.vault(authToken, page, limit, null)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val items = response.body()?.let { parserUtil.parseVault(it) }

                val updatedItems = items?.map { lockerUtils.buildLockerVaultModel(it) }


                BaseVaultResult(response.code(), updatedItems)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Every attribute of the selected item is sent as its toString() value, and only the name is
     * replaced with updatedName. Only the status code is returned.
     */
    override fun getVaultRename(selectionItem: VaultItemModel, updatedName: String): Single<VaultResult> {
        return quataViaApis.vaultRenameFile(
                selectionItem.attachmentID.toString(),
                selectionItem.attachmentContentType.toString(),
                selectionItem.attachmentFileName.toString(),
                selectionItem.attachmentCreatedAt.toString(),
                updatedName,
                selectionItem.attachmentHHUserId.toString(),
                selectionItem.attachmentID.toString(),
                selectionItem.attachmentFileURL.toString(),
                selectionItem.attachmentUpdatedAt.toString(),
                authToken
        )
            .subscribeOn(Schedulers.io())
            .map { response ->

                VaultResult(
                    response.code()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The request is cut off after two minutes. Any error, including that timeout, is turned into
     * VaultResult(1) rather than an error signal, so subscribers must check for code 1.
     */
    override fun getVaultUpload(data: String, name: String, type: String): Single<VaultResult> {
        return quataViaApis.vaultUpload(authToken, data, name, name, type, name)
            .timeout(2, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .map { response ->
                VaultResult(
                    response.code()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { VaultResult(1) }
    }

    /**
     * Reports only the status code; the response body is ignored.
     */
    override fun getVaultDelete(id: Int): Single<VaultResult> {
        return quataViaApis.vaultDelete(id, authToken)
            .subscribeOn(Schedulers.io())
            .map { response ->

                VaultResult(
                    response.code()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The list is wrapped in a DtoArchive before sending, and only the status code comes back.
     */
    override fun postArchive(items: List<ArchiveItemModel>): Single<VaultResult> {
        return quataViaApis.postAlertArchive(authToken, DtoArchive(items))
            .subscribeOn(Schedulers.io())
            .map { response ->

                VaultResult(
                    response.code()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
