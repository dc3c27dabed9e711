/*
 * Caches the saved login and the family-member list in memory, loading each from JSON storage the
 * first time it is needed, and refreshes members from the network. getUpdateFamilyMembersSingle is
 * the single path that writes fresh members: it saves the JSON, replaces the cache and pushes the
 * list onto the subject that getMembersSubscription exposes. refreshFamilyMembers runs that fetch
 * in the background and keeps its disposable until the fetch ends or the view model is cleared.
 * The child list and the default user info are both derived from the cached members.
 */
package com.quatavia.base

import android.app.Application

import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MainUserInfo
import com.quatavia.network.QuataViaApi
import com.quatavia.network.dto.DtoLoginResponse
import com.quatavia.network.dto.DtoMember
import com.quatavia.singleton.LoginSessionInfoManager
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.singleton.UserPinManager
import com.quatavia.singleton.UserPinManagerImpl
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.utils.JsonSaveUtils
import com.quatavia.utils.JsonSaveUtilsImpl
import com.quatavia.utils.MandatoryFieldsUtil
import com.quatavia.utils.ParserUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import retrofit2.Response

abstract class BaseHHViewModelImpl(application: Application) : BaseViewModel(application), BaseHHViewModelInterface {

    protected val saveJsonUtil: JsonSaveUtils = JsonSaveUtilsImpl(application)
    protected val sessionInfoManager: LoginSessionInfoManager = LoginSessionInfoManagerImpl.getInstance(application)
    override val pinManager: UserPinManager = UserPinManagerImpl.getInstance(application)

    protected val parseUtil: ParserUtil = ParserUtil()

    /**
     * The staging flag and the token are read once at construction, and every request made by this
     * instance reuses them.
     */
    private val quataViaApis: QuataViaApi = QuataViaApi.buildService(sessionInfoManager.isStaging)
    protected val authToken: String = sessionInfoManager.authToken()

    protected val subjectFamilyMembers: BehaviorSubject<List<FamilyMemberModel>> = BehaviorSubject.create()

    /**
     * Null means not yet loaded; the lazy loaders below fill it from storage, and a network fetch
     * overwrites it.
     */
    protected var familyMembers: List<FamilyMemberModel>? = null
    protected var loginData: DtoLoginResponse? = null

    private var refreshFamilyMembersDisposable: Disposable? = null


    override fun getMandatoryFieldsData(): Single<MandatoryFieldsResult> {
        return quataViaApis.mandatoryFields(authToken)
            .subscribeOn(Schedulers.io())
            .map {
                // A response without a body still yields a result, carrying the HTTP code with
                // null info.
                val info = it.body()?.let { data -> MandatoryFieldsUtil.parseResponse(data) }
                MandatoryFieldsResult(it.code(), info)
            }
    }

    override fun onCleared() {
        clearFamilyMembersDisposable()
        super.onCleared()
    }

    /**
     * Lazy read; if storage returns null, the next call reads storage again.
     */
    private fun loginData(): DtoLoginResponse? {
        if (loginData == null) {
            loginData = saveJsonUtil.readLogin()
        }
        return loginData
    }

    override fun getMembersSubscription(): Flowable<List<FamilyMemberModel>> {
        // LATEST keeps only the newest list when the main-thread consumer falls behind.
        return subjectFamilyMembers.toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getDefaultUserInfo(): Single<MainUserInfo> {
        // Throwing here turns a missing saved login into an error on the Single instead of a null
        // item.
        return Single.fromCallable { loginData() ?: throw Exception("No data") }
            .subscribeOn(Schedulers.io())
            .map { MainUserInfo.from(it) }
            .map {
                // Only the in-memory list is checked, without loading it, so before any member
                // load the plain login info is returned; on an id match the info is rebuilt with
                // that member's data.
                familyMembers?.let { members ->
                    for (m in members) {
                        if (it.id == m.id) {
                            return@map MainUserInfo.from(m, it)
                        }
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
    }

    /**
     * Same lazy load as familyMembersList, for coroutine callers; it reads storage on whatever
     * dispatcher the caller uses.
     */
    override suspend fun getFamilyMembers(): List<FamilyMemberModel> {
        if (familyMembers == null) {
            val list = saveJsonUtil.readFamilyMembers()
            familyMembers = parseUtil.parseDtoMembersToModels(list)
        }
        return familyMembers ?: listOf()
    }

    private fun familyMembersList(): List<FamilyMemberModel> {
        if (familyMembers == null) {
            val list = saveJsonUtil.readFamilyMembers()
            familyMembers = parseUtil.parseDtoMembersToModels(list)
        }
        return familyMembers ?: listOf()
    }

    /**
     * With forceUpdate the network fetch refreshes the cache first, and then the cache is read; a
     * response without a body leaves the old list, and request errors reach the subscriber.
     * Without it, the Single has no scheduler of its own.
     */
    override fun getFamilyMembersAsSingle(forceUpdate: Boolean): Single<List<FamilyMemberModel>> {
        return if (forceUpdate) {
            getUpdateFamilyMembersSingle()
                .map { familyMembersList() }
        } else {
            Single.fromCallable{ familyMembersList() }
        }
    }

    override fun getChildListAsSingle(forceUpdate: Boolean): Single<List<FamilyMemberModel>> {
        return getFamilyMembersAsSingle(forceUpdate)
            .observeOn(Schedulers.io())
            .map { FamilyMembersUtil.filterChildren(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override var isEduSplashOpen: Boolean
        get() = sessionInfoManager.isEduSplashOpen
        set(value) { sessionInfoManager.isEduSplashOpen = value }

    override fun getUpdateFamilyMembersSingle(): Single<Response<List<DtoMember>>> {
        return quataViaApis.members(authToken)
            .subscribeOn(Schedulers.io())
            .map {
                // The save, cache swap and emission run on the IO thread, only when a body exists;
                // the response is passed on unchanged so callers can check its code.
                it.body()?.let { list ->
                    saveJsonUtil.saveMembersJson(list)
                    familyMembers = parseUtil.parseDtoMembersToModels(list)
                    subjectFamilyMembers.onNext(familyMembers ?: listOf())
                }
                it
            }
    }

    /**
     * Synchronized so that two callers cannot both pass the check and start two fetches.
     */
    @Synchronized
    override fun refreshFamilyMembers() {
        // A refresh is already in flight
        if (!CommonHelper.isDisposed(refreshFamilyMembersDisposable)) return
        refreshFamilyMembersDisposable = getUpdateFamilyMembersSingle()
            .subscribe { response, error ->
                error?.printStackTrace()
                // Clearing on both success and error lets the next call start a new fetch.
                clearFamilyMembersDisposable()
            }
    }

    /**
     * Called from the fetch callback and from onCleared.
     */
    private fun clearFamilyMembersDisposable() {
        CommonHelper.unsubscribeDisposable(refreshFamilyMembersDisposable)
        refreshFamilyMembersDisposable = null
    }

    override suspend fun getLoginData(): DtoLoginResponse? {
        return loginData()
    }

}
