/*
 * Turns each ActivitiesAction, read against the current ActivitiesState, into an Observable of
 * ActivitiesEffect values. Selection, filter and tab actions emit one effect only when the
 * requested value differs from the state, while others emit unconditionally. Tab loading and
 * acknowledgement call QuataViaApi on the io scheduler, deliver on the main thread, emit a started
 * effect first and turn errors into failure effects. Both network paths read the selected child
 * and service from state and emit nothing when none is selected.
 */
package com.quatavia.activities.state

import com.google.gson.reflect.TypeToken
import com.quatavia.helpers.format
import com.quatavia.network.QuataViaApi
import com.quatavia.network.dto.DtoChildUpdate
import com.quatavia.network.dto.DtoIncidentReportItem
import com.quatavia.network.dto.DtoNappyReportItem
import com.quatavia.network.dto.DtoSleepReport
import com.quatavia.utils.ParserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ActorImpl(
    val api: QuataViaApi
) : Function2<ActivitiesState, ActivitiesAction, Observable<out ActivitiesEffect>> {
    /**
     * One parser instance serves every load call and turns paged JSON bodies into model lists.
     */
    val parserUtil = ParserUtil()

    override fun invoke(
        state: ActivitiesState,
        action: ActivitiesAction
    ): Observable<out ActivitiesEffect> = when (action) {
        is ActivitiesAction.SelectIncident -> singleEffect(ActivitiesEffect.SelectIncident(action.item))

        is ActivitiesAction.SelectNappy -> singleEffect(ActivitiesEffect.SelectNappy(action.info))

        is ActivitiesAction.SelectService -> effectIfCondition(
            condition = state.selectedChildServicePair?.service != action.service,
            effect = ActivitiesEffect.SelectService(action.service)
        )

        is ActivitiesAction.ApplyFilter -> effectIfCondition(
            condition = state.filter != action.filter,
            effect = ActivitiesEffect.ApplyFilter(action.filter)
        )

        is ActivitiesAction.ChangeTab -> effectIfCondition(
            condition = state.selectedTab != action.tab,
            effect = ActivitiesEffect.ChangeTab(action.tab)
        )

        is ActivitiesAction.SelectChild -> effectIfCondition(
            condition = state.selectedChildServicePair?.child != action.child,
            effect = ActivitiesEffect.SelectChild(action.child)
        )

        is ActivitiesAction.MembersLoaded -> singleEffect(ActivitiesEffect.MembersLoaded(action.members))

        is ActivitiesAction.LoadTabData -> loadTabDataApi(action.tab, state)

        // Only emits ClearData; no request is made here.
        ActivitiesAction.ReloadData -> singleEffect(ActivitiesEffect.ClearData)
        is ActivitiesAction.RequestAcknowledge -> if (state.acknowledgeInProcess) {
            Observable.empty()
        } else {
            // Without a selected pair there is no child or service id to send, so no effects are
            // emitted.
            val childServicePair = state.selectedChildServicePair ?: return Observable.empty()
            val child = childServicePair.child
            val service = childServicePair.service.serviceScheme
            // The stream emits AcknowledgeStarted, then exactly one of AcknowledgeSuccess or
            // AcknowledgeFail.
            api.acknowledge(
                action.reportId,
                DtoChildUpdate(
                    child.id,
                    service.schemeId,
                    service.serviceId
                )
            )
                .subscribeOn(Schedulers.io())
                .map {
                    // A response outside the 2xx range counts as a failure, just like a thrown
                    // error caught by onErrorReturn below.
                    if (it.isSuccessful) ActivitiesEffect.AcknowledgeSuccess else ActivitiesEffect.AcknowledgeFail
                }
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { ActivitiesEffect.AcknowledgeFail }
                .startWith(ActivitiesEffect.AcknowledgeStarted)
        }
    }

    /**
     * Always requests page 1 of the tab's report, taking page size and date range from the current
     * filter; dates are formatted as dd/MM/yyyy, and a null start or end date is passed as null.
     */
    private fun loadTabDataApi(
        tab: ActivitiesTabs,
        state: ActivitiesState
    ): Observable<ActivitiesEffect> {
        val childServicePair = state.selectedChildServicePair ?: return Observable.empty()
        val child = childServicePair.child
        val service = childServicePair.service.serviceScheme
        val filter = state.filter
        // The tab only chooses the report path segment; the other query values are the same for
        // all tabs.
        val url = when (tab) {
            ActivitiesTabs.IncidentReport -> "incident_reports"
            ActivitiesTabs.SleepReport -> "sleep_reports"
            ActivitiesTabs.NappyChange -> "nappy_reports"
        }
        // LoadStarted is emitted first; because onErrorReturn comes after startWith, an error
        // still follows it with LoadFailed carrying the exception's localized message.
        return api.activityReport(
            report = url,
            childId = child.id,
            serviceId = service.serviceId,
            schemeId = service.schemeId,
            page = 1,
            perPage = filter.pageLimit(),
            from = filter.startDate()?.format("dd/MM/yyyy"),
            to = filter.endDate()?.format("dd/MM/yyyy")
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                val failEffect = ActivitiesEffect.LoadFailed(tab, null)
                // A missing body fails the load with no message.
                val body = response.body() ?: return@map failEffect
                when (tab) {
                    ActivitiesTabs.IncidentReport -> {
                        // Each DTO is mapped through its toModel; a null result from the parser
                        // also yields LoadFailed with no message.
                        val list = parserUtil.parsePageJsonDataWithMapper(
                            response = body,
                            typeToken = object :
                                TypeToken<List<DtoIncidentReportItem>>() {}) {
                            toModel()
                        } ?: return@map failEffect
                        ActivitiesEffect.IncidentsLoaded(list)
                    }
                    ActivitiesTabs.SleepReport -> {
                        val list = parserUtil.parsePageJsonDataWithMapper(
                            response = body,
                            typeToken = object : TypeToken<List<DtoSleepReport>>() {}
                        ) { toModel() } ?: return@map failEffect
                        ActivitiesEffect.SleepReportsLoaded(list)
                    }
                    ActivitiesTabs.NappyChange -> {
                        val nappy = parserUtil.parsePageJsonDataWithMapper(
                            response = body,
                            typeToken = object : TypeToken<List<DtoNappyReportItem>>() {}
                        ) { toModel() } ?: return@map failEffect
                        ActivitiesEffect.NappyLoaded(nappy)
                    }
                }
            }
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(ActivitiesEffect.LoadStarted(tab))
            .onErrorReturn { ActivitiesEffect.LoadFailed(tab, it.localizedMessage) }
    }

    /**
     * Emits the effect once when the condition holds, else an empty Observable, so reselecting the
     * current tab, child, service or filter changes nothing.
     */
    private fun effectIfCondition(
        condition: Boolean,
        effect: ActivitiesEffect
    ): Observable<ActivitiesEffect> = when {
        condition -> singleEffect(effect)
        else -> Observable.empty()
    }

    /**
     * Emits the effect as soon as it is subscribed to, then completes.
     */
    private fun singleEffect(effect: ActivitiesEffect): Observable<ActivitiesEffect> = Observable.just(effect)
}
