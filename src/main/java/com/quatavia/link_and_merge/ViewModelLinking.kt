/*
 * View-model contract for the linking, merge and mandatory-fields dialogs. Each operation returns
 * an RxJava Single, so the caller subscribes to it and disposes it.
 */
package com.quatavia.link_and_merge

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.quatavia.ViewModelQuataVia
import com.quatavia.models.LinkingInfo
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.models.MergeInfo
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.utils.UploadFileData
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface ViewModelLinking : BaseHHViewModelInterface {
    /**
     * Unlike the raw-response calls below, verification wraps the response together with any new
     * questions and an error message.
     */
    fun verifyLinking(info: LinkingInfo): Single<VerifyLinkingResponse>

    fun mergeChildren(info: MergeInfo): Single<Response<ResponseBody>>

    fun ignoreMerge(info: MergeInfo): Single<Response<ResponseBody>>

    fun saveMandatoryFields(info: MandatoryFieldsInfoData): Single<Response<ResponseBody>>

    fun uploadAttachment(uploadData: UploadFileData): Single<Response<DtoProfileHhFile>>

    fun getSimilarRecords(): Single<ViewModelQuataVia.SimilarRecordsResult>
}
