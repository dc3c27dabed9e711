/*
 * Holds a login response exactly as Gson reads it, with every value kept as a raw JsonElement, and
 * turns it into the typed DtoLoginResponse. Because the fields are JsonElement, any JSON shape can
 * arrive under a key without making Gson fail on the whole object. The typing happens afterwards
 * in toNormalDto. That method sends each field through a helper chosen by its target type: whole
 * numbers, flag-style booleans, strings, or nested objects and lists decoded by the ParserUtil
 * instance with a TypeToken. The Crashlytics instance is fetched once per conversion and passed to
 * the numeric, typed and agreement parsers.
 */
package com.quatavia.utils.parsers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.quatavia.network.dto.DtoApprovalFields
import com.quatavia.network.dto.DtoCWAChangeSafe
import com.quatavia.network.dto.DtoLoginResponse
import com.quatavia.network.dto.DtoPrivileges
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parseJsonAsInt
import com.quatavia.utils.parseJsonAsLong
import com.quatavia.utils.parseNumberedBool
import com.quatavia.utils.parseSoAAsString

/**
 * Each property is bound to the JSON key in its SerializedName; gender has none, so Gson matches
 * the key "gender" by field name. Under a Gson built to exclude fields without Expose, idHH and
 * gender would not be read. Keys absent from the JSON leave their property null despite Kotlin's
 * types, which is why every property is nullable.
 */
