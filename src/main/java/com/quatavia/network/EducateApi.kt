/*
 * Declares the Retrofit endpoints for a child's observations, cycle of planning and program
 * planning, both as paged lists and as single records, along with comments looked up by
 * commentable id and type and a subscription lookup. Each call returns an RxJava Single wrapping
 * the raw Response. Unlike BookMeApi, buildService adds no interceptors of its own, so each method
 * carries the auth token itself as the auth_token query parameter, and each one also sends the
 * X-Is-Request-Token header, true by default. The list calls are paged by page and limit, while
 * the single-record calls return an untyped JsonElement for the caller to parse.
 */
package com.quatavia.network

import com.google.gson.JsonElement
import com.quatavia.network.dto.DtoCommentResponse
import com.quatavia.network.dto.DtoCycleOfPlanningResponse
import com.quatavia.network.dto.DtoObservationsResponse
import com.quatavia.network.dto.DtoPostFeedbackBody
import com.quatavia.network.dto.DtoProgramPlanningResponse
import com.quatavia.network.dto.DtoSubscriptionResponse
import com.quatavia.network.dto.DtoUpdateCommentBody
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EducateApi {
    /**
     * page and limit are sent as given, fetch_files defaults to true unless a caller overrides it,
     * and a null authKey, serviceId or schemeId is dropped from the URL.
     */
    @GET("quatavia/api/hh_children/{childId}/observations.json")
    fun observations(
        @Path("childId") child: Long,
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_PAGE) page: Int,
        @Query(ApiConstants.QUERY_KEY_LIMIT) limit: Int,
        @Query(ApiConstants.QUERY_FETCH_FILES) fetchFiles: Boolean = true,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<DtoObservationsResponse>>

    @GET("quatavia/api/hh_children/{childId}/cycle_of_plannings")
    fun cycleOfPlanning(
        @Path("childId") child: Long,
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_PAGE) page: Int,
        @Query(ApiConstants.QUERY_KEY_LIMIT) limit: Int,
        @Query(ApiConstants.QUERY_FETCH_FILES) fetchFiles: Boolean = true,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<DtoCycleOfPlanningResponse>>

    /**
     * This has the same query shape as observations but without fetch_files, so no file flag is
     * sent.
     */
    @GET("quatavia/api/hh_children/{childId}/program_plannings")
    fun programPlanning(
        @Path("childId") child: Long,
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_PAGE) page: Int,
        @Query(ApiConstants.QUERY_KEY_LIMIT) limit: Int,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<DtoProgramPlanningResponse>>

    /**
     * The record is named in the path while childId is a required query value, and the reply stays
     * a JsonElement, so its shape is only checked where the caller parses it.
     */
    @GET("quatavia/api/observations/{observationId}")
    fun observationDetailed(
        @Path("observationId") observationId: Long,
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childId: Long,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<JsonElement>>

    @GET("quatavia/api/cycle_of_plannings/{cycleId}")
    fun cycleOfPlanningDetailed(
        @Path("cycleId") cycleId: Long,
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childId: Long,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<JsonElement>>

    @GET("quatavia/api/program_plannings/{programId}")
    fun programPlanningDetailed(
        @Path("programId") programId: Long,
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childId: Long,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<JsonElement>>

    /**
     * commentableId and commentableType pick the record whose comments are listed, and childId
     * defaults to null, which Retrofit leaves out of the query.
     */
    @GET("quatavia/api/comments")
    fun feedbacks(
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_COMMENTABLE_ID) commentableId: Long,
        @Query(ApiConstants.QUERY_KEY_COMMENTABLE_TYPE) commentableType: String?,
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childId: Long? = null,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<DtoCommentResponse>>

    /**
     * The body goes through the converter set on the QuataViaApi builder, and only the token
     * travels in the query.
     */
    @POST("quatavia/api/comments")
    fun postFeedback(
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Body body: DtoPostFeedbackBody,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Edits and deletes address a comment by its id in the path, whereas posting goes to the
     * collection URL.
     */
    @PUT("quatavia/api/comments/{commentId}")
    fun updateFeedback(
        @Path("commentId") commentId: Long,
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Body body: DtoUpdateCommentBody,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    @DELETE("quatavia/api/comments/{commentId}")
    fun deleteFeedback(
        @Path("commentId") commentId: Long,
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * childId is required here, unlike the service and scheme ids, which are left out when null.
     */
    @GET("quatavia/api/educate/subscription")
    fun subscription(
        @Query(ApiConstants.QUERY_KEY_AUTH_TOKEN) authKey: String?,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childId: Long,
        @Header(ApiConstants.HEADER_IS_REQUEST) isRequest: Boolean = true
    ): Single<Response<DtoSubscriptionResponse>>

    companion object {
        // This uses the one-argument getDefaultBuilder, so no per-token interceptor is added and
        // the token must be passed to each method.
        fun buildService(isStaging: Boolean): EducateApi {
            return QuataViaApi.getDefaultBuilder(isStaging)
                .create(EducateApi::class.java)
        }
    }
}
