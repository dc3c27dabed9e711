/*
 * Sends linking, merging and mandatory-field requests through a LinkingApi service and returns
 * each result as an RxJava Single. Most methods wrap their input in a Single, build the request
 * body on the io scheduler with a builder or util, call the API, and deliver the result on the
 * main thread. verifyLinking also reads a failed response's error body for follow-up linking
 * questions and a message. getSimilarRecords returns the response code along with any merge info
 * built from the body.
 */
package com.quatavia.link_and_merge

import android.app.Application

import com.google.gson.Gson
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.quatavia.ViewModelQuataVia
import com.quatavia.models.LinkingInfo
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.models.MergeInfo
import com.quatavia.network.LinkingApi
import com.quatavia.network.dto.DtoLinkingErrorResponse
import com.quatavia.network.dto.DtoMergeChildrenUpload
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.utils.LinkingUtil
import com.quatavia.utils.MandatoryFieldsUtil
import com.quatavia.utils.MergingUtil
import com.quatavia.utils.UploadFileData
import com.quatavia.utils.bodybuilders.LinkerBodyBuilder
import com.quatavia.utils.bodybuilders.MerginBodyBuilder
import com.quatavia.utils.parseSoAAsString

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Response

class ViewModelLinkingImpl(application: Application) : BaseHHViewModelImpl(application),
    ViewModelLinking {

    override fun uploadAttachment(uploadData: UploadFileData): Single<Response<DtoProfileHhFile>> {
        return linkingApi.justUploadFile(uploadData.name, uploadData.data, uploadData.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * On success, or when the error body is missing, cannot be parsed or has no questions, the
     * result holds only the raw response; otherwise it also holds the parsed questions and, if
     * present, the converted message.
     */
    override fun verifyLinking(info: LinkingInfo): Single<VerifyLinkingResponse> {
        return Single.just(info)
            .subscribeOn(Schedulers.io())
            .map { LinkerBodyBuilder.buildVerifyLinkingBody(it) }
            .flatMap { linkingApi.verifyLinking(info.linkingId, it) }
            .map { response ->
                if (response.isSuccessful) {
                    return@map VerifyLinkingResponse(response, null, null)
                }

                // A failed verification may carry follow-up linking questions in its error body
                val errorDto = response.errorBody()?.string()
                    ?.let { parseErrorBody(it) }
                    ?: return@map VerifyLinkingResponse(response, null, null)

                val linkingInfo = errorDto.questions?.let {
                    LinkingUtil.parseLinkingDto(it)
                } ?: return@map VerifyLinkingResponse(response, null, null)

                VerifyLinkingResponse(
                    response,
                    linkingInfo,
                    errorDto.message?.parseSoAAsString()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Any exception from Gson, including malformed JSON, yields null, which sends verifyLinking to
     * its plain-response branch.
     */
    private fun parseErrorBody(bodyString: String): DtoLinkingErrorResponse? {
        val gson = Gson()
        return try {
            gson.fromJson(bodyString, DtoLinkingErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun saveMandatoryFields(info: MandatoryFieldsInfoData): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.io())
            .map { MandatoryFieldsUtil.buildMandatoryFieldsBody(it) }
            .flatMap {
                linkingApi.fillMandatoryFields(
                    it
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
    }

    override fun mergeChildren(info: MergeInfo): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.io())
            .map {
                // The merge and ignore calls build the same body from the info and the current
                // user id; only the endpoint differs.
                MerginBodyBuilder.buildMergeChildrenBody(it, sessionInfoManager.userId())
            }.flatMap {
                linkingApi.mergeChildren(it)
            }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun ignoreMerge(info: MergeInfo): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.io())
            .map {
                MerginBodyBuilder.buildMergeChildrenBody(it, sessionInfoManager.userId())
            }.flatMap {
                linkingApi.ignoreMerge(it)
            }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSimilarRecords(): Single<ViewModelQuataVia.SimilarRecordsResult> {
        // There is no observeOn here, so the result is not moved to the main thread as in the
        // other methods.
        return linkingApi.getSimilarChildren(sessionInfoManager.userId())
            .subscribeOn(Schedulers.io())
            .map { response ->
                val info = response.body()?.let {
                    MergingUtil.buildMergeInfo(it)
                }

                // When the body is null, info is null but the status code is still passed on, so
                // callers can tell the cases apart by code.
                ViewModelQuataVia.SimilarRecordsResult(response.code(), info)
            }
    }

    /**
     * Built once when the view model is created, so the staging flag and token read at that time
     * are used for every later call.
     */
    private val linkingApi = LinkingApi.buildService(
        sessionInfoManager.isStaging,
        authToken
    )
}
