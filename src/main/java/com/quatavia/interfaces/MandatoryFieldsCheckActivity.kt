/*
 * Mixin for an activity that loads a mandatory-fields result and shows it. checkMandatoryFields
 * drops any earlier request, subscribes to the Single the implementer supplies, and passes
 * non-null data to openMandatoryFields. The one stored disposable is the shared state, and
 * clearMandatoryFieldsDisposable releases it.
 */
package com.quatavia.interfaces

import com.quatavia.base.MandatoryFieldsResult
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.MandatoryFieldsInfoData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

interface MandatoryFieldsCheckActivity {
    var mandatoryFieldsDisposable: Disposable?

    fun getMandatoryFieldsSubscription(): Single<MandatoryFieldsResult>?

    fun openMandatoryFields(info: MandatoryFieldsInfoData)

    fun checkMandatoryFields() {
        // Disposes a request still in flight, so the field never holds more than one subscription.
        clearMandatoryFieldsDisposable()
        // If the implementer returns null, the field stays null and nothing is requested.
        // onTerminateDetach drops the callback's references after success, error or dispose, and a
        // result with null data and no error does nothing.
        mandatoryFieldsDisposable = getMandatoryFieldsSubscription()?.onTerminateDetach()
            ?.subscribe { resultData, error ->
                val data = resultData?.data
                if (data != null) {
                    openMandatoryFields(data)
                } else {
                    error?.printStackTrace()
                }
            }
    }

    fun clearMandatoryFieldsDisposable() {
        CommonHelper.unsubscribeDisposable(mandatoryFieldsDisposable)
        mandatoryFieldsDisposable = null
    }
}
