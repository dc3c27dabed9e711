/*
 * Takes the user through approving CWA changes one batch at a time. loadInfo fetches the changes
 * from the activity view model and shows the list from reset() in AdapterApproveCWA. Save signs
 * the current batch, and each success moves to next() until no batch remains, when the holder is
 * told the updates are complete. Failures also end the step through onConfirmError. Row PDFs are
 * downloaded once and then reopened from their stored file.
 */
package com.quatavia.login.fragments

import android.util.Log
import com.quatavia.R
import com.quatavia.adapter.login.AdapterApproveCWA
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.ApproveCwaChangesInfo
import com.quatavia.models.ApproveCwaServiceChanges
import com.quatavia.models.CWAChangeInfo
import com.quatavia.utils.ParserUtil
import io.reactivex.rxjava3.disposables.Disposable

class FragmentApproveCWA : BaseApprovalFragment(), AdapterApproveCWA.DownloadPdfListener {

    companion object {
        private val LOG_TAG = FragmentApproveCWA::class.java.simpleName
    }

    private var adapter: AdapterApproveCWA? = null

    /**
     * Batch cursor; it is set in onNewResult and advanced with next() after each signed batch.
     */
    private var cwaChangesInfo: ApproveCwaChangesInfo? = null

    private var downloadPdfDisposable: Disposable? = null

    /**
     * Names of PDFs already downloaded by this fragment, checked before another download starts.
     */
    private val downloadAgreementsSet = LinkedHashSet<String>()

    /**
     * Treats a failure as the end of the CWA step: it drops the load subscription and reports the
     * updates as complete.
     */
    override fun onConfirmError() {
        clearLoadDisposable()
        fragmentsHolder?.onCwaUpdatesComplete()
    }

    /**
     * Signs whatever the adapter holds now; with no adapter or no data, the step ends as an error.
     */
    override fun sendConfirmationClicked() {
        val changes = adapter?.info
        if (changes == null) {
            onConfirmError()
            return
        }

        sendConfirmation(changes)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.login_approval_cwa_title)
    }

    /**
     * A request starts only when CommonHelper.isDisposed returns true for the stored confirm
     * subscription; otherwise the call does nothing.
     */
    @Synchronized
    fun sendConfirmation(info: ApproveCwaServiceChanges) {
        val disposable = getConfirmDisposable()
        if (CommonHelper.isDisposed(disposable)) {
            fragmentsHolder?.showMainLoadingPanel(this)
            val newDisposable = activityViewModel.signCWA(info)
                .subscribe { result, t ->
                    fragmentsHolder?.hideLoadingPanel(this)
                    if (result != null && result.isSuccessful) {
                        // Example: with three batches, the first two successes show the next
                        // batch, and the third finds none and finishes the step.
                        val next = cwaChangesInfo?.next()
                        if (next != null) {
                            adapter?.updateData(next)
                        } else {
                            onConfirmSuccess()
                        }

                        clearConfirmDisposable()
                        return@subscribe
                    }

                    t?.printStackTrace()

                    // The error body is parsed for a server message; a blank or missing one falls
                    // back to the generic sign-failure text. Pressing OK then runs onConfirmError.
                    val errorBody = result?.errorBody()?.string()
                    val message = ParserUtil.parseDefaultErrorBody(errorBody) ?: ""
                    if (message.isNotBlank()) {
                        showErrorDialog(message)
                    } else {
                        showErrorDialog(getString(R.string.login_approve_fail_sign_cwa))
                    }

                    clearConfirmDisposable()
                }

            setConfirmDisposable(newDisposable)
        }
    }

    private fun onConfirmSuccess() {
        fragmentsHolder?.onCwaUpdatesComplete()
    }

    override fun loadInfo() {
        fragmentsHolder?.showMainLoadingPanel(this)
        clearLoadDisposable()
        val newDisposable = activityViewModel.getCwaUpdates()
            .subscribe { info, t ->
                if (info == null || !info.hasData()) {
                    if (t != null) {
                        Log.w(LOG_TAG, "Failed to get PaymentInfo", t)
                    }
                    onConfirmError()
                    return@subscribe
                }

                onNewResult(info)
            }

        setLoadDisposable(newDisposable)
    }

    private fun onNewResult(info: ApproveCwaChangesInfo) {
        // cwaChangesInfo is stored even when reset() gives null, before that case ends the step.
        val convertList = info.reset()
        this.cwaChangesInfo = info

        if (convertList == null) {
            onConfirmError()
            return
        }

        fragmentsHolder?.hideLoadingPanel(this)

        // The adapter is created and attached once; later loads, such as after a back-stack
        // return, replace its data.
        if (adapter == null) {
            adapter = AdapterApproveCWA(convertList, this)

            getRecyclerView()?.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.updateData(convertList)
        }

        clearLoadDisposable()
    }

    private fun clearDownloadDisposable() {
        CommonHelper.unsubscribeDisposable(downloadPdfDisposable)
    }

    override fun detachActions() {
        clearDownloadDisposable()

        super.detachActions()
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    @Synchronized
    override fun download(item: CWAChangeInfo) {
        val context = activity ?: return

        // A known file is opened directly. If its name is cached but getFileUri returns null, it
        // is downloaded again. Example: tapping the same agreement twice downloads it once, and
        // the second tap opens the stored file.
        if (downloadAgreementsSet.contains(item.pdfFileName)) {
            val uri = activityViewModel.getFileUri(item.pdfFileName, context)
            if (uri != null) {
                fragmentsHolder?.showPdfViewer(uri)
                return
            }
        }

        fragmentsHolder?.showMainLoadingPanel(this)
        val newDisposable = activityViewModel.downloadPdf(item, context)
            .subscribe { uri, t ->
                fragmentsHolder?.hideLoadingPanel(this)
                if (uri != null) {
                    downloadAgreementsSet.add(item.pdfFileName)
                    fragmentsHolder?.showPdfViewer(uri)
                }

                // Download errors use a dialog that only closes, so the approval step goes on.
                if (t != null) {
                    val message = t.message ?: getString(R.string.login_cwa_fail_to_load)
                    showErrorDialog(message, false)
                    t.printStackTrace()
                }

                clearDownloadDisposable()
            }

        downloadPdfDisposable = newDisposable
    }
}
