/*
 * Builds the activities state machine on a feature base that hands each action unchanged to the
 * actor, then on to the reducer, post processor and news publisher. At startup it reads the saved
 * family members on the IO dispatcher, keeps only the children and feeds them back as a
 * MembersLoaded action on the main thread. States are mirrored into a behaviour subject and
 * exposed without repeats, and news is forwarded to a public subject.
 */
package com.quatavia.activities.state

import android.app.Application
import com.badoo.mvicore.feature.BaseFeature
import com.quatavia.models.FamilyMemberModel
import com.quatavia.network.QuataViaApi
import com.quatavia.utils.JsonSaveUtils
import com.quatavia.utils.JsonSaveUtilsImpl
import com.quatavia.utils.ParserUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivitiesStateMachineImpl(
    application: Application, api: QuataViaApi
) : BaseFeature<ActivitiesAction, ActivitiesAction, ActivitiesEffect, ActivitiesState, ActivitiesNews>(
    wishToAction = { it },
    actor = ActorImpl(api),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl(),
    initialState = ActivitiesState()

), ActivitiesStateMachine {

    private val parseUtil = ParserUtil()
    // SupervisorJob stops one failing child coroutine from cancelling the scope; clear cancels the
    // whole scope.
    private val machineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val saveJsonUtil: JsonSaveUtils = JsonSaveUtilsImpl(application)

    // Holds the most recent state for late subscribers.
    private val stateSubject: BehaviorSubject<ActivitiesState> = BehaviorSubject.create()
    override val newsSubject: PublishSubject<ActivitiesNews> = PublishSubject.create<ActivitiesNews>()

    override val distinctStateSubject: Flowable<ActivitiesState>
    init {
        subscribe(stateSubject)
        news.subscribe(newsSubject)

        machineScope.launch {
            val familyMemberList = getFamilyMembers()
            withContext(Dispatchers.Main) {
                // Skips the action if clear cancelled the scope while members were being read.
                if (isActive) {
                    accept(ActivitiesAction.MembersLoaded(familyMemberList.filter { it.isChild }))
                }
            }
        }

        // Drops consecutive equal states, by data-class equality, and keeps only the latest one
        // under backpressure. On an error it emits the current state instead of failing.
        distinctStateSubject = stateSubject
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { state }
            .subscribeOn(
                Schedulers.io()
            )
    }

    override fun clear() {
        machineScope.cancel()
    }

    // Reads the stored JSON synchronously, so it must run off the main thread, as the init
    // coroutine does.
    private fun getFamilyMembers(): List<FamilyMemberModel> {
        val json = saveJsonUtil.readFamilyMembers()
        return parseUtil.parseDtoMembersToModels(json)
    }
}
