/*
 * Extension helpers that give a `Single` the standard threading: work on the IO scheduler, results
 * on the Android main thread, with observer references detached on termination or disposal.
 */
package com.quatavia.feed_australia.home

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal fun <T : Any> Single<T>.defaultSubscribes(): Single<T> {
    return subscribeOn(Schedulers.io())
        .defaultObserves()
}

internal fun <T : Any> Single<T>.defaultObserves(): Single<T> {
    return observeOn(AndroidSchedulers.mainThread())
        .onTerminateDetach()
}
