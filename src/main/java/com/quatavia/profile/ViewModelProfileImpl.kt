/*
 * Backs the profile screens of a family account by loading each profile section (world, welfare,
 * identity, account, critical info, health) for one family member. It picks the child or the
 * parent endpoint from the member's type, then wraps the HTTP code together with a parsed model.
 * The welfare, identity, account and health loaders also cache the raw JSON through saveJsonUtil.
 * The matching edit getters rebuild their models only from that cache, so a section must be loaded
 * before it can be edited. Save methods turn an edit model into an upload body with a builder
 * before sending it. The account loader keeps the current disclaimer list, which the disclaimer
 * lookup and the disclaimer save read later.
 */
package com.quatavia.profile

import android.app.Application
import android.content.Context
import android.net.Uri

import com.google.gson.JsonObject
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.models.DtoMyIdentityEditResponse
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.models.MyWorldEditModel
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.MyWorldInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.UpdateAvatarData
import com.quatavia.network.QuataViaApi
import com.quatavia.network.MemberType.CHILD
import com.quatavia.network.MemberType.PARENT
import com.quatavia.network.ProfileApi
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.network.dto.DtoMyWorldEditUpload
import com.quatavia.network.dto.DtoMyWorldResponse
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.network.dto.DtoRelationshipToFamily
import com.quatavia.network.dto.DtoRemovingParticipant
import com.quatavia.network.dto.DtoUpdateAvatarResponse
import com.quatavia.network.dto.DtoUpdateChildAvatar
import com.quatavia.network.dto.DtoUpdateParentAvatar
import com.quatavia.network.dto.isTheSame
import com.quatavia.utils.ResponseSaveUtils
import com.quatavia.utils.UploadFileData
import com.quatavia.utils.bodybuilders.MyAccountEditBuilder
import com.quatavia.utils.bodybuilders.MyHealthEditBuilder
import com.quatavia.utils.bodybuilders.MyIdentityEditBuilder
import com.quatavia.utils.bodybuilders.MyWelfareEditBuilder
import com.quatavia.utils.bodybuilders.MyWorldEditBuilder
import com.quatavia.utils.parsers.ProfileParserUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * authToken, sessionInfoManager, saveJsonUtil, subjectFamilyMembers and the family member getters
 * used below all come from BaseHHViewModelImpl; every request here passes authToken as its auth
 * key.
 */
