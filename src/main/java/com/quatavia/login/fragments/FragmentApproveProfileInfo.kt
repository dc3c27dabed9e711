/*
 * Loads the pending profile changes as an ApproveProfileChangesInfo, shows them in a recycler view
 * with a header decoration, and sends the same info object back for confirmation. Confirming takes
 * two steps: sendConfirmationClicked checks whether any approved change touches a verified field
 * and, if so, asks the user in an OK/Cancel dialog before sendConfirmation runs. Results reach
 * fragmentsHolder through onProfileChangesComplete, whose flag is true only when the user accepted
 * that warning; load failures pass false. Load and confirm requests each keep their own base-class
 * disposable, and a live confirm disposable blocks a second submission.
 */
package com.quatavia.login.fragments

import android.util.Log
import com.quatavia.R
import com.quatavia.adapter.login.AdapterApproveProfileInfo
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.ApproveProfileChangesInfo
import com.quatavia.models.ApproveProfileInfoVerification
import com.quatavia.utils.LoginApproveChangesUtil
import com.quatavia.utils.ParserUtil
import com.quatavia.views.HeaderItemDecoration

class FragmentApproveProfileInfo : BaseApprovalFragment() {

    companion object {
        private val LOG_TAG = FragmentApproveProfileInfo::class.java.simpleName
    }

    private var adapter: AdapterApproveProfileInfo? = null

    override fun onConfirmError() {
        fragmentsHolder?.onProfileChangesComplete(false)
    }

    private fun onConfirmSuccess(hasVerificationFields: Boolean) {
        fragmentsHolder?.onProfileChangesComplete(hasVerificationFields)
    }

    @Synchronized
    override fun sendConfirmationClicked() {
        // The adapter holds the info being confirmed; without one no load has succeeded, so
        // failure is reported with flag false.
        val info = adapter?.info ?: run {
            onConfirmError()
            return
        }

        // Only approved changes to verified fields are collected; an empty set sends the
        // confirmation at once with the flag false.
        val verifiedFieldsSet = info.getApprovedVerifiedFieldsSet()

        // Changing verified fields needs the user's consent first
        if (!verifiedFieldsSet.isEmpty()) {
            showVerifiedFieldsChangeWarning(verifiedFieldsSet, info)
        } else {
            sendConfirmation(info, false)
        }
    }

    private fun showVerifiedFieldsChangeWarning(
            verifiedFieldsSet: Set<ApproveProfileInfoVerification.ApproveChangesFieldWithVerification>,
            info: ApproveProfileChangesInfo
    ) {
        // The message resource is chosen from the fields in the set. Cancel does nothing and
        // leaves the screen as it was; OK sends with hasVerificationFields true.
        fragmentsHolder?.showOkCancelDialog(
            messageResourceId = LoginApproveChangesUtil.getWarningMessageRes(verifiedFieldsSet),

            okButtonTitle = R.string.default_btn_title_ok,
            cancelButtonTitle = R.string.default_btn_title_cancel,

            okListener = { _, _ ->
                sendConfirmation(info, true)
            },
            cancelListener = { _, _ ->
            }
        )
    }

    @Synchronized
    fun sendConfirmation(info: ApproveProfileChangesInfo, hasVerificationFields: Boolean) {
        // A confirmation request is already running
        if (!CommonHelper.isDisposed(getConfirmDisposable())) {
            return
        }

        fragmentsHolder?.showMainLoadingPanel(this)

        setConfirmDisposable(
                activityViewModel.confirmProfileChanges(info)
                    .subscribe { response, error ->
                        if (null != response && response.isSuccessful) {
                            // The flag passed on is the value captured when the confirmation
                            // started, not anything read from the response.
                            onConfirmSuccess(hasVerificationFields)

                            clearConfirmDisposable()

                            return@subscribe
                        }

                        error?.printStackTrace()

                        // A transport error leaves response null, so the parser receives null and
                        // the generic string is used instead.
                        val errorLocalized =
                                ParserUtil.parseDefaultErrorBody(
                                    response?.errorBody()?.string()
                                )

                        if (!errorLocalized.isNullOrBlank()) {
                            showErrorDialog(errorLocalized, false)
                        } else {
                            showErrorDialog(
                                getString(R.string.login_approve_fail_profile_info),
                                false
                            )
                        }

                        // The panel is hidden only on the failure path; on success it stays shown.
                        fragmentsHolder?.hideLoadingPanel(this)

                        clearConfirmDisposable()
                    })
    }

    override fun loadInfo() {
        fragmentsHolder?.showMainLoadingPanel(this)

        clearLoadDisposable()

        setLoadDisposable(
                activityViewModel.getChangedProfileInfoHash()
                    .subscribe { info, error ->
                        if (info?.hasData() != true) {
                            // A null info, or one whose hasData() is not true, is treated as a
                            // failure; the warning is logged only when an error exists.
                            if (null != error) Log.w(LOG_TAG, "Failed to get PaymentInfo", error)

                            onConfirmError()

                            // Released only on failure; a successful load keeps its subscription
                            // stored.
                            clearLoadDisposable()
                        } else {
                            onNewResult(info)
                        }
                    })
    }

    private fun onNewResult(info: ApproveProfileChangesInfo) {
        fragmentsHolder?.hideLoadingPanel(this)

        // Reuse the existing adapter, otherwise create and attach a new one
        adapter?.let {
            it.updateData(info)
        } ?: let {
            // Unlike the payment screen, a missing recycler view drops the result without keeping
            // an adapter, so the next load creates one.
            val rv = getRecyclerView()
                ?: return

            // The adapter receives this fragment as well as the info.
            val newAdapter = AdapterApproveProfileInfo(info, this)
            adapter = newAdapter

            rv.adapter = newAdapter

            // The decoration is added only when the adapter is first created, so reloads that go
            // through updateData do not stack decorations.
            rv.addItemDecoration(
                HeaderItemDecoration(
                    rv,
                    false,
                    newAdapter
                )
            )

            newAdapter.notifyDataSetChanged()
        }
    }
}
