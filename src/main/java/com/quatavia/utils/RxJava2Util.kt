/*
 * Helpers for releasing an RxJava CompositeDisposable and for checking whether a disposable is
 * finished. A null reference counts as disposed.
 */
package com.quatavia.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object RxJava2Util {

    /**
     * Disposes first. The clear and second dispose run only if the bag still reports not disposed
     * afterwards.
     */
    fun unsubscribeDisposeBag(disposable: CompositeDisposable) {
        disposable.dispose()
        if (isDisposed(disposable)) {
            return
        }
        disposable.clear()
        disposable.dispose()
    }

    fun isDisposed(disposable: CompositeDisposable?): Boolean {
        return disposable == null || disposable.isDisposed
    }

    fun isDisposed(disposable: Disposable?): Boolean {
        return disposable == null || disposable.isDisposed
    }
}
