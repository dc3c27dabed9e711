/*
 * Declares the profile endpoints as a Retrofit service. Parents live under "users/{parentId}" and
 * children under "children/{childId}". Each GET reads one section of that profile, chosen by the
 * "section" query value from the companion constants, and each PUT writes a body back to the same
 * profile path or to a participant sub-path. Every call returns an RxJava Single of a Retrofit
 * Response, so HTTP error statuses arrive as values for the caller to check instead of as errors.
 * Every call also sends the auth_token query and the X-Is-Request-Token header.
 */
package com.quatavia.network

import com.google.gson.JsonObject
import com.quatavia.models.DtoMyIdentityEditResponse
import com.quatavia.network.dto.DtoEditParticipant
import com.quatavia.network.dto.DtoMyWorldEditUpload
import com.quatavia.network.dto.DtoMyWorldResponse
import com.quatavia.network.dto.DtoRelationshipToFamily
import com.quatavia.network.dto.DtoRemovingParticipant
import com.quatavia.network.dto.DtoUpdateAvatarResponse
import com.quatavia.network.dto.DtoUpdateChildAvatar
import com.quatavia.network.dto.DtoUpdateParentAvatar
import com.quatavia.network.dto.MyWelfareEditUpload
import com.quatavia.network.dto.ProfileEditBaseChildUpload
import com.quatavia.network.dto.ProfileEditBaseParentUpload
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit drops a query parameter whose value is null. A null authKey therefore sends no
 * auth_token at all, and a null serviceId or schemeId leaves out service_id or scheme_id. Boolean
 * and Int arguments are sent as their text form, for example "true" or "3".
 */
interface ProfileApi {

    /**
     * These values are sent only as the "section" query. GETs for one role share the same path, so
     * this number is the only thing that tells, for example, myIdentityParent apart from
     * myAccountParent on the server side.
     */
    companion object {
        const val SESSION_ID_MY_IDENTITY = 1
        const val SESSION_ID_MY_HEALTH = 3
        const val SESSION_ID_MY_ACCOUNT = 4
        const val SESSION_ID_WELFARE = 5

        /**
         * The numbers are not contiguous. Reuse the existing values as they are and do not
         * renumber them.
         */
        const val SESSION_ID_CRITICAL_INFO = 6
        const val SESSION_ID_MY_WORLD = 7
        /**
         * The isStaging flag is passed to QuataViaApi.getDefaultBuilder and nothing else is done
         * with it here. Build a separate service for each environment rather than switching one at
         * runtime.
         */
        fun buildService(isStaging: Boolean): ProfileApi {
            // Retrofit builds the implementation as a proxy that reads the annotations on this
            // interface. Any edit to paths or parameters therefore changes requests at runtime,
            // not at compile time.
            return QuataViaApi.getDefaultBuilder(isStaging).create(ProfileApi::class.java)
        }
    }

    /**
     * Both ids are required. parentId fills the path and parentIdHh is sent as hh_parent_id.
     * Unlike the health and critical-info reads, this call sends no service_id or scheme_id. The
     * reply is left as a raw JsonObject for the caller to parse.
     */
    @GET("quatavia/api/profile/users/{parentId}")
    fun myIdentityParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_parent_id") parentIdHh: Long,
            @Query("section") section: Int = SESSION_ID_MY_IDENTITY,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<JsonObject>>

    /**
     * Sends to the same path as the identity GET. updateMyHealthParent and updateMyAccount use the
     * same body type and path. They differ only in how the reply is decoded, so choose the method
     * by the response type you need.
     */
    @PUT("quatavia/api/profile/users/{parentId}")
    fun updateMyIdentityParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: ProfileEditBaseParentUpload,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<DtoMyIdentityEditResponse>>

    /**
     * Like the parent read, but it also accepts optional service_id and scheme_id filters, which
     * are omitted when null.
     */
    @GET("quatavia/api/profile/children/{childId}")
    fun myIdentityChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_child_id") childIdHh: Long,
            @Query("service_id") serviceId: Long?,
            @Query("scheme_id") schemeId: Long?,
            @Query("section") section: Int = SESSION_ID_MY_IDENTITY,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<JsonObject>>

