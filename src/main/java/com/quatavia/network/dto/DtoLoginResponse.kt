package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The typed session (login) response; DtoLoginResponseSafe builds it field by field and it is
 * stored and read back with Gson under the same keys the server sends.
 */
data class DtoLoginResponse(
    @SerializedName("id") @Expose val idHH: Long?,
    @SerializedName("cover_picture_url") @Expose val coverPictureUrl: String?,
    @SerializedName("age") @Expose val age: Int?,
    @SerializedName("gender") @Expose val gender: String?,
    @SerializedName("user_avatar") @Expose val userAvatar: String?,
    @SerializedName("user_first_name") @Expose val userFirstName: String?,
    @SerializedName("user_name") @Expose val userName: String?,
    @SerializedName("user_id") @Expose val userId: Long?,
    @SerializedName("active_family_member_id") @Expose val activeFamilyMemberId: Int?,
    @SerializedName("active_family_member_type") @Expose val activeFamilyMemberType: String?,
    @SerializedName("active_family_member_service_id") @Expose val activeFamilyMemberSchemeId: Int?,
    @SerializedName("act_as_service") @Expose val actAsService: Boolean?,
    @SerializedName("act_as_enterprise") @Expose val actAsEnterprise: Boolean?,
    @SerializedName("is_under_council") @Expose val underCouncil: Boolean?,
    @SerializedName("under_council_id") @Expose val councilId: Long?,
    @SerializedName("need_to_enter_email") @Expose val needToEnterEmail: Boolean?,
    @SerializedName("need_to_verify_email") @Expose val needToVerifyEmail: Boolean?,
    @SerializedName("privileges") @Expose val privileges: DtoPrivileges?,
    @SerializedName("need_to_verify_mobile_number") @Expose val needToVerifyMobileNumber: Boolean?,
    @SerializedName("force_mobile_verification") @Expose val forceMobileVerification: Boolean?,
    @SerializedName("verified_citizen") @Expose val verifiedCitizen: Boolean?,
    @SerializedName("verified_phone") @Expose val verifiedPhone: Boolean?,
    @SerializedName("approval_fields") @Expose val approvalFields: List<DtoApprovalFields>?,
    @SerializedName("cwa_agreements") @Expose val cwaAgreements: List<List<DtoCWAChange>>?,
    @SerializedName("feed_au_is_active") @Expose val feedAuIsActive: List<JsonElement>?,
    @SerializedName("feed_au_is_active_and_not_provide_meals") @Expose val feedAuIsActiveAndNotProvideMeals: Boolean?,
    @SerializedName("is_controlled_service") @Expose val isControlledService: Boolean?,
    @SerializedName("mode") @Expose val mode: String?,
    @SerializedName("modes") @Expose val modes: List<String>?,
    @SerializedName("hubwiki_mode") @Expose val hubwikiMode: String?,
    @SerializedName("first_login") @Expose val firstLogin: Boolean?,
    @SerializedName("new_password_url") @Expose val newPasswordUrl: String?,
    @SerializedName("enter_email_url") @Expose val enterEmailUrl: String?,
    @SerializedName("verify_email_url") @Expose val verifyEmailUrl: String?,
    @SerializedName("need_to_change_password") @Expose val needToChangePassword: Boolean?,
    @SerializedName("auth_token") @Expose val authToken: String?,
    @SerializedName("show_tour") @Expose val showTour: Boolean?,
    @SerializedName("show_feedau_tour") @Expose val showFeedauTour: Boolean?,
    @SerializedName("updated_ip_payers") @Expose val updateAcnPaymentInfo: List<JsonElement>?
)