class ViewModelProfileImpl(application: Application) : BaseHHViewModelImpl(application),
    ViewModelProfile {

    override var selectedContactInfo: MyWorldEmergencyContact? = null
    private val profileParser = ProfileParserUtil()
    /**
     * Both clients are built from the same isStaging flag that getPdf and getIPayAgreementLink use
     * to build full URLs, so relative links and API calls resolve against the same server.
     */
    private val quataViaApis = QuataViaApi.buildService(sessionInfoManager.isStaging)
    private val profileApi = ProfileApi.buildService(sessionInfoManager.isStaging)
    /**
     * Used only by getPdf, to write a downloaded PDF to a file and turn that file into a Uri.
     */
    private val saveResponseUtil = ResponseSaveUtils.getInstance(application)
    /**
     * Starts empty and is replaced only by getMyAccountInfo: with the parsed disclaimers on a
     * body, or with an empty list on a missing body. findDisclaimerInList,
     * getCurrentDisclaimersList and saveMyAccountDisclaimers all read it, so they see an empty
     * list until an account load succeeds.
     */
    private var currentDisclaimers: List<DtoDisclaimerServicesChildren> = listOf()

    //region Initializing
    init {
        // Runs on the IO dispatcher inside viewModelScope, so the family load does not block
        // construction and ends with the ViewModel's scope.
        viewModelScope.launch(Dispatchers.IO) { backgroundInit() }
    }

    private suspend fun backgroundInit() {
        // getFamilyMembers is a suspend call; its result is pushed into subjectFamilyMembers so
        // subscribers of that subject get the list once this first load finishes.
        val responseFamily = getFamilyMembers()
        subjectFamilyMembers.onNext(responseFamily)
    }

    override fun getIPayAgreementPath(): String = super.getIPayAgreementPath()

    /**
     * Returns null for a null argument, and also when no cached disclaimer matches by isTheSame;
     * with an empty currentDisclaimers every lookup returns null. If several match, find returns
     * the first.
     */
    override fun findDisclaimerInList(dtoFromBundle: DtoDisclaimerServicesChildren?): DtoDisclaimerServicesChildren? {
        if (dtoFromBundle == null) {
            return null
        }
        return currentDisclaimers.find { each ->
            each.isTheSame(dtoFromBundle)
        }
    }

    /**
     * Hands out the list currently held; a later getMyAccountInfo assigns a different list to the
     * field rather than changing this one, so a caller keeps whatever it got here.
     */
    override fun getCurrentDisclaimersList(): List<DtoDisclaimerServicesChildren> {
        return currentDisclaimers
    }

    /**
     * Joins the environment base URL with the path from getIPayAgreementPath, which only defers to
     * the base class.
     */
    override fun getIPayAgreementLink(): String =
        QuataViaApi.getUrl(sessionInfoManager.isStaging) + getIPayAgreementPath()

    /**
     * This fails with NoSuchElementException when no member has the id. If there are duplicate
     * ids, the first match wins.
     */
    override fun getMemberDatabyId(id: Long): Single<FamilyMemberModel> {
        return getFamilyMembersAsSingle()
            .map { list ->
                list.forEach {
                    if (it.id == id) {
                        // The label return@map leaves the map lambda with the matching member, so
                        // iteration stops at the first match.
                        return@map it
                    }
                }
                // Reached only after every member was checked without a match; the exception
                // becomes the Single's error.
                throw NoSuchElementException("No member with id $id")
            }
    }

    /**
     * link is relative; it is appended to the environment base URL. The download and file write
     * run on the IO scheduler and the Uri is delivered on the main thread.
     */
    override fun getPdf(context: Context, link: String): Single<Uri> {
        val fullUrl = QuataViaApi.getUrl(sessionInfoManager.isStaging) + link
        return quataViaApis.getPdfWithToken(fullUrl, authToken)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful && response.body() != null) {
                    // Each step can yield null: a null body, a failed save, or a path that cannot
                    // become a Uri. Any null falls through to the throw below instead of emitting.
                    response.body()?.let { body ->
                        saveResponseUtil.saveResponse(body, "Service Agreement", ".pdf")
                            ?.let { file ->
                                saveResponseUtil.getFileUriFromPath(file.path, context)?.let {
                                    return@map it
                                }
                            }
                    }
                }
                // Covers an unsuccessful HTTP code as well as every null step above, so
                // subscribers see one error for all of them.
                throw Throwable("Response is empty")
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both getters read the cached login each time and return null when nothing is cached.
     */
    override fun getEmailVerificationLink(): String? = saveJsonUtil.readLogin()?.verifyEmailUrl

    override fun getUserFirstName(): String? = saveJsonUtil.readLogin()?.userFirstName

    //region Networking
    private fun getCriticalInfoCall(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<JsonObject>> {
        // Each *Call helper below routes on member.type; the when is an expression with no else,
        // so CHILD and PARENT are the only cases it must cover. The member id is sent both as the
        // path id and as the Hh id.
        return when (member.type) {
            CHILD -> profileApi.criticalInfoChild(
                childId = member.id,
                authKey = authToken,
                childIdHh = member.id,
                serviceId = serviceSchemeId.serviceId,
                schemeId = serviceSchemeId.schemeId
            )
            PARENT -> profileApi.criticalInfoParent(
                parentId = member.id,
                authKey = authToken,
                parentIdHh = member.id,
                serviceId = serviceSchemeId.serviceId,
                schemeId = serviceSchemeId.schemeId
            )
        }
    }

    private fun getMyHealthCall(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<JsonObject>> {
        return when (member.type) {
            CHILD -> profileApi.myHealthChild(
                childId = member.id,
                authKey = authToken,
                childIdHh = member.id,
                serviceId = serviceSchemeId.serviceId,
                schemeId = serviceSchemeId.schemeId
            )
            PARENT -> profileApi.myHealthParent(
                parentId = member.id,
                authKey = authToken,
                parentIdHh = member.id,
                serviceId = serviceSchemeId.serviceId,
                schemeId = serviceSchemeId.schemeId
            )
        }
    }

    private fun getMyIdentityCall(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<JsonObject>> {
        return when (member.type) {
            CHILD -> profileApi.myIdentityChild(
                childId = member.id,
                authKey = authToken,
                childIdHh = member.id,
                serviceId = serviceSchemeId.serviceId,
                schemeId = serviceSchemeId.schemeId
            )
            // The parent identity call takes no service or scheme id, so serviceSchemeId only
            // affects children here.
            PARENT -> profileApi.myIdentityParent(
                parentId = member.id,
                authKey = authToken,
                parentIdHh = member.id
            )
        }
    }

    private fun getMyWorldCall(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<DtoMyWorldResponse>> {
        return when (member.type) {
            CHILD -> profileApi.myWorldChild(
                childId = member.id,
                authKey = authToken,
                childIdHh = member.id,
                serviceId = serviceSchemeId.serviceId,
                schemeId = serviceSchemeId.schemeId
            )
            // As with identity, the parent world call ignores serviceSchemeId.
            PARENT -> profileApi.myWorldParent(
                parentId = member.id,
                authKey = authToken,
                parentIdHh = member.id
            )
        }
    }

    private fun getMyWorldRelationshipCall(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
        participantId: Long
    ): Single<Response<List<DtoRelationshipToFamily>>> {
        return when (member.type) {
            CHILD -> profileApi.myWorldChildRelationship(
                childId = member.id,
                authKey = authToken,
                childIdHh = member.id,
                participantId = participantId,
                serviceId = serviceSchemeId.serviceId,
                schemeId = serviceSchemeId.schemeId
            )
            // The parent relationship call sends only ids and the participant, without the service
            // scheme.
            PARENT -> profileApi.myWorldParentRelationship(
                parentId = member.id,
                authKey = authToken,
                parentIdHh = member.id,
                participantId = participantId
            )
        }
    }

    private fun getUpdateAvatarCall(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
        updateAvatarData: UpdateAvatarData
    ): Single<Response<DtoUpdateAvatarResponse>> {
        return when (member.type) {
            // The child avatar body is built with the service scheme, while the parent body below
            // is built from the member and avatar data only.
            CHILD -> profileApi.updateAvatarChild(
                childId = member.id,
                authKey = authToken,
                body = DtoUpdateChildAvatar.from(member, serviceSchemeId, updateAvatarData)
            )
            PARENT -> profileApi.updateAvatarParent(
                parentId = member.id,
                authKey = authToken,
                body = DtoUpdateParentAvatar.from(member, updateAvatarData)
            )
        }
    }

    /**
     * Returns the raw Retrofit response, so callers must check the HTTP code themselves; only
     * threading is added here.
     */
    override fun updateAvatar(
        updateAvatarData: UpdateAvatarData,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<DtoUpdateAvatarResponse>> =
        getUpdateAvatarCall(member, serviceSchemeId, updateAvatarData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    //endregion

    //region Getters from server
    override fun getMyWorldInfo(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyWorldResponse> {
        // Retry sits after map, so an IO failure or an exception thrown while building
        // MyWorldInfoModel resubscribes the request, up to three attempts in total. A non-2xx
        // reply is an ordinary Response, not an error, so it is not retried.
        return getMyWorldCall(member, serviceSchemeId)
            .subscribeOn(Schedulers.io())
            .map { myWorldResponse ->
                val dto = myWorldResponse.body() ?: return@map MyWorldResponse(
                    myWorldResponse.code(),
                    null
                )
                // A null body ends earlier with the real code and a null model; otherwise the DTO
                // is wrapped with the member and scheme it was loaded for.
                val worldModel = MyWorldInfoModel(dto, member, serviceSchemeId)
                MyWorldResponse(myWorldResponse.code(), worldModel)
            }
            .retry(2)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMyWelfireInfo(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyWelfireResponse> {
        // Always calls the child welfare endpoint, with member.id as the child id, whatever
        // member.type holds.
        return profileApi.myWelfareChild(
            childId = member.id,
            authKey = authToken,
            childIdHh = member.id,
            serviceId = serviceSchemeId.serviceId,
            schemeId = serviceSchemeId.schemeId
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                val json = response.body() ?: return@map MyWelfireResponse(response.code(), null)
                // The JSON is cached before parsing, so getMyWelfareInfoEdit can read it even if
                // parsing then throws and fails this Single.
                saveJsonUtil.saveMyWelfareJson(json)
                val welfareModel = profileParser.parseMyWelfareResponse(member, json, serviceSchemeId)
                MyWelfireResponse(response.code(), welfareModel)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMyIdentityInfo(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyIdentityResponse> {
        return getMyIdentityCall(member, serviceSchemeId)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val json = response.body() ?: return@map MyIdentityResponse(response.code(), null)
                // This cache is the only source for getMyIdentityInfoEdit; refreshFamilyMembers
                // runs next, still on the IO thread, before the model is parsed.
                saveJsonUtil.saveMyIdentityJson(json)
                refreshFamilyMembers()
                val model = profileParser.parseMyIdentityResponse(member, json, serviceSchemeId)
                MyIdentityResponse(response.code(), model)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMyAccountInfo(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyAccountResponse> {
        // Uses the parent account endpoint only; member.id is sent as both parent ids.
        return profileApi.myAccountParent(
            parentId = member.id,
            authKey = authToken,
            parentIdHh = member.id
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                val json = response.body() ?: let {
                    // A missing body clears the disclaimers, so a later disclaimer lookup or save
                    // does not use a list from an older load.
                    currentDisclaimers = listOf()
                    return@map MyAccountResponse(response.code(), null)
                }
                saveJsonUtil.saveMyAccountJson(json)
                val model = profileParser.parseMyAccountResponse(member, json, serviceSchemeId)
                // Stored from the freshly parsed model; saveMyAccountDisclaimers later builds its
                // upload from this list.
                currentDisclaimers = model.serviceAgreement.disclaimerServices
                MyAccountResponse(response.code(), model)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCriticalInfo(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<CriticalInfoResponse> {
        return getCriticalInfoCall(member, serviceSchemeId)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        return@map CriticalInfoResponse(
                            response.code(),
                            profileParser.parseCriticalInfoResponse(member, body)
                        )
                    }
                }
                CriticalInfoResponse(response.code(), null)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
    //endregion

    //region Getting editing fields
    override fun getMyIdentityInfoEdit(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
    ): Single<MyIdentityInfoModel> {
        // The edit model comes only from the JSON cached by the last getMyIdentityInfo call. If
        // nothing is cached it fails, and nothing is fetched.
        return Single.fromCallable { saveJsonUtil.readMyIdentity() ?: throw NoSuchElementException("Nothing saved") }
            .subscribeOn(Schedulers.io())
            .map { json ->
                profileParser.parseMyIdentityResponse(member, json, serviceSchemeId, true)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMyWelfareInfoEdit(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyWelfareInfoModel> {
        // Reads only the JSON cached by getMyWelfireInfo and fails with NoSuchElementException
        // when nothing is cached; nothing is fetched.
        return Single.fromCallable { saveJsonUtil.readMyWelfare() ?: throw NoSuchElementException("Nothing saved") }
            .subscribeOn(Schedulers.io())
            .map { json ->
                val model: MyWelfareInfoModel =
                    profileParser.parseMyWelfareResponse(member, json, serviceSchemeId)
                model
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMyAccountInfoEdit(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyAccountInfoModel> {
        // Rebuilds the model from the JSON cached by getMyAccountInfo. Unlike that method, it
        // leaves currentDisclaimers unchanged.
        return Single.fromCallable { saveJsonUtil.readMyAccount() ?: throw NoSuchElementException("Nothing saved") }
            .subscribeOn(Schedulers.io())
            .map { json ->
                profileParser.parseMyAccountResponse(member, json, serviceSchemeId)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getNewHealthInfo(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<MyHealthResponse> {
        return getMyHealthCall(member, serviceSchemeId)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful) {
                    // A 2xx reply with no body emits a null model; otherwise the JSON is cached
                    // for getHealthInfoForEdit before it is parsed.
                    val json = response.body() ?: return@map MyHealthResponse(response.code(), null)
                    saveJsonUtil.saveMyHealthJson(json)
                    return@map MyHealthResponse(response.code(), profileParser.parseMyHealthResponse(member, json, true))
                } else {
                    MyHealthResponse(response.code(), null)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getFamilyRelationship(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
        participantInfo: MyWorldEmergencyContact
    ): Single<MyWorldEditResponse> {
        // Zip waits for both the relationship call and the family list. It fails if either fails,
        // and pairs one of each in buildMyWorldEditResponse.
        return getMyWorldRelationshipCall(member, serviceSchemeId, participantInfo.id)
            .subscribeOn(Schedulers.io())
            .zipWith(getFamilyMembersAsSingle()) { myWorldResponse, familyList ->
                return@zipWith buildMyWorldEditResponse(myWorldResponse, familyList, participantInfo, member, serviceSchemeId)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getFamilyRelationshipForAdd(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
        participantInfo: MyWorldEmergencyContact
    ): Single<MyWorldEditResponse> {
        // For a new contact no relationship request is made: the model starts with an empty
        // relationship list, emergency defaulting to true, isNewContact set, and a fixed code of
        // 200.
        return getFamilyMembersAsSingle()
            .subscribeOn(Schedulers.io())
            .map { familyList ->
                return@map MyWorldEditResponse(
                    200,
                    MyWorldEditModel(
                        contact = participantInfo,
                        response = listOf(),
                        originMembersList = familyList,
                        member = member,
                        serviceScheme = serviceSchemeId,
                        defaultIsEmergency = true,
                        isNewContact = true,
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun buildMyWorldEditResponse(
        myWorldResponse: Response<List<DtoRelationshipToFamily>>,
        familyList: List<FamilyMemberModel>,
        participantInfo: MyWorldEmergencyContact,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): MyWorldEditResponse {
        // A missing body keeps the real HTTP code and a null model.
        val dto = myWorldResponse.body() ?: return MyWorldEditResponse(myWorldResponse.code(), null)
        val model = MyWorldEditModel(
            contact = participantInfo,
            response = dto,
            originMembersList = familyList,
            member = member,
            serviceScheme = serviceSchemeId,
            defaultIsEmergency = false
        )
        // Whenever a body is present the code reported is 200, regardless of the actual response
        // code; defaultIsEmergency is false for an existing contact.
        return MyWorldEditResponse(200, model)
    }

    override suspend fun getHealthInfoForEdit(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): MyHealthModelEdit? {
        // Reads the JSON cached by getNewHealthInfo on the caller's dispatcher; it returns null,
        // not an error, when nothing is cached.
        val json = saveJsonUtil.readMyHealth() ?: return null
        return profileParser.parseMyHealthResponseForEdit(member, json, serviceSchemeId)
    }
    //endregion

    //region Saving to server
    override fun saveMyHealth(info: MyHealthModelEdit): Single<Response<ResponseBody>> {
       // Only PARENT goes to the parent save; any other memberType goes to the child save.
       return if (info.memberType == PARENT) saveParentHealth(info) else saveChildHealth(info)
    }

    override fun saveMyIdentity(info: MyIdentityInfoModel): Single<Response<DtoMyIdentityEditResponse>> {
        return if (info.isParent()) saveParentIdentity(info) else saveChildIdentity(info)
    }

    override fun saveMyAccount(info: MyAccountInfoModel): Single<Response<DtoMyIdentityEditResponse>> {
        // The edit body is built off the main thread before the update is sent, and the raw
        // response is delivered on the main thread.
        return Single.just(info)
            .subscribeOn(Schedulers.computation())
            .map { parentInfo -> MyAccountEditBuilder.buildParentBody(parentInfo) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                profileApi.updateMyAccount(info.member.id, authToken, upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveMyAccountDisclaimers(
        disclaimerDto: DtoDisclaimerServicesChildren,
        parentId: Long
    ): Single<Response<DtoMyIdentityEditResponse>> {
        // currentDisclaimers is read when map runs, not when this method is called. If no account
        // load has succeeded, the body is built from an empty list plus the given disclaimer.
        return Single.just(disclaimerDto)
            .subscribeOn(Schedulers.computation())
            .map { children -> MyAccountEditBuilder.buildDisclaimerBody(currentDisclaimers, parentId, children) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                profileApi.updateMyAccount(parentId, authToken, upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The upload is limited to 120 seconds; past that the Single fails with a TimeoutException
     * instead of waiting for the server.
     */
    override fun saveMyWorld(info: MyWorldEditModel): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.computation())
            .map { MyWorldEditBuilder.buildBody(info) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                getUpdateMyWorldCall(info, upload)
                    .timeout(120, TimeUnit.SECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds the same body as saveMyWorld but sends it to the add endpoint, and has no timeout of
     * its own.
     */
    override fun addMyWorld(info: MyWorldEditModel): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.computation())
            .map { MyWorldEditBuilder.buildBody(info) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                getAddMyWorldCall(info, upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun removeMyWorld(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
        participantId: Long
    ): Single<Response<ResponseBody>> {
        // Exactly one of parentId and hhChildId is set, depending on the member kind. If a member
        // is neither, both stay null.
        val childId = if (member.isChild) member.id else null
        val parentId = if (member.isParent) member.id else null
        // Unlike the *Call helpers, this path routes on isChild/isParent instead of member.type;
        // the endpoint comes from removeParticipantCall.
        return removeParticipantCall(
            member,
            DtoRemovingParticipant(
                parentId = parentId,
                participantId = participantId,
                serviceId = serviceSchemeId.serviceId,
                hhChildId = childId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Adds no schedulers, so the request runs wherever the returned Single is subscribed;
     * removeMyWorld sets the threads.
     */
    fun removeParticipantCall(
        member: FamilyMemberModel,
        body: DtoRemovingParticipant
    ): Single<Response<ResponseBody>> {
        // Any member for which isChild is false, including one that is neither kind, goes to the
        // parent endpoint.
        return if (member.isChild) {
            profileApi.removeParticipantChild(
                userId = member.id,
                authKey = authToken,
                body = body
            )
        } else {
            profileApi.removeParticipantParent(
                userId = member.id,
                authKey = authToken,
                body = body
            )
        }
    }

    /**
     * Routes like removeParticipantCall: the child endpoint only when isChild holds, the parent
     * endpoint otherwise, with no schedulers set.
     */
    fun getUpdateMyWorldCall(
        info: MyWorldEditModel,
        body: DtoMyWorldEditUpload
    ): Single<Response<ResponseBody>> {
        return if (info.member.isChild) {
            profileApi.updateParticipantChild(info.member.id, authToken, body)
        } else {
            profileApi.updateParticipantParent(info.member.id, authToken, body)
        }
    }

    /**
     * Same routing as getUpdateMyWorldCall, but for adding a participant; addMyWorld supplies the
     * threading.
     */
    fun getAddMyWorldCall(
        info: MyWorldEditModel,
        body: DtoMyWorldEditUpload
    ): Single<Response<ResponseBody>> {
        return if (info.member.isChild) {
            profileApi.addParticipantChild(info.member.id, authToken, body)
        } else {
            profileApi.addParticipantParent(info.member.id, authToken, body)
        }
    }

    /**
     * The child body comes from MyHealthEditBuilder and is sent under info.memberId, not a
     * FamilyMemberModel id.
     */
    private fun saveChildHealth(info: MyHealthModelEdit): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.computation())
            .map { childInfo -> MyHealthEditBuilder.buildChildBody(childInfo) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                profileApi.updateMyHealthChild(info.memberId, authToken, upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mirrors saveChildHealth with the parent builder and endpoint.
     */
    private fun saveParentHealth(info: MyHealthModelEdit): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.computation())
            .map { parentInfo -> MyHealthEditBuilder.buildParentBody(parentInfo) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                profileApi.updateMyHealthParent(info.memberId, authToken, upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A single welfare endpoint serves every member; the body comes from MyWelfareEditBuilder and
     * is sent under info.member.id.
     */
    override fun saveMyWelfare(info: MyWelfareInfoModel): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.computation())
            .map { parentInfo -> MyWelfareEditBuilder.buildBody(parentInfo) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                profileApi.updateMyWelfare(info.member.id, authToken, upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The map lambda's info shadows the parameter but is the same object, since Single.just emits
     * it unchanged.
     */
    private fun saveParentIdentity(info: MyIdentityInfoModel): Single<Response<DtoMyIdentityEditResponse>> {
        return Single.just(info)
            .subscribeOn(Schedulers.computation())
            .map { info -> MyIdentityEditBuilder.buildParentBody(info) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                profileApi.updateMyIdentityParent(info.member.id, authToken, upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mirrors saveParentIdentity with the child builder and the child endpoint.
     */
    private fun saveChildIdentity(info: MyIdentityInfoModel): Single<Response<DtoMyIdentityEditResponse>> {
        return Single.just(info)
            .subscribeOn(Schedulers.computation())
            .map { info -> MyIdentityEditBuilder.buildChildBody(info) }
            .subscribeOn(Schedulers.io())
            .flatMap { upload ->
                profileApi.updateMyIdentityChild(info.member.id, authToken, upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
    //endregion

    override fun uploadAttachment(
        uploadData: UploadFileData,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<DtoProfileHhFile>> {
        // The child upload sends the service and scheme ids; the parent upload does not. In both,
        // the file name is sent as the file name and also as the origin URL.
        return if (member.type == CHILD) {
            quataViaApis.uploadFileChild(
                authKey = authToken,
                childIdHh = member.id,
                serviceId = serviceSchemeId.serviceId,
                schemeId = serviceSchemeId.schemeId,
                file_name = uploadData.name,
                file_content = uploadData.data,
                origin_url = uploadData.name
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            quataViaApis.uploadFileParent(
                authKey = authToken,
                parentId = member.id,
                file_name = uploadData.name,
                file_content = uploadData.data,
                origin_url = uploadData.name
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
    //endregion
}
