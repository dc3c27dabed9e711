/*
 * Declares the Retrofit endpoints for family payments, fee transactions, child snapshots, notes
 * and an invoice PDF lookup, along with a factory that builds the client. buildService wraps the
 * given token in a TokenInterceptor, adds a BasicHHInterceptor, and passes both with the staging
 * flag to QuataViaApi.getDefaultBuilder before creating the proxy. Every endpoint returns a Single
 * of a Retrofit Response, so HTTP error statuses arrive as values to check with isSuccessful
 * rather than as stream errors. The notes endpoints use RxJava 3 singles while the rest use RxJava
 * 2, so each subscriber must use the matching library.
 */
package com.quatavia.network

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.network.dto.DtoAccountNotes
import com.quatavia.network.dto.DtoChildSnapshotShort
import com.quatavia.network.interceptors.BasicHHInterceptor
import com.quatavia.network.interceptors.TokenInterceptor

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountsApi {

    /**
     * A null service_id or scheme_id is dropped from the query. page and per_page default to null,
     * so a call without them sends no paging parameters.
     */
    @GET("quatavia/api/payments")
    fun getPaymentMethods(
        @Query("hh_parent_id") parentId: Long,
        @Query("service_id") serviceId: Long?,
        @Query("scheme_id") schemeId: Long?,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): io.reactivex.Single<Response<JsonObject>>

    /**
     * Sent as a form body. Null service_id, scheme_id, council_id and schedule_payment are left
     * out. Numbers and Booleans go out as their string form, so an amount of 12.5 becomes "12.5"
     * and a true switch becomes "true".
     */
    @FormUrlEncoded
    @POST("quatavia/api/payments")
    fun pay(
        @Field("service_id") serviceId: Long?,
        @Field("scheme_id") schemeId: Long?,
        @Field("hh_parent_id") parentId: Long,
        @Field("payment_method") paymentMethod: Long,
        @Field("payment_amount") amount: Double,
        @Field("council_id") councilId: Long?,
        @Field("accounts_switch") accountSwitch: Boolean,
        @Field("schedule_payment") schedule: String? = null
    ): io.reactivex.Single<Response<ResponseBody>>

    /**
     * The id is placed into the path, so 42 requests quatavia/api/payments/42.
     */
    @DELETE("quatavia/api/payments/{paymentId}")
    fun deletePayment(
        @Path("paymentId") paymentId: Long
    ): io.reactivex.Single<Response<ResponseBody>>

    /**
     * from and to are sent exactly as the caller's strings, with no date formatting here. Each
     * null filter is omitted.
     */
    @GET("quatavia/api/family/fees")
    fun getTransactions(
        @Query("hh_parent_id") parentId: Long,
        @Query("service_id") serviceId: Long?,
        @Query("scheme_id") schemeId: Long?,
        @Query("from") startDate: String? = null,
        @Query("to") endDate: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): io.reactivex.Single<Response<JsonElement>>

    /**
     * Unlike getTransactions, this call takes no parent id and has no paging. The raw JsonElement
     * body is left to the caller to parse.
     */
    @GET("quatavia/api/family/fees/all")
    fun getAllTransactions(
        @Query("service_id") serviceId: Long?,
        @Query("scheme_id") schemeId: Long?,
        @Query("from") startDate: String? = null,
        @Query("to") endDate: String? = null
    ): io.reactivex.Single<Response<JsonElement>>

    /**
     * A null child id drops hh_child_id from the query entirely.
     */
    @GET("quatavia/api/family/child_snapshots")
    fun getChildrenSnapshot(
        @Query("hh_child_id") childId: Long?,
        @Query("service_id") serviceId: Long?,
        @Query("scheme_id") schemeId: Long?,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): io.reactivex.Single<Response<JsonElement>>

    /**
     * This is the only snapshot call whose body is parsed into a typed DtoChildSnapshotShort list
     * rather than raw JSON.
     */
    @GET("quatavia/api/family/child_snapshots/get_all_children")
    fun getAllChildrenSnapshot(
        @Query("service_id") serviceId: Long?,
        @Query("scheme_id") schemeId: Long?
    ): io.reactivex.Single<Response<List<DtoChildSnapshotShort>>>

    @GET("quatavia/api/family/notes")
    fun getNotes(
            @Query("hh_child_id") hhChildId: Long,
            @Query("service_id") serviceId: Long?,
            @Query("page") page: Int? = null,
            @Query("per_page") perPage: Int? = null): Single<Response<List<DtoAccountNotes>>>

    /**
     * The note id goes in the path while the child id goes in the query, so deleteNotes(5, 9)
     * requests notes/5?hh_child_id=9.
     */
    @DELETE("quatavia/api/family/notes/{Id}")
    fun deleteNotes(
            @Path("Id") id: Int, @Query("hh_child_id") childId: Long): Single<Response<ResponseBody>>

    /**
     * List fields repeat their key for each element, so childIds [4, 6] send hh_child_ids[]=4 and
     * hh_child_ids[]=6. A null list or a null string sends nothing. isRequest becomes an
     * X-Is-Request-Token header that is true unless the caller overrides it.
     */
    @FormUrlEncoded
    @POST("quatavia/api/family/notes/add_note")
    fun addNote(
        @Field("hh_child_id") childId: Long,
        @Field("service_id") serviceId: Long,
        @Field("current_user_id") currentUserId: Long,
        @Field("hh_child_ids[]") childIds: List<Long>?,
        @Field("note[applicable_to]") titleType: String?,
        @Field("note[content]") content: String?,
        @Field("note[parents]") isSharedWithParent: Boolean,
        @Field("note[services][]") noteAttachedServiceIds: List<Long>?,
        @Field("note[share_to_service]") isSharedWithService: Boolean?,
        @Field("note[subject]") titleValue: String?,
        @Field("note[id]") channelId: String?,
        @Field("attachment[file]") filePath: String?,
        @Field("attachment[file_name]") fileName: String?,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>


    /**
     * Takes the same fields as addNote, except that share_to_service is non-null here, so it is
     * always sent.
     */
    @FormUrlEncoded
    @POST("quatavia/api/family/notes/update_note")
    fun updateNote(
            @Field("hh_child_id") childId: Long,
            @Field("service_id") serviceId: Long,
            @Field("current_user_id") currentUserId: Long,
            @Field("hh_child_ids[]") childIds: List<Long>?,
            @Field("note[applicable_to]") titleType: String?,
            @Field("note[content]") content: String?,
            @Field("note[parents]") isSharedWithParent: Boolean,
            @Field("note[services][]") noteAttachedServiceIds: List<Long>?,
            @Field("note[share_to_service]") isSharedWithService: Boolean,
            @Field("note[subject]") titleValue: String?,
            @Field("note[id]") channelId: String?,
            @Field("attachment[file]") filePath: String?,
            @Field("attachment[file_name]") fileName: String?,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>


    /**
     * encoded = true keeps slashes in invoicePath unescaped, so the path can span several
     * segments. Each entry in familyIds repeats the family_id key, so [3, 7] gives
     * family_id=3&family_id=7. The date range is passed as separate day, month and year numbers.
     * By default the call sends family_type=current, json=true and an X-Is-Basic-Auth header.
     */
    @GET("{invoicePath}")
    fun getPdfInfo(
        @Path(value = "invoicePath", encoded = true) invoicePath: String,
        @Query("family_id") familyIds: List<Int>,
        @Query("from_day") fromDay: Int,
        @Query("from_month") fromMonth: Int,
        @Query("from_year") fromYear: Int,
        @Query("to_day") toDay: Int,
        @Query("to_month") toMonth: Int,
        @Query("to_year") toYear: Int,
        @Query("family_type") familyType: String = "current",
        @Query("json") isJson: Boolean = true,
        @Header("X-Is-Basic-Auth") isBasicAuth: Boolean = true
    ): io.reactivex.Single<Response<JsonObject>>

    companion object {
        // The token is fixed when the client is built, so a different token needs a new service.
        fun buildService(isStaging: Boolean, authToken: String): AccountsApi {

            val tokenInterceptor = TokenInterceptor(authToken)
            val basicHHInterceptor =
                    BasicHHInterceptor()

            // The interceptors are handed over token first, then BasicHHInterceptor, together with
            // the staging flag.
            return QuataViaApi.getDefaultBuilder(isStaging,
                    listOf(tokenInterceptor, basicHHInterceptor))
                    .create(AccountsApi::class.java)
        }
    }
}
