package com.quatavia.educate

import io.reactivex.rxjava3.core.Flowable

/**
 * Each list (observations, planning cycle, program planning) exposes a state stream and a warning
 * stream.
 */
interface EducateListModel {

    fun externalAction(action: ExternalEducateAction)

    fun getObservationStateSubscription(): Flowable<EducateListState>
    fun getObservationWarningSubscription(): Flowable<ObservationLoadError>
    fun getCopStateSubscription(): Flowable<EducateListState>
    fun getCopWarningSubscription(): Flowable<ObservationLoadError>
    fun getPopStateSubscription(): Flowable<EducateListState>
    fun getPopWarningSubscription(): Flowable<ObservationLoadError>
}
