/*
 * View model that holds RxJava subjects for vault state, search text and load warnings, a
 * LockerPresenter, and nullable Disposable slots for search, default and service data
 * subscriptions.
 */
package com.quatavia.locker

import androidx.lifecycle.ViewModel
import com.quatavia.locker.vm.VaultLoadError
import com.quatavia.locker.vm.VaultState
import com.quatavia.utils.LockerPresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class NewViewModel : ViewModel() {
    val property1 = "123"
    /**
     * A BehaviorSubject replays its latest VaultState to each new subscriber.
     */
    private val stateSubject =
        BehaviorSubject.create<VaultState>()
    /**
     * A PublishSubject emits only to observers subscribed when a value arrives.
     */
    private val searchSubject =
        PublishSubject.create<String>()
    private val warningSubject =
        PublishSubject.create<VaultLoadError>()
    private val lockerPresenter = LockerPresenter()
    private var searchingSubjectDisposable: Disposable? = null
    private var searchDataDisposable: Disposable? = null
    private var defaultDataDisposable: Disposable? = null
    private var serviceDataDisposable: Disposable? = null
}
