/*
 * Contract for the educate view model: it builds list models for a child and service, exposes the
 * children as a Flowable stream, and fetches details and feedback as one-shot Rx Single results.
 */
package com.quatavia.educate

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.base.ChildServiceSelectionInterface
import com.quatavia.models.EducateSelectionModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.FeedbackApiDataModel
import com.quatavia.models.ServiceInfoModel

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response

interface ViewModelEducate: BaseHHViewModelInterface, ChildServiceSelectionInterface{

    fun getListViewModel(child: FamilyMemberModel, service: ServiceInfoModel): EducateListModel
    /**
     * Nullable counterpart of getListViewModel that takes no arguments, so callers must handle a
     * null result.
     */
    fun getListViewModelNullable(): EducateListModel?
    fun getChildsSubscription(): Flowable<List<FamilyMemberModel>>
    fun observationDetail(item: EducateSelectionModel): Single<ObservationDetailsResponse>
    fun programPlanningDetail(item: EducateSelectionModel): Single<ProgramPlanningDetailsResponse>
    fun copDetail(item: EducateSelectionModel): Single<CopDetailsResponse>
    fun feedback(item: FeedbackApiDataModel): Single<FeedbackResponse>

    /**
     * Suspending yet returning a Single, so it must be called from a coroutine and the Single then
     * consumed; commentId defaults to null.
     */
    suspend fun postFeedback(
        feedback: String,
        item: FeedbackApiDataModel,
        commentId: Long? = null
    ): Single<Response<ResponseBody>>

    fun deleteFeedback(commentId: Long): Single<Response<ResponseBody>>

    suspend fun editFeedback(
        feedback: String,
        item: FeedbackApiDataModel,
        commentId: Long
    ): Single<Response<ResponseBody>>
}