data class DtoLoginResponseSafe(
    @SerializedName("id") val idHH: JsonElement?,
    @SerializedName("cover_picture_url") @Expose val coverPictureUrl: JsonElement?,
    @SerializedName("age") @Expose val age: JsonElement?,
    val gender: JsonElement?,
    @SerializedName("user_avatar") @Expose val userAvatar: JsonElement?,
    @SerializedName("user_first_name") @Expose val userFirstName: JsonElement?,
    @SerializedName("user_name") @Expose val userName: JsonElement?,
    @SerializedName("user_id") @Expose val userId: JsonElement?,
    @SerializedName("active_family_member_id") @Expose val activeFamilyMemberId: JsonElement?,
    @SerializedName("active_family_member_type") @Expose val activeFamilyMemberType: JsonElement?,
    @SerializedName("active_family_member_service_id") @Expose val activeFamilyMemberSchemeId: JsonElement?,
    @SerializedName("act_as_service") @Expose val actAsService: JsonElement?,
    @SerializedName("act_as_enterprise") @Expose val actAsEnterprise: JsonElement?,
    @SerializedName("is_under_council") @Expose val underCouncil: JsonElement?,
    @SerializedName("under_council_id") @Expose val councilId: JsonElement?,
    @SerializedName("need_to_enter_email") @Expose val needToEnterEmail: JsonElement?,
    @SerializedName("need_to_verify_email") @Expose val needToVerifyEmail: JsonElement?,
    @SerializedName("privileges") @Expose val privileges: JsonElement?,
    @SerializedName("need_to_verify_mobile_number") @Expose val needToVerifyMobileNumber: JsonElement?,
    @SerializedName("force_mobile_verification") @Expose val forceMobileVerification: JsonElement?,
    @SerializedName("verified_citizen") @Expose val verifiedCitizen: JsonElement?,
    @SerializedName("verified_phone") @Expose val verifiedPhone: JsonElement?,
    @SerializedName("approval_fields") @Expose val approvalFields: JsonElement?,
    @SerializedName("cwa_agreements") @Expose val cwaAgreements: JsonElement?,
    @SerializedName("view") @Expose val view: JsonElement?,
    @SerializedName("feed_au_is_active") @Expose val feedAuIsActive: JsonElement?,
    @SerializedName("feed_au_is_active_and_not_provide_meals") @Expose val feedAuIsActiveAndNotProvideMeals: JsonElement?,
    @SerializedName("is_controlled_service") @Expose val isControlledService: JsonElement?,
    @SerializedName("mode") @Expose val mode: JsonElement?,
    @SerializedName("modes") @Expose val modes: List<JsonElement>?,
    @SerializedName("hubwiki_mode") @Expose val hubwikiMode: JsonElement?,
    @SerializedName("first_login") @Expose val firstLogin: JsonElement?,
    @SerializedName("new_password_url") @Expose val newPasswordUrl: JsonElement?,
    @SerializedName("enter_email_url") @Expose val enterEmailUrl: JsonElement?,
    @SerializedName("verify_email_url") @Expose val verifyEmailUrl: JsonElement?,
    @SerializedName("need_to_change_password") @Expose val needToChangePassword: JsonElement?,
    @SerializedName("auth_token") @Expose val authToken: JsonElement?,
    @SerializedName("show_tour") @Expose val showTour: JsonElement?,
    @SerializedName("show_feedau_tour") @Expose val showFeedauTour: JsonElement?,
    @SerializedName("updated_ip_payers") @Expose val updateAcnPaymentInfo: JsonElement?
) {
    // Builds the typed response in one constructor call with no shared state between fields, so
    // the order of the arguments has no effect. A field that its helper cannot read ends up as
    // whatever that helper returns, and the other fields are still converted.
    fun toNormalDto(): DtoLoginResponse {
        // Fetched here rather than stored on the instance, so instances Gson creates need no extra
        // setup before conversion.
        val logger = FirebaseCrashlytics.getInstance()
        // Obtained once and reused for every TypeToken-based field below.
        val parser = ParserUtil.getInstance()

        // The anonymous TypeToken subclasses carry the full generic type, such as
        // List<List<DtoCWAChangeSafe>>, which erasure would otherwise strip before Gson sees it.
        // For cwaAgreements, mapNotNull at both levels drops null inner lists, null entries, and
        // entries whose own toNormalDto yields null. For example, [[a, null], null] becomes
        // [[a']], where a' is a converted. For modes, every element whose string parse gives null
        // becomes "", so a three-element JSON array always gives three strings, with positions
        // kept. A null modes list stays null.
        return DtoLoginResponse(
            idHH = idHH.parseJsonAsLong(logger),
            coverPictureUrl = coverPictureUrl.parseSoAAsString(),
            age = age.parseJsonAsInt(logger),
            gender = gender.parseSoAAsString(),
            userAvatar = userAvatar.parseSoAAsString(),
            userFirstName = userFirstName.parseSoAAsString(),
            userName = userName.parseSoAAsString(),
            userId = userId.parseJsonAsLong(logger),
            activeFamilyMemberId = activeFamilyMemberId.parseJsonAsInt(logger),
            activeFamilyMemberType = activeFamilyMemberType.parseSoAAsString(),
            activeFamilyMemberSchemeId = activeFamilyMemberSchemeId.parseJsonAsInt(logger),
            actAsService = actAsService.parseNumberedBool(),
            actAsEnterprise = actAsEnterprise.parseNumberedBool(),
            underCouncil = underCouncil.parseNumberedBool(),
            councilId = councilId.parseJsonAsLong(logger),
            needToEnterEmail = needToEnterEmail.parseNumberedBool(),
            needToVerifyEmail = needToVerifyEmail.parseNumberedBool(),
            privileges = parser.parseJsonByType(privileges, object : TypeToken<DtoPrivileges>() {}, logger),
            needToVerifyMobileNumber = needToVerifyMobileNumber.parseNumberedBool(),
            forceMobileVerification = forceMobileVerification.parseNumberedBool(),
            verifiedCitizen = verifiedCitizen.parseNumberedBool(),
            verifiedPhone = verifiedPhone.parseNumberedBool(),
            approvalFields = parser.parseJsonByType(approvalFields, object : TypeToken<List<DtoApprovalFields>>() {}, logger),
            cwaAgreements = parser.parseJsonByType(cwaAgreements, object : TypeToken<List<List<DtoCWAChangeSafe>>>() {}, logger)?.mapNotNull { it?.mapNotNull { it?.toNormalDto(logger) } },
            feedAuIsActive = parser.parseJsonByType(feedAuIsActive, object : TypeToken<List<JsonElement>>() {}, logger),
            feedAuIsActiveAndNotProvideMeals = feedAuIsActiveAndNotProvideMeals.parseNumberedBool(),
            isControlledService = isControlledService.parseNumberedBool(),
            mode = mode.parseSoAAsString(),
            modes = modes?.map { it.parseSoAAsString() ?: "" },
            hubwikiMode = hubwikiMode.parseSoAAsString(),
            firstLogin = firstLogin.parseNumberedBool(),
            newPasswordUrl = newPasswordUrl.parseSoAAsString(),
            enterEmailUrl = enterEmailUrl.parseSoAAsString(),
            verifyEmailUrl = verifyEmailUrl.parseSoAAsString(),
            needToChangePassword = needToChangePassword.parseNumberedBool(),
            authToken = authToken.parseSoAAsString(),
            showTour = showTour.parseNumberedBool(),
            showFeedauTour = showFeedauTour.parseNumberedBool(),
            updateAcnPaymentInfo = parser.parseJsonByType(updateAcnPaymentInfo, object : TypeToken<List<JsonElement>>() {}, logger)
        )
    }
}
