/*
 * Implements the notes contract by wrapping AccountsApi calls. Each call is subscribed on the IO
 * scheduler, its Retrofit response is reduced to a BaseDataResponse carrying the HTTP status code,
 * and the result is observed on the Android main thread. Construction builds the API client once
 * and starts a coroutine that pushes family members into subjectFamilyMembers, which
 * getChildsSubscription filters down to children. Only getNotes returns data; delete, add and
 * update report the status code with a null payload.
 */
package com.quatavia.accounts.viewmodel

import android.app.Application

import com.quatavia.accounts.BaseDataResponse
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.NotesViewModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.AccountsApi
import com.quatavia.utils.AccountsUtils
import com.quatavia.utils.FamilyMembersUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountsNotesViewModelImpl(application: Application) : BaseHHViewModelImpl(application),
    AccountsNotesViewModel {
    /**
     * Rewritten on every getChildsSubscription emission: it is true only when the filtered list
     * holds exactly one entry.
     */
    private var isOneChild = false

    /**
     * Evaluated once at construction, with the staging flag and token read at that moment.
     */
    private val accountsApi =
        AccountsApi.buildService(sessionInfoManager.isStaging, authToken)

    init {
        // Runs on the IO dispatcher so the constructor does not block. The loaded list reaches
        // subscribers only after getFamilyMembers completes and its result is pushed to
        // subjectFamilyMembers.
        viewModelScope.launch(Dispatchers.IO) {
            backgroundInit()
        }
    }

    override fun getAccountsApi() = accountsApi

    private suspend fun backgroundInit() {
        val familyMembers = getFamilyMembers()
        subjectFamilyMembers.onNext(familyMembers)
    }

    /**
     * With LATEST, only the newest family list is kept when the consumer falls behind, so
     * intermediate lists may be skipped. Filtering runs on the computation scheduler. For example,
     * if filterChildren returns one entry, isOneChild becomes true; with zero or two entries it
     * becomes false.
     */
    override fun getChildsSubscription(): Flowable<List<FamilyMemberModel>> {
        return subjectFamilyMembers
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation())
            .map {
                val childList = FamilyMembersUtil.filterChildren(it)
                isOneChild = childList.size == 1

                return@map childList
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The service id is taken from serviceScheme, and page and perpage go to the API unchanged.
     */
    override fun getNotes(
        childId: Long,
        serviceScheme: ServiceSchemeId,
        page: Int,
        perpage: Int
    ): Single<BaseDataResponse<List<NotesViewModel>>> {
        return getAccountsApi()
            .getNotes(childId, serviceScheme.serviceId, page, perpage)
            .subscribeOn(Schedulers.io())
            .map {
                // Retrofit gives a null body for non-2xx statuses, which yields the status code
                // with null data. Otherwise every item is converted: a 200 response with three
                // entries gives code 200 and three NotesViewModel objects. A new AccountsUtils is
                // created for each item.
                val baseDataResponse = it.body()?.let { noteDataList ->
                    val notesViewModels =
                        noteDataList.map { notesData ->
                            AccountsUtils().buildNotesViewModel(
                                notesData
                            )
                        }
                    BaseDataResponse(it.code(), notesViewModels)

                } ?: BaseDataResponse(it.code(), null)

                return@map baseDataResponse
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The body is discarded and the payload is always null, so callers judge success from the
     * status code alone.
     */
    override fun deleteNotes(
        id: Int,
        childId: Long
    ): Single<BaseDataResponse<String>> {
        return getAccountsApi()
            .deleteNotes(id, childId)
            .subscribeOn(Schedulers.io())
            .map {
                BaseDataResponse<String>(it.code(), null)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Forwards every argument to AccountsApi.updateNote in the declared order and, like
     * deleteNotes, keeps only the status code.
     */
    override fun updateNote(
        childId: Long,
        serviceId: Long,
        currentUserId: Long,
        hhChildId: List<Long>,
        applicableTo: String,
        content: String,
        noteParents: Boolean,
        noteServices: List<Long>,
        shareToServices: Boolean,
        subject: String,
        noteId: String,
        attachmentFile: String?,
        attachmentFileName: String?
    ): Single<BaseDataResponse<String>> {
        return getAccountsApi()
            .updateNote(
                childId,
                serviceId,
                currentUserId,
                hhChildId,
                applicableTo,
                content,
                noteParents,
                noteServices,
                shareToServices,
                subject,
                noteId,
                attachmentFile,
                attachmentFileName
            )
            .subscribeOn(Schedulers.io())
            .map {
                BaseDataResponse<String>(it.code(), null)
            }
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Forwards arguments the same way as updateNote, except that noteServices and shareToServices
     * may be null and are passed on as they are.
     */
    override fun addNote(
        childId: Long,
        serviceId: Long,
        currentUserId: Long,
        hhChildId: List<Long>,
        applicableTo: String,
        content: String,
        noteParents: Boolean,
        noteServices: List<Long>?,
        shareToServices: Boolean?,
        subject: String,
        noteId: String,
        attachmentFile: String?,
        attachmentFileName: String?
    ): Single<BaseDataResponse<String>> {
        return getAccountsApi()
            .addNote(
                childId,
                serviceId,
                currentUserId,
                hhChildId,
                applicableTo,
                content,
                noteParents,
                noteServices,
                shareToServices,
                subject,
                noteId,
                attachmentFile,
                attachmentFileName
            )
            .subscribeOn(Schedulers.io())
            .map {
                BaseDataResponse<String>(it.code(), null)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
