/*
 * Declares the Retrofit booking endpoints, and each one returns an RxJava Single of the raw
 * Retrofit Response, so callers inspect status codes and bodies themselves and nothing is sent
 * until the Single is subscribed. Form POSTs carry their values as url-encoded fields, while GETs
 * use query parameters, where a null id leaves the parameter out. buildService builds the only
 * instance shown, handing a token interceptor made from the given auth token plus
 * BasicHHInterceptor to QuataViaApi's shared builder.
 */
package com.quatavia.network

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.quatavia.network.dto.DtoBmSubsidyResponse
import com.quatavia.network.dto.DtoBookAllMeSettings
import com.quatavia.network.dto.DtoBookMeSettings
import com.quatavia.network.dto.DtoConfirmBooking
import com.quatavia.network.dto.DtoHubDebitResponse
import com.quatavia.network.dto.DtoSubsidyWithBalanceResponse
import com.quatavia.network.interceptors.BasicHHInterceptor
import com.quatavia.network.interceptors.TokenInterceptor
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BookMeApi {
    @FormUrlEncoded
    @POST("quatavia/api/bookme/events/enroll_child_to_services")
    fun tryEnrolment(
        @FieldMap hashFields: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Map entries and the fixed fields share one form body, and list fields repeat their key, so
     * childIds [3, 7] gives hh_child_id[]=3&hh_child_id[]=7, while an empty list adds nothing.
     */
    @FormUrlEncoded
    @POST("quatavia/api/bookme/events/checkout")
    fun checkout(
        @FieldMap hashFields: HashMap<String, Any>,
        @Field(ApiConstants.QUERY_KEY_BM_CHILD_IDS) childIds: List<Long>,
        @Field(ApiConstants.QUERY_KEY_BM_TERMS) termsList: List<Long>
    ): Single<Response<ResponseBody>>

    /**
     * A leading "/" resolves from the host root rather than after the base URL's path, but the
     * base URLs here have no path, so both forms reach the same place.
     */
    @FormUrlEncoded
    @POST("/quatavia/api/bookme/events/immunisation_history_update")
    fun updateImmunisationHistory(
        @FieldMap hashFields: HashMap<String, Long>
    ): Single<Response<ResponseBody>>

    @FormUrlEncoded
    @POST("/quatavia/api/bookme/events/hubdebit_method")
    fun updateCreditCardInfo(
        @FieldMap hashFields: HashMap<String, Any>,
        @Field("hubdebit_services[]") servicesIds: List<Long>
    ): Single<Response<DtoHubDebitResponse>>

    /**
     * Kotlin fills in the default before Retrofit sees the call, so omitting fetchBscAfc still
     * sends fetch_bsc_asc=true.
     */
    @GET("quatavia/api/bookme/events")
    fun getEventsForMonth(
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childIdHh: Long,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_MONTH) month: Int,
        @Query(ApiConstants.QUERY_KEY_YEAR) year: Int,
        @Query(ApiConstants.QUERY_KEY_FETCH_BSC_ASC) fetchBscAfc: Boolean = true
    ): Single<Response<JsonArray>>

    @GET("quatavia/api/bookme/settings")
    fun getSettings(
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childIdHh: Long,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?
    ): Single<Response<DtoBookMeSettings>>

    @GET("quatavia/api/bookme/all_settings")
    fun getAllSettings(
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childIdHh: Long,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?
    ): Single<Response<List<DtoBookMeSettings>>>

    /**
     * This uses the same endpoint as getAllSettings, but it adds group_by=event_type by default
     * and parses the body as DtoBookAllMeSettings; a null groupBy drops the parameter.
     */
    @GET("quatavia/api/bookme/all_settings")
    fun getAllSettingsGrouped(
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childIdHh: Long,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_GROUP_BY) groupBy: String? = "event_type"
    ): Single<Response<DtoBookAllMeSettings>>

    /**
     * Each id becomes its own event_ids[] parameter, and subsidyWithBalance takes the same inputs
     * but returns one DtoSubsidyWithBalanceResponse instead of a list.
     */
    @GET("quatavia/api/bookme/events/subsidy")
    fun subsidy(
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childIdHh: Long,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_BM_EVENTS_IDS) eventIds: List<String>
    ): Single<Response<List<DtoBmSubsidyResponse>>>

    @GET("quatavia/api/bookme/balances_subsidies")
    fun subsidyWithBalance(
        @Query(ApiConstants.QUERY_KEY_HH_CHILD_ID) childIdHh: Long,
        @Query(ApiConstants.QUERY_KEY_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_BM_EVENTS_IDS) eventIds: List<String>
    ): Single<Response<DtoSubsidyWithBalanceResponse>>

    @POST("quatavia/api/bookme/events/send_confirmation")
    fun confirmBooking(
        @Body body: DtoConfirmBooking
    ): Single<Response<ResponseBody>>

    /**
     * These literal keys equal the values of the matching ApiConstants keys, so editing those
     * constants leaves this request unchanged.
     */
    @GET("quatavia/api/bookme/events/hubdebit_method")
    fun debitMethod(
        @Query("hh_child_id") childIdHh: Long,
        @Query("service_id") serviceId: Long?,
        @Query("scheme_id") schemeId: Long?
    ): Single<Response<DtoHubDebitResponse>>

    @GET("quatavia/api/bookme/events/enrolment_exists")
    fun checkEnrolment(
        @Query(ApiConstants.QUERY_KEY_BM_ENROLMENT_SERVICE_ID) serviceId: Long?,
        @Query(ApiConstants.QUERY_KEY_BM_ENROLMENT_SCHEME_ID) schemeId: Long?,
        @Query(ApiConstants.QUERY_KEY_BM_ENROLMENT_SERVICE_DATE) serviceDate: String?,
        @Query(ApiConstants.QUERY_KEY_BM_CHILD_IDS) childIds: List<Long>
    ): Single<Response<JsonElement>>

    companion object {
        // The token is captured here when the interceptor is built, so each returned service is
        // tied to it, and a different token needs another buildService call.
        fun buildService(isStaging: Boolean, authToken: String): BookMeApi {
            val mAuthInterceptor: Interceptor = TokenInterceptor(authToken)
            val mBasicInterceptor: Interceptor = BasicHHInterceptor()

            return QuataViaApi
                .getDefaultBuilder(
                    isStaging,
                    listOf(
                        mAuthInterceptor,
                        mBasicInterceptor
                    )
                )
                .create(BookMeApi::class.java)
        }
    }
}
