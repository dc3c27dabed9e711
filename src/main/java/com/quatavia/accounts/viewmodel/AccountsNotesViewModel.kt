/*
 * Declares what a notes screen can do: page through, delete, add and update a child's notes, each
 * as an RxJava Single that yields a BaseDataResponse. It also exposes a stream of family members
 * and direct access to the AccountsApi client. addNote and updateNote take the same arguments in
 * the same order and differ only in nullability.
 */
package com.quatavia.accounts.viewmodel

import com.quatavia.accounts.BaseDataResponse
import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.NotesViewModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.AccountsApi

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface AccountsNotesViewModel : BaseHHViewModelInterface {

    fun getNotes(
        childId: Long,
        serviceScheme: ServiceSchemeId,
        page: Int,
        perpage: Int
    ): Single<BaseDataResponse<List<NotesViewModel>>>

    fun deleteNotes(id: Int, childId: Long): Single<BaseDataResponse<String>>
    /**
     * noteServices and shareToServices are nullable here but required in updateNote, so a caller
     * creating a note may pass null for either.
     */
    fun addNote(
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
    ): Single<BaseDataResponse<String>>

    fun updateNote(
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
    ): Single<BaseDataResponse<String>>

    fun getChildsSubscription(): Flowable<List<FamilyMemberModel>>
    fun getAccountsApi(): AccountsApi
}
