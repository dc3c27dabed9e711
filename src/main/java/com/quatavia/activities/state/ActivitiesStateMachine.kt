package com.quatavia.activities.state

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

/**
 * News is a PublishSubject, so items sent before subscribing are lost.
 */
interface ActivitiesStateMachine {
    val distinctStateSubject: Flowable<ActivitiesState>
    val newsSubject: PublishSubject<ActivitiesNews>
    fun accept(wish: ActivitiesAction)
    fun clear()
}
