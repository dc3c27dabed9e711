/*
 * Backs the educate screens by loading family members into a shared subject on an IO coroutine at
 * construction and exposing only the children from that list. It lazily builds a single list view
 * model, which later child and service selections reset rather than replace. Network calls for
 * observation, program planning and cycle-of-planning details, and for listing, posting, editing
 * and deleting feedback, are wrapped as RxJava Singles. Each Single runs on the IO scheduler and
 * delivers on the main thread. Detail and feedback results are parsed into models paired with a
 * status code, and onCleared releases the list model's subscriptions.
 */
package com.quatavia.educate

import android.app.Application

import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.models.EducateSelectionModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.FeedbackApiDataModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.network.EducateApi
import com.quatavia.network.dto.DtoPostFeedbackBody
import com.quatavia.network.dto.DtoUpdateCommentBody
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.utils.parsers.EducateParser

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Response

class ViewModelEducateImpl
constructor(application: Application) : BaseHHViewModelImpl(application), ViewModelEducate {

    companion object {
        private val LOG_TAG = ViewModelEducateImpl::class.java.simpleName
    }

    // Created on the first getListViewModel call and kept for the life of this view model.
    private var educateListModel: ViewModelEducateList? = null

    // The staging flag is read once at construction, so changing it later does not rebuild the
    // service.
    private val educateApis = EducateApi.buildService(isStaging = sessionInfoManager.isStaging)

    private val educatePresenter = EducateParser.get()

    // Loads family members off the main thread so construction does not block;
    // getChildsSubscription emits nothing until this finishes.
    init {
        viewModelScope.launch(Dispatchers.IO) {
            backgroundInit()
        }
    }

    override fun getListViewModel(child: FamilyMemberModel, service: ServiceInfoModel): ViewModelEducateList {
        // Only the first child and service reach the constructor; later calls ignore their
        // arguments and return the same instance.
        if (educateListModel == null) educateListModel = ViewModelEducateList(sessionInfoManager, child, service)
        return educateListModel!!
    }

    // Returns null until getListViewModel or selectChildAndService has run.
    override fun getListViewModelNullable(): EducateListModel? = educateListModel

    override var selectedChild: FamilyMemberModel? = null
    override var selectedService: ServiceInfoModel? = null

    override fun selectChildAndService(child: FamilyMemberModel, service: ServiceInfoModel) {
        selectedChild = child
        selectedService = service
        // On a first call the list model is built with this child and service and then still
        // receives Reset.
        getListViewModel(child, service).onAction(EducateAction.Reset(child, service))
    }

    override fun onCleared() {
        // Releases the list model's subscriptions before the base cleanup runs.
        educateListModel?.apply { clearSubscription() }
        super.onCleared()
    }

    private suspend fun backgroundInit() {
        subjectFamilyMembers.onNext(getFamilyMembers())
    }

    override fun getChildsSubscription(): Flowable<List<FamilyMemberModel>> {
        // LATEST keeps only the newest member list if the downstream is slow; filtering runs on
        // the computation scheduler.
        return subjectFamilyMembers.toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation())
            .map { originList -> FamilyMembersUtil.filterChildren(originList) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun observationDetail(item: EducateSelectionModel): Single<ObservationDetailsResponse> {
        return educateApis.observationDetailed(
            item.itemId,
            authToken,
            item.serviceScheme.serviceId,
            item.serviceScheme.schemeId,
            item.childId
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Any non-null body is reported as status 200 whatever the real code, so a 201
                // becomes 200; a null body gives the response code with null details, so a 404
                // gives (404, null).
                it.body()?.let { data ->
                    val details = educatePresenter.parseObservationDetails(data)
                    return@map ObservationDetailsResponse(200, details)
                }
                return@map ObservationDetailsResponse(it.code(), null)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun programPlanningDetail(item: EducateSelectionModel): Single<ProgramPlanningDetailsResponse> {
        return educateApis.programPlanningDetailed(
            item.itemId,
            authToken,
            item.serviceScheme.serviceId,
            item.serviceScheme.schemeId,
            item.childId
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Same rule as observation details: a body means 200, no body means the real code
                // with null details.
                it.body()?.let { data ->
                    val details = educatePresenter.parseProgramPlanningDetails(data)
                    return@map ProgramPlanningDetailsResponse(200, details)
                }
                return@map ProgramPlanningDetailsResponse(it.code(), null)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun copDetail(item: EducateSelectionModel): Single<CopDetailsResponse> {
        return educateApis.cycleOfPlanningDetailed(
            item.itemId,
            authToken,
            item.serviceScheme.serviceId,
            item.serviceScheme.schemeId,
            item.childId
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Same rule as the other detail calls: a body means 200, no body means the real
                // code with null details.
                it.body()?.let { data ->
                    val details = educatePresenter.parseCycleOfPlanningDetails(data)
                    return@map CopDetailsResponse(200, details)
                }
                return@map CopDetailsResponse(it.code(), null)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun feedback(item: FeedbackApiDataModel): Single<FeedbackResponse> {
        return educateApis.feedbacks(
            authToken,
            item.serviceScheme.serviceId,
            item.serviceScheme.schemeId,
            item.itemId,
            item.feedbackType,
            item.childId
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Unlike the detail calls, this requires a 2xx code and keeps the real code; a 2xx
                // with a null body, or a failure such as 500, yields (code, null).
                if (it.isSuccessful) it.body()?.let { data ->
                    val list = parseUtil.parseFeedback(data)
                    return@map FeedbackResponse(it.code(), list)
                }
                return@map FeedbackResponse(it.code(), null)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun postFeedback(feedback: String, item: FeedbackApiDataModel, commentId: Long?): Single<Response<ResponseBody>> {
        // commentId is passed through unchanged and may be null.
        val body = DtoPostFeedbackBody(
            feedback,
            item.itemId,
            item.feedbackType,
            item.childId,
            item.serviceScheme.serviceId,
            item.serviceScheme.schemeId,
            commentId
        )
        // The Retrofit Single is cold, so nothing is sent until the caller subscribes.
        return educateApis.postFeedback(authToken, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun editFeedback(feedback: String, item: FeedbackApiDataModel, commentId: Long): Single<Response<ResponseBody>> {
        // The update body carries only the text, item id and feedback type; the comment is picked
        // by commentId in the call.
        val body = DtoUpdateCommentBody(feedback, item.itemId, item.feedbackType)
        return educateApis.updateFeedback(commentId, authToken, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteFeedback(commentId: Long): Single<Response<ResponseBody>> {
        // Returns the raw response, so callers must check the status themselves.
        return educateApis.deleteFeedback(commentId, authToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
