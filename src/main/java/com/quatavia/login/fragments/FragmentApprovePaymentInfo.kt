/*
 * Loads the changed payment entries as a map from string keys to lists of ApprovePaymentInfo,
 * shows them in the recycler view, and sends the ids gathered by the adapter back for
 * confirmation. loadInfo has to succeed before confirming can send anything, because the adapter
 * is only created in onNewResult. Load and confirm requests each keep their own base-class
 * disposable, and a live confirm disposable blocks a second submission. Outcomes reach
 * fragmentsHolder through onPaymentChangesConfirmed or onPaymentChangesConfirmFail.
 */
package com.quatavia.login.fragments

import android.os.Bundle
import android.util.Log
import com.quatavia.R
import com.quatavia.adapter.login.AdapterApprovePaymentInfo
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.ApprovePaymentInfo
import com.quatavia.utils.ParserUtil

class FragmentApprovePaymentInfo : BaseApprovalFragment() {

    companion object {
        private val LOG_TAG = FragmentApprovePaymentInfo::class.java.simpleName
    }

    private var adapter: AdapterApprovePaymentInfo? = null

    override fun loadInfo() {
        fragmentsHolder?.showMainLoadingPanel(this)

        clearLoadDisposable()

        setLoadDisposable(
                activityViewModel.getChangedPaymentInfoHash()
                    .subscribe { infoMap, error ->
                        if (infoMap.isNullOrEmpty()) {
                            // An empty map is treated as a failure just like an error, but the
                            // warning is logged only when an error object exists.
                            if (null != error) Log.w(LOG_TAG, "Failed to get PaymentInfo", error)

                            onConfirmError()

                            // The load subscription is released only on failure; after a
                            // successful load it stays stored.
                            clearLoadDisposable()
                        } else {
                            onNewResult(infoMap)
                        }
                    })
    }

    private fun onNewResult(infoMap: HashMap<String, List<ApprovePaymentInfo>>) {
        fragmentsHolder?.hideLoadingPanel(this)

        // Reuse the existing adapter, otherwise create and attach a new one
        adapter?.let {
            it.updateData(infoMap)
        } ?: let {
            val newAdapter = AdapterApprovePaymentInfo(infoMap)
            adapter = newAdapter

            // The new adapter is stored even when getRecyclerView() returns null, so later loads
            // only reach updateData.
            getRecyclerView()?.adapter = newAdapter

            newAdapter.notifyDataSetChanged()
        }
    }

    @Synchronized
    override fun sendConfirmationClicked() {
        // A confirmation request is already running
        if (!CommonHelper.isDisposed(getConfirmDisposable())) {
            return
        }

        // A null adapter means no load has succeeded yet, so there are no ids to send and failure
        // is reported.
        val idsList = adapter?.getIdsList() ?: run {
            onConfirmError()
            return
        }

        fragmentsHolder?.showMainLoadingPanel(this)

        setConfirmDisposable(
                activityViewModel.confirmPaymentChanges(idsList)
                    .subscribe { response, error ->
                        if (null != response && response.isSuccessful) {
                            // Success needs both a response and isSuccessful; the loading panel is
                            // left shown on this path.
                            onConfirmSuccess()

                            clearConfirmDisposable()

                            return@subscribe
                        }

                        error?.printStackTrace()

                        // A transport error leaves response null, so the parser receives null
                        // instead of an error body.
                        val errorLocalized =
                                ParserUtil.parseDefaultErrorBody(
                                    response?.errorBody()?.string()
                                )

                        // A missing or blank parsed message falls back to the generic
                        // login_approve_fail_profile_info string.
                        if (!errorLocalized.isNullOrBlank()) {
                            showErrorDialog(errorLocalized)
                        } else {
                            showErrorDialog(
                                getString(R.string.login_approve_fail_profile_info)
                            )
                        }

                        // The panel is hidden only on the failure path, after the error dialog is
                        // requested.
                        fragmentsHolder?.hideLoadingPanel(this)

                        clearConfirmDisposable()
                    })
    }

    private fun onConfirmSuccess() {
        fragmentsHolder?.onPaymentChangesConfirmed()
    }

    override fun onConfirmError() {
        fragmentsHolder?.onPaymentChangesConfirmFail()
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }
}
