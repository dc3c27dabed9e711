/*
 * Declares the Retrofit endpoints for linking household parent and child records: reading and
 * verifying a parent's linking state, merging or ignoring similar children, resolving conflicting
 * records, submitting mandatory fields and uploading files. Each call returns an RxJava Single of
 * a Retrofit Response, so non-success HTTP statuses come back as a Response to inspect rather than
 * as a stream error. buildService is the single way to obtain an instance, attaching the auth
 * token before any call is made.
 */
package com.quatavia.network

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.network.dto.DtoLinkingInfo
import com.quatavia.network.dto.DtoMergeChildrenUpload
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.network.dto.DtoResolveConflicts
import com.quatavia.network.dto.DtoSimilarChildren
import com.quatavia.network.interceptors.BasicHHInterceptor
import com.quatavia.network.interceptors.TokenInterceptor
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LinkingApi {

    /**
     * Form-encoded, so parent_id goes in the request body as a form field rather than the path;
     * the result stays untyped JSON for the caller to interpret.
     */
    @FormUrlEncoded
    @POST("quatavia/api/citizens/linkers")
    fun getLinkingInfo(@Field("parent_id") parentId: Long): Single<Response<JsonElement>>

    @GET("quatavia/api/citizens/linkers/{parent_id}")
    fun getLinkingDetails(@Path("parent_id") parentId: Long): Single<Response<DtoLinkingInfo>>

    /**
     * The body is a free-form JSON object, so its shape is set entirely by the caller.
     */
    @PUT("quatavia/api/citizens/linkers/{parent_id}/verify")
    fun verifyLinking(@Path("parent_id") parentId: Long, @Body body: JsonObject): Single<Response<ResponseBody>>

    @GET("quatavia/api/citizens/similar_hh_children")
    fun getSimilarChildren(@Query("parent_id") parentId: Long): Single<Response<List<DtoSimilarChildren>>>

    /**
     * Same upload type and path as mergeChildren; only the PUT verb on the ignore suffix tells the
     * two actions apart.
     */
    @PUT("quatavia/api/citizens/similar_hh_children/ignore")
    fun ignoreMerge(@Body body: DtoMergeChildrenUpload): Single<Response<ResponseBody>>

    @POST("quatavia/api/citizens/similar_hh_children")
    fun mergeChildren(@Body body: DtoMergeChildrenUpload): Single<Response<ResponseBody>>

    @GET("quatavia/api/citizens/conflicting_records")
    fun getConflictingRecords(@Query("parent_id") parentId: Long): Single<Response<JsonArray>>

    @POST("quatavia/api/citizens/conflicting_records")
    fun resolveConflictingRecords(@Body body: DtoResolveConflicts): Single<Response<ResponseBody>>

    @POST("quatavia/api/hh_mandatory_fields")
    fun fillMandatoryFields(@Body body: JsonObject): Single<Response<ResponseBody>>

    /**
     * The file travels as a plain form string, not multipart, so its content must already be
     * text-encoded by the caller.
     */
    @FormUrlEncoded
    @POST("quatavia/api/hh_files")
    fun justUploadFile(@Field("file_name") file_name: String, @Field("file_content") file_content: String, @Field("origin_url") origin_url: String): Single<Response<DtoProfileHhFile>>

    companion object {
        // The token interceptor comes before BasicHHInterceptor in the list handed to the shared
        // QuataViaApi builder; isStaging passes through unchanged.
        fun buildService(isStaging: Boolean, authToken: String): LinkingApi {
            val interceptors = listOf<Interceptor>(TokenInterceptor(authToken), BasicHHInterceptor())
            val client = QuataViaApi.getDefaultBuilder(isStaging, interceptors)
            return client.create(LinkingApi::class.java)
        }
    }
}