    /**
     * Returns the same edit-response type as the parent identity update, so callers can handle
     * both roles alike.
     */
    @PUT("quatavia/api/profile/children/{childId}")
    fun updateMyIdentityChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: ProfileEditBaseChildUpload,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<DtoMyIdentityEditResponse>>

    /**
     * Same path as the identity and account reads. The default section 3 selects the health data.
     */
    @GET("quatavia/api/profile/users/{parentId}")
    fun myHealthParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_parent_id") parentIdHh: Long,
            @Query("service_id") serviceId: Long?,
            @Query("scheme_id") schemeId: Long?,
            @Query("section") section: Int = SESSION_ID_MY_HEALTH,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<JsonObject>>

    /**
     * Mirrors myHealthParent for a child, with the child id in both the path and hh_child_id.
     */
    @GET("quatavia/api/profile/children/{childId}")
    fun myHealthChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_child_id") childIdHh: Long,
            @Query("service_id") serviceId: Long?,
            @Query("scheme_id") schemeId: Long?,
            @Query("section") section: Int = SESSION_ID_MY_HEALTH,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<JsonObject>>

    /**
     * The reply is an undecoded OkHttp ResponseBody. A caller that reads it must close it, or the
     * connection is not released.
     */
    @PUT("quatavia/api/profile/users/{parentId}")
    fun updateMyHealthParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: ProfileEditBaseParentUpload,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Same path and body type as updateMyIdentityChild, but the reply is left undecoded.
     */
    @PUT("quatavia/api/profile/children/{childId}")
    fun updateMyHealthChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: ProfileEditBaseChildUpload,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * This is one of two calls that send with_grouped_response=true by default. With Kotlin
     * callers that omit it, the server receives the grouped form.
     */
    @GET("quatavia/api/profile/users/{parentId}")
    fun myAccountParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_parent_id")parentIdHh: Long ,
            @Query("section") section: Int = SESSION_ID_MY_ACCOUNT,
            @Query("with_grouped_response") grouped: Boolean = true,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<JsonObject>>

