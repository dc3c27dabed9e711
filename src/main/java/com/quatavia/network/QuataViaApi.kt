/*
 * Describes the backend's HTTP endpoints as a Retrofit interface, and its companion builds the
 * OkHttp and Retrofit stack that turns calls on that interface into requests. Callers get an
 * instance from buildService or buildWithToken. Both go through getDefaultBuilder, which picks the
 * host from a system property or the staging flag, puts the given interceptors ahead of one shared
 * BasicAuthInterceptor, gives each client its own cookie store, and registers RxJava 3 and RxJava
 * 2 adapters plus scalar and Gson converters. Many endpoints pass the session token as an
 * auth_token query parameter and add boolean marker headers through Kotlin default arguments.
 * Every method returns a Single of a Retrofit Response, so non-2xx statuses arrive as values to
 * inspect, while I/O failures still go to onError.
 */
package com.quatavia.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.quatavia.network.dto.DtoAlert
import com.quatavia.network.dto.DtoArchive
import com.quatavia.network.dto.DtoChildUpdate
import com.quatavia.network.dto.DtoConstantBlock
import com.quatavia.network.dto.DtoGalleryItem
import com.quatavia.network.dto.DtoLegalAgreement
import com.quatavia.network.dto.DtoLog
import com.quatavia.network.dto.DtoLoginBody
import com.quatavia.network.dto.DtoLoginResponse
import com.quatavia.network.dto.DtoMandatoryFieldsList
import com.quatavia.network.dto.DtoMember
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.network.dto.DtoSignCWAUpload
import com.quatavia.network.dto.DtoUpdatePushTokenBody
import com.quatavia.network.dto.DtoUploadApprovePaymentChanges
import com.quatavia.network.dto.DtoUploadApproveProfileChanges
import com.quatavia.network.dto.DtoVaultUploadResponse
import com.quatavia.network.dto.DtoWeather
import com.quatavia.network.interceptors.BasicAuthInterceptor
import com.quatavia.network.interceptors.BasicHHInterceptor
import com.quatavia.network.interceptors.TokenInterceptor
import com.quatavia.verification.ViewModelVerificationsImpl

import io.reactivex.Single

import java.net.CookieManager
import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Each method's Single type picks its call adapter. Methods returning
 * io.reactivex.rxjava3.core.Single go through the RxJava 3 factory. The three returning the
 * imported io.reactivex.Single (activityReport, acknowledge, getPdfRx2) go through the RxJava 2
 * one. Paths have no leading slash, so they resolve under the base URL's path.
 */
