/*
 * Defines what the profile screens need from their view model: links and the user's first name,
 * loading a member and each section's data, and saving, adding or removing entries. Most reads
 * come back as RxJava Single values, but getHealthInfoForEdit is a suspend function. Every save,
 * upload, avatar update and removal emits a Retrofit Response, so a caller sees the HTTP status
 * and must check it as well as the body. Most sections follow the same pattern of a display read,
 * an edit-model read and a save.
 */
package com.quatavia.profile

import android.content.Context
import android.net.Uri

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.models.DtoMyIdentityEditResponse
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.models.MyWorldEditModel
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.UpdateAvatarData
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.network.dto.DtoUpdateAvatarResponse
import com.quatavia.utils.UploadFileData

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response

interface ViewModelProfile: BaseHHViewModelInterface {
    fun getEmailVerificationLink(): String?
    fun getIPayAgreementLink(): String
    /**
     * The default is a fixed relative path that an implementation may override.
     * getIPayAgreementLink has no default, so each implementation must supply it.
     */
    fun getIPayAgreementPath(): String = "docs/DDRSA-V6-20.09.17.pdf"
    fun getUserFirstName(): String?
    fun getMemberDatabyId(id: Long): Single<FamilyMemberModel>
    fun getMyIdentityInfo(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<MyIdentityResponse>
    /**
     * Must be called from a coroutine, unlike the Single-based reads, and its result is nullable,
     * so callers must handle null.
     */
    suspend fun getHealthInfoForEdit(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): MyHealthModelEdit?
    fun saveMyIdentity(info: MyIdentityInfoModel): Single<Response<DtoMyIdentityEditResponse>>
    fun getMyWelfireInfo(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<MyWelfireResponse>
    fun getMyAccountInfo(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<MyAccountResponse>
    /**
     * Takes the same disclaimer and parentId pair that ProfileRouter.openDisclaimerForm passes to
     * the disclaimer screen.
     */
    fun saveMyAccountDisclaimers(
        disclaimerDto: DtoDisclaimerServicesChildren,
        parentId: Long
    ): Single<Response<DtoMyIdentityEditResponse>>

    fun saveMyAccount(info: MyAccountInfoModel): Single<Response<DtoMyIdentityEditResponse>>
    fun getMyWorldInfo(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<MyWorldResponse>
    /**
     * Edit and add get separate variants with identical parameters, matching the router's separate
     * My World edit and add screens; saveMyWorld and addMyWorld pair with them.
     */
    fun getFamilyRelationship(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId, participantInfo: MyWorldEmergencyContact): Single<MyWorldEditResponse>
    fun getFamilyRelationshipForAdd(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId, participantInfo: MyWorldEmergencyContact): Single<MyWorldEditResponse>
    fun getMyIdentityInfoEdit(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<MyIdentityInfoModel>
    fun saveMyWorld(info: MyWorldEditModel): Single<Response<ResponseBody>>
    fun addMyWorld(info: MyWorldEditModel): Single<Response<ResponseBody>>
    /**
     * Needs a Context along with the link and emits a Uri for the document rather than its bytes.
     */
    fun getPdf(context: Context, link: String): Single<Uri>
    /**
     * The only mutable property in this interface. It is nullable, so readers must handle the case
     * where no contact has been set.
     */
    var selectedContactInfo: MyWorldEmergencyContact?
    fun getMyAccountInfoEdit(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<MyAccountInfoModel>
    /**
     * Upload and avatar update are both scoped to a member and scheme, like the section reads.
     */
    fun uploadAttachment(
        uploadData: UploadFileData,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<DtoProfileHhFile>>

    fun updateAvatar(
        updateAvatarData: UpdateAvatarData,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<DtoUpdateAvatarResponse>>

    /**
     * Removal takes a participant id in addition to the member and scheme, and like the saves it
     * emits a raw ResponseBody.
     */
    fun removeMyWorld(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
        participantId: Long
    ): Single<Response<ResponseBody>>

    fun getMyWelfareInfoEdit(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyWelfareInfoModel>

    fun saveMyWelfare(info: MyWelfareInfoModel): Single<Response<ResponseBody>>

    fun getCriticalInfo(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<CriticalInfoResponse>

    fun saveMyHealth(info: MyHealthModelEdit): Single<Response<ResponseBody>>

    fun getNewHealthInfo(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyHealthResponse>

    /**
     * Returns the DtoDisclaimerServicesChildren of the current list that matches a copy read back
     * from a bundle, or null.
     */
    fun findDisclaimerInList(dtoFromBundle: DtoDisclaimerServicesChildren?): DtoDisclaimerServicesChildren?
    fun getCurrentDisclaimersList(): List<DtoDisclaimerServicesChildren>
}