    /**
     * Shares its path and body type with updateMyIdentityParent. Only the method name separates
     * identity edits from account edits here, so what is changed depends on the body contents.
     */
    @PUT("quatavia/api/profile/users/{parentId}")
    fun updateMyAccount(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: ProfileEditBaseParentUpload,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<DtoMyIdentityEditResponse>>

    /**
     * Only a child form of the welfare read exists in this interface. It uses section 5.
     */
    @GET("quatavia/api/profile/children/{childId}")
    fun myWelfareChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_child_id") childIdHh: Long,
            @Query("service_id") serviceId: Long?,
            @Query("scheme_id") schemeId: Long?,
            @Query("section") section: Int = SESSION_ID_WELFARE,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<JsonObject>>

    /**
     * Uses its own body type, MyWelfareEditUpload, instead of the shared child profile upload.
     */
    @PUT("quatavia/api/profile/children/{childId}")
    fun updateMyWelfare(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: MyWelfareEditUpload,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Reads section 6 for a parent. Unlike the identity read, it accepts the optional service and
     * scheme filters.
     */
    @GET("quatavia/api/profile/users/{parentId}")
    fun criticalInfoParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_parent_id") parentIdHh: Long,
            @Query("service_id") serviceId: Long?,
            @Query("scheme_id") schemeId: Long?,
            @Query("section") section: Int = SESSION_ID_CRITICAL_INFO,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<JsonObject>>

    /**
     * Child counterpart of criticalInfoParent. No update call for this section is declared.
     */
    @GET("quatavia/api/profile/children/{childId}")
    fun criticalInfoChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_child_id") childIdHh: Long,
            @Query("service_id") serviceId: Long?,
            @Query("scheme_id") schemeId: Long?,
            @Query("section") section: Int = SESSION_ID_CRITICAL_INFO,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<JsonObject>>

    /**
     * Unlike most section reads, the reply is decoded straight into DtoMyWorldResponse by the
     * configured converter.
     */
    @GET("quatavia/api/profile/users/{parentId}")
    fun myWorldParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_parent_id") parentIdHh: Long,
            @Query("section") section: Int = SESSION_ID_MY_WORLD,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<DtoMyWorldResponse>>

    /**
     * Child counterpart with the same typed reply, plus the optional service and scheme filters.
     */
    @GET("quatavia/api/profile/children/{childId}")
    fun myWorldChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_child_id") childIdHh: Long,
            @Query("service_id") serviceId: Long?,
            @Query("scheme_id") schemeId: Long?,
            @Query("section") section: Int = SESSION_ID_MY_WORLD,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<DtoMyWorldResponse>>

    /**
     * Targets the same URL as participantEditParent but decodes the list as
     * DtoRelationshipToFamily and sends no with_grouped_response flag. participantId selects which
     * participant's relationships are returned.
     */
    @GET("quatavia/api/profile/users/{parentId}/shared_relationships")
    fun myWorldParentRelationship(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_parent_id") parentIdHh: Long,
            @Query("participant_id") participantId: Long,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<List<DtoRelationshipToFamily>>>

    /**
     * Uses the same body type as the add calls. The sub-path "update_participant" versus
     * "add_participant" decides whether the participant is changed or created.
     */
    @PUT("quatavia/api/profile/users/{parentId}/update_participant")
    fun updateParticipantParent(
        @Path("parentId") parentId: Long,
        @Query("auth_token") authKey: String?,
        @Body body: DtoMyWorldEditUpload,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Creation also uses PUT, not POST.
     */
    @PUT("quatavia/api/profile/users/{parentId}/add_participant")
    fun addParticipantParent(
        @Path("parentId") parentId: Long,
        @Query("auth_token") authKey: String?,
        @Body body: DtoMyWorldEditUpload,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Child version of the add call, with the same body type.
     */
    @PUT("quatavia/api/profile/children/{childId}/add_participant")
    fun addParticipantChild(
        @Path("childId") childId: Long,
        @Query("auth_token") authKey: String?,
        @Body body: DtoMyWorldEditUpload,
        @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Unlike the parent read, which uses "shared_relationships", the child uses the
     * "relationships_to_family" sub-path. It also takes the optional service and scheme filters.
     */
    @GET("quatavia/api/profile/children/{childId}/relationships_to_family")
    fun myWorldChildRelationship(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_child_id") childIdHh: Long,
            @Query("participant_id") participantId: Long,
            @Query("service_id") serviceId: Long?,
            @Query("scheme_id") schemeId: Long?,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<List<DtoRelationshipToFamily>>>

    /**
     * Child counterpart of updateParticipantParent.
     */
    @PUT("quatavia/api/profile/children/{childId}/update_participant")
    fun updateParticipantChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: DtoMyWorldEditUpload,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Sends with_grouped_response=true and decodes into DtoEditParticipant. With this flag, the
     * same URL as myWorldParentRelationship serves the edit screen's shape.
     */
    @GET("quatavia/api/profile/users/{parentId}/shared_relationships")
    fun participantEditParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Query("hh_parent_id") parentIdHh: Long,
            @Query("participant_id") participantId: Long,
            @Query("with_grouped_response") grouped: Boolean = true,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<List<DtoEditParticipant>>>

    /**
     * The path variable is named userId, but it fills the same "users/{...}" segment as parentId
     * elsewhere.
     */
    @PUT("quatavia/api/profile/users/{userId}/remove_participant")
    fun removeParticipantParent(
            @Path("userId") userId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: DtoRemovingParticipant,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Child form of the removal, with the same DtoRemovingParticipant body.
     */
    @PUT("quatavia/api/profile/children/{userId}/remove_participant")
    fun removeParticipantChild(
            @Path("userId") userId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: DtoRemovingParticipant,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<ResponseBody>>

    /**
     * Sends to the child profile path used for identity edits, with a body holding avatar data.
     * The reply is decoded as DtoUpdateAvatarResponse.
     */
    @PUT("quatavia/api/profile/children/{childId}")
    fun updateAvatarChild(
            @Path("childId") childId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: DtoUpdateChildAvatar,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<DtoUpdateAvatarResponse>>

    /**
     * Parent counterpart of the avatar update, on the same path as the parent profile edits.
     */
    @PUT("quatavia/api/profile/users/{parentId}")
    fun updateAvatarParent(
            @Path("parentId") parentId: Long,
            @Query("auth_token") authKey: String?,
            @Body body: DtoUpdateParentAvatar,
            @Header("X-Is-Request-Token") isRequest: Boolean = true
    ): Single<Response<DtoUpdateAvatarResponse>>

}