interface QuataViaApi {
    /**
     * A single form-encoded field whose key is the private BODY_KEY_USERNAME constant. No
     * auth_token or marker header is sent.
     */
    @FormUrlEncoded
    @POST("quatavia/api/users/passwords")
    fun resetPassword(@Field(BODY_KEY_USERNAME) username: String): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    @GET("quatavia/api/hh_mandatory_fields")
    fun mandatoryFields(
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<List<DtoMandatoryFieldsList>>>

    /**
     * The cred default is built from body, which is why body comes before it: Kotlin defaults may
     * only refer to earlier parameters. Credentials.basic joins login and password with a colon,
     * Base64-encodes the result and prefixes "Basic ". Passing cred explicitly replaces that
     * value.
     */
    @POST("quatavia/api/session")
    fun login(
        @Header("X-Is-Request-Token") isRequest: Boolean = true,
        @Body body: DtoLoginBody,
        @Header("X-Is-For-Extract") cred: String = Credentials.basic(
            body.login,
            body.password
        )
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    /**
     * Same request as login; only the result type differs. ResponseBody skips Gson, so the caller
     * reads and closes the raw body itself.
     */
    @POST("quatavia/api/session")
    fun loginUpdate(
        @Header("X-Is-Request-Token") isRequest: Boolean = true,
        @Body body: DtoLoginBody,
        @Header("X-Is-For-Extract") cred: String = Credentials.basic(
            body.login,
            body.password
        )
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>


    /**
     * Sends both marker headers but no auth_token query, so the session is named only by the
     * parent id in the path.
     */
    @DELETE("quatavia/api/session/{parent_id}")
    fun logout(
        @Path("parent_id") hh_parentId: Long,
        @Header("X-Is-Basic-Auth") isBasicAuth: Boolean = true,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    @PUT("quatavia/api/session/{sessionId}")
    fun switchActiveFamilyMember(
        @Path("sessionId") sessionId: Long,
        @Query("auth_token") authKey: String,
        @Query("active_family_member_type") memberType: String,
        @Query("active_family_member_id") memberId: Long,
        @Query("scheme_id") schemeId: Long? = null,
        @Query("service_id") serviceId: Long? = null,
        @Header("X-Is-Request-Token") isRequest: Boolean = true,
    ): io.reactivex.rxjava3.core.Single<Response<DtoLoginResponse>>

    @GET("quatavia/api/weather")
    fun weather(
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<List<DtoWeather>>>

    @GET("quatavia/api/logs")
    fun logs(
        @Query("auth_token") authKey: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<List<DtoLog>>>

    @GET("quatavia/api/profile/constants")
    fun getConstants(
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<List<DtoConstantBlock>>>

    @GET("quatavia/api/hw_posts")
    fun support(
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @GET("quatavia/api/hellos")
    fun helloDetail(
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * The report segment is URL-escaped, so a '/' inside it cannot reach a deeper path. status
     * defaults to "all". The id, page, per_page, from and to parameters are left out while null;
     * with only page = 2 and perPage = 20 set, the query gets hh_child_id, status=all, page=2 and
     * per_page=20. No auth_token or marker header is attached.
     */
    @GET("quatavia/api/citizens/{report}")
    fun activityReport(
        @Path("report") report: String,
        @Query("hh_child_id") childId: Long,
        @Query("service_id") serviceId: Long?,
        @Query("scheme_id") schemeId: Long?,
        @Query("status") status: String = "all",
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
    ): Single<Response<JsonElement>>


    @GET("quatavia/api/news_feeds")
    @Streaming
    fun newsFeed(
        @Query("auth_token") authKey: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort_by") sortBy: String?,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @GET("quatavia/api/news_feeds/{newsId}")
    fun singleNews(
        @Path("newsId") newsId: Int,
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @GET("quatavia/api/alerts")
    fun homealerts(
        @Query("auth_token") authKey: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("with_dynamic_alerts") alerts: Boolean = true,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    /**
     * With the defaults, gallery(token, 1, 20) sends auth_token, page=1 and limit=20, plus
     * filter_by set to the FilterByValues.ALL value, first_page_gap=0 and with_read_flag=true.
     */
    @GET("quatavia/api/images")
    fun gallery(
        @Query("auth_token") authKey: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("filter_by") filterBy: String = FilterByValues.ALL.value,
        @Query("first_page_gap") firstPageGap: Int = 0,
        @Query("with_read_flag") readFlag: Boolean = true,
        @Header("X-Is-Request-Token") isRequest: Boolean = true,
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    /**
     * The picture travels as one string form field next to caption and the rest, so the whole
     * encoded image sits in a single form body. Booleans go as "true" or "false", and hh_child_id
     * is left out when childId is null.
     */
    @FormUrlEncoded
    @POST("quatavia/api/images")
    fun galleryUpload(
        @Query("auth_token") authKey: String,
        @Field("caption") caption: String,
        @Field("picture") image64: String,
        @Field("picture_name") name: String,
        @Field("views") views: String,
        @Field("email_notification") emailNotification: Boolean,
        @Field("hh_child_id") childId: Long?,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    @GET("quatavia/api/images/{imageId}")
    fun galleryDetails(
        @Path("imageId") imageId: String,
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<DtoGalleryItem>>

    /**
     * Same endpoint as gallery, narrowed by hh_child_id and service_id. Here both are non-null
     * Strings, so they are always sent.
     */
    @GET("quatavia/api/images")
    fun gallerychild(
        @Query("auth_token") authKey: String,
        @Query("hh_child_id") childId: String,
        @Query("service_id") serviceId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("filter_by") filterBy: String = FilterByValues.ALL.value,
        @Query("first_page_gap") firstPageGap: Int = 0,
        @Query("with_read_flag") readFlag: Boolean = true,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    /**
     * The DTO body is serialized by Gson. Like confirmPaymentInfoChange and signCWA, this call
     * attaches no auth_token or marker header.
     */
    @PUT("quatavia/api/hh_approval_fields/approve")
    fun approveProfileChanges(
        @Body body: DtoUploadApproveProfileChanges
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * With encoded = true the path is inserted verbatim, so a multi-segment value such as "a/b"
     * keeps its slashes and is not re-escaped. The caller must pass it already encoded.
     */
    @GET("{path}")
    fun getEmailVerificationPage(
        @Path(value = "path", encoded = true) path: String,
        @Header("X-Is-Basic-Auth") isBasicAuth: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * Retrofit skips null fields, so hh_user[email] is sent only when userEmail is given.
     * commit=Send and _method=put are always added, while the HTTP method itself stays POST.
     */
    @FormUrlEncoded
    @POST("{path}")
    fun sendEmailVerification(
        @Path(value = "path", encoded = true) path: String,
        @Field("authenticity_token") token: String,
        @Field("hh_user[email]") userEmail: String? = null,
        @Field("commit") commit: String = "Send",
        @Field("_method") method: String = "put"
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    @GET("quatavia/api/mobile_numbers")
    fun getMobileNumbers(
        @Header("X-Is-Basic-Auth") isBasicAuth: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @POST("quatavia/api/mobile_numbers")
    fun setMobileNumber(
        @Body phoneNumber: ViewModelVerificationsImpl.DtoSimplePhoneNumber
    ): io.reactivex.rxjava3.core.Single<Response<ViewModelVerificationsImpl.DtoMobileNumber>>

    @PUT("quatavia/api/mobile_numbers/{phone_id}")
    fun putNewPhoneNumber(
        @Path("phone_id") phoneId: Long,
        @Body phoneNumber: ViewModelVerificationsImpl.DtoSimplePhoneNumber
    ): io.reactivex.rxjava3.core.Single<Response<ViewModelVerificationsImpl.DtoMobileNumber>>

    @PUT("quatavia/api/mobile_numbers/{phone_id}/verify_phone_number")
    fun verifyPhoneNumber(
        @Path("phone_id") phoneId: Long
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * A form-encoded PUT: code and hh_parent_id go in the body, and phone_id goes in the path.
     */
    @FormUrlEncoded
    @PUT("quatavia/api/mobile_numbers/{phone_id}/verify_verification_code")
    fun verifyVerificationCode(
        @Path("phone_id") phoneId: Long,
        @Field("code") code: String,
        @Field("hh_parent_id") parentId: Long,
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    @PUT("quatavia/api/users/{user_id}")
    fun skipMobileVerification(
        @Path("user_id") userId: Long,
        @Body skip: ViewModelVerificationsImpl.DtoSkipMobileVerification
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * Response<Void> discards the body, so only the status and headers are usable. Unlike most
     * methods, this one uses an RxJava 2 Single.
     */
    @PUT("quatavia/api/citizens/incident_reports/{report}/acknowledge")
    fun acknowledge(
        @Path("report") report: Int,
        @Body body: DtoChildUpdate
    ): Single<Response<Void>>

    /**
     * Uploads to hh_files for a parent: the hh_parent_id query names the owner, and name, content
     * and origin_url go as form fields.
     */
    @FormUrlEncoded
    @POST("quatavia/api/hh_files")
    fun uploadFileParent(
        @Query("auth_token") authKey: String,
        @Query("hh_parent_id") parentId: Long,
        @Field("file_name") file_name: String,
        @Field("file_content") file_content: String,
        @Field("origin_url") origin_url: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<DtoProfileHhFile>>

    /**
     * Same endpoint as uploadFileParent, but the owner is a child. service_id and scheme_id are
     * dropped when null, leaving only auth_token and hh_child_id in the query.
     */
    @FormUrlEncoded
    @POST("quatavia/api/hh_files")
    fun uploadFileChild(
        @Query("auth_token") authKey: String,
        @Query("hh_child_id") childIdHh: Long,
        @Query("service_id") serviceId: Long?,
        @Query("scheme_id") schemeId: Long?,
        @Field("file_name") file_name: String,
        @Field("file_content") file_content: String,
        @Field("origin_url") origin_url: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<DtoProfileHhFile>>

    @GET("quatavia/api/family/members")
    fun members(
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<List<DtoMember>>>

    @POST("quatavia/api/citizens/synced_payers")
    fun confirmPaymentInfoChange(
        @Body body: DtoUploadApprovePaymentChanges
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * Fetches one item from the hw_posts collection that support lists.
     */
    @GET("quatavia/api/hw_posts/{itemId}")
    fun alertDetail(
        @Path("itemId") itemId: Int,
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @GET("quatavia/api/wiki/articles/today_topic")
    fun wikiTodayTopic(
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @GET("quatavia/api/wiki/articles/{itemId}")
    fun wikiArticleDetail(
        @Path("itemId") itemId: Int,
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    /**
     * Each map entry becomes a query parameter; mapOf("auth_token" to t, "q" to "x") yields
     * auth_token=t&q=x in insertion order. There is no authKey parameter, so any token has to be
     * one of the entries.
     */
    @GET("quatavia/api/search")
    fun wiki(
        @QueryMap options: Map<String, String>,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @GET("quatavia/api/logs/alerts")
    fun alerts(
        @Query("auth_token") authKey: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<List<DtoAlert>>>


    @PUT("quatavia/api/alerts/archive")
    fun postAlertArchive(
        @Query("auth_token") authKey: String,
        @Body body: DtoArchive,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>


    /**
     * By default the query asks for sort_by=created_at with the SortDirection.DESC value. query is
     * omitted when null.
     */
    @GET("quatavia/api/vaults")
    fun vault(
        @Query("auth_token") authKey: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("query") query: String?,
        @Query("sort_by") sortBy: String = "created_at",
        @Query("sort_direction") sortDirection: String = SortDirection.DESC.value,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @PUT("quatavia/api/vaults/{Id}")
    fun vaultRenameFile(
        @Path("Id") vaultId: String,
        @Query("attachment_content_type") contentType: String,
        @Query("attachment_file_name") fileName: String,
        @Query("created_at") createdAt: String,
        @Query("display_file_name") displayFileName: String,
        @Query("hh_user_id") hhUserId: String,
        @Query("id") id: String,
        @Query("attachment_url") url: String,
        @Query("attachment_updated_at") updatedAt: String,
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    @GET
    fun getPdfWithToken(
        @Url url: String,
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true,
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * The same download without a token, marked with X-Is-Basic-Auth instead.
     */
    @GET
    fun getPdf(
        @Url url: String,
        @Header("X-Is-Basic-Auth") isBasicAuth: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * The same request as getPdf, returned as an RxJava 2 Single for callers that use that
     * library.
     */
    @GET
    fun getPdfRx2(
        @Url url: String,
        @Header("X-Is-Basic-Auth") isBasicAuth: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * All five values are form fields, so the file content goes as one string inside the encoded
     * body. The reply is parsed into DtoVaultUploadResponse.
     */
    @FormUrlEncoded
    @POST("quatavia/api/vaults")
    fun vaultUpload(
        @Query("auth_token") authKey: String,
        @Field("data") data: String,
        @Field("name") name: String,
        @Field("file_name") file_name: String,
        @Field("file_content") file_content: String,
        @Field("origin_url") origin_url: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<DtoVaultUploadResponse>>

    @DELETE("quatavia/api/vaults/{itemId}")
    fun vaultDelete(
        @Path("itemId") itemId: Int,
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>

    /**
     * No token or marker header is sent. not_need_auth_token is an ordinary query parameter that
     * defaults to true.
     */
    @GET("quatavia/api/legals/document")
    fun getDocument(
        @Query("legal_type") legalType: String,
        @Query("program") program: String,
        @Query("not_need_auth_token") noAuth: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<DtoLegalAgreement>>

    @GET("quatavia/api/parent_services_vaults")
    fun lockerServiceDocs(
        @Query("auth_token") authKey: String,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<JsonElement>>

    @PUT("quatavia/api/hh_cwa_agreements/sign")
    fun signCWA(
        @Body body: DtoSignCWAUpload
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>


    /**
     * Shares the users/{user_id} PUT with skipMobileVerification. The two differ only in body type
     * and in this one adding auth_token and the marker header.
     */
    @PUT("quatavia/api/users/{user_id}")
    fun updatePushToken(
        @Path("user_id") userId: Long,
        @Query("auth_token") authKey: String,
        @Body body: DtoUpdatePushTokenBody,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): io.reactivex.rxjava3.core.Single<Response<ResponseBody>>


    /**
     * Holds the builders and their shared state. The interceptor fields are created once with the
     * companion, not once per client.
     */
    companion object {
        // Must stay a compile-time constant, because resetPassword uses it inside an annotation.
        private const val BODY_KEY_USERNAME = "username"

        // This one instance is added to every OkHttpClient that getDefaultBuilder builds, so any
        // state it holds is shared by all clients.
        private val authInterceptor = BasicAuthInterceptor()
        private val loggingInterceptor = HttpLoggingInterceptor()

        // Plain concatenation: a host H gives H + "quatavia/api/", so H must end with '/'.
        fun getFullApiUrl(isStaging: Boolean) = "${getUrl(isStaging)}quatavia/api/"

        /** Points every client, staging or not, at another host, e.g. "http://127.0.0.1:8080/". */
        const val API_URL_SETTING = "quatavia.api.url"

        // A set system property wins over the staging flag; isStaging chooses between the two
        // built-in hosts only when the property is absent. The property is read on every call, so
        // it must be set before a client is built. An override should end with '/', because
        // endpoint paths are relative and Retrofit rejects a base URL whose path does not end in
        // '/'.
        fun getUrl(isStaging: Boolean) = System.getProperty(API_URL_SETTING)
            ?: if (isStaging) "https://staging.api-host.example/" else "https://api-host.example/"

        // Builds a fresh Retrofit on each call and caches nothing. Every client therefore gets its
        // own OkHttpClient, with its own connection pool, dispatcher and cookie store.
        fun getDefaultBuilder(
            isStaging: Boolean,
            interceptors: List<Interceptor>? = null
        ): Retrofit {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            // A new CookieManager per client means cookies set on responses to one client are
            // replayed only by that client.
            val cookieManager = CookieManager()
            val cookieJar: CookieJar =
                JavaNetCookieJar(cookieManager)
            // java.util.Date fields are written and parsed with this pattern, which has no zone,
            // so the default time zone applies.
            val gson =
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create()
            val okHttpClientBuilder = OkHttpClient().newBuilder()
            // Caller interceptors are added first, and OkHttp runs application interceptors in the
            // order added. They can therefore see and change each request before authInterceptor
            // does. A null or empty list leaves authInterceptor as the only one.
            if (interceptors != null) {
                for (interceptor in interceptors) {
                    okHttpClientBuilder.addInterceptor(interceptor)
                }
            }
            // Each limit is one minute. callTimeout bounds the whole call, including redirects and
            // reading the body, so a download still being read when the minute ends fails.
            val okHttpClient = okHttpClientBuilder
                .readTimeout(1, TimeUnit.MINUTES)
                .callTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(authInterceptor)
                .cookieJar(cookieJar)
                .build()

            // Converter order matters. Retrofit's built-ins handle ResponseBody and Void first,
            // ScalarsConverterFactory then claims String, primitive and boxed types, and
            // everything else, such as DTO bodies and JsonElement replies, falls through to Gson
            // with the date format above.
            return Retrofit.Builder()
                .baseUrl(getUrl(isStaging))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        // Returns Retrofit's dynamic proxy. Each method call builds a new request, and nothing is
        // sent until the returned Single is subscribed.
        fun buildService(isStaging: Boolean, interceptors: List<Interceptor>? = null): QuataViaApi {
            return getDefaultBuilder(isStaging, interceptors)
                .create(QuataViaApi::class.java)
        }

        fun buildWithToken(
            isStaging: Boolean,
            authToken: String
        ): QuataViaApi {
            val tokenInterceptor = TokenInterceptor(authToken)
            val basicHHInterceptor = BasicHHInterceptor()
            // The resulting interceptor order is TokenInterceptor, then BasicHHInterceptor, then
            // the shared authInterceptor.
            return buildService(isStaging, listOf(tokenInterceptor, basicHHInterceptor))
        }
    }
}
