/*
 * Shows the questions of a LinkingInfo taken from the fragment's bundle as a list, and submits
 * them when the toolbar's continue button is tapped. parseBundle stores the LinkingInfo,
 * refreshAfterBundle builds or updates the adapter from it, and onSaveClicked passes it to
 * activityViewModel.verifyLinking and branches on the reply. On success, MAIN questions refresh
 * family members and end in a success dialog that completes the merge, while SECONDARY questions
 * go on to mobile verification. A data-not-valid reply may replace the stored LinkingInfo and
 * offers a retry, and other failures show an error dialog. The linkingInfo field is the state
 * shared by these paths and by the recreate bundle.
 */
package com.quatavia.link_and_merge.fragments

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.link_and_merge.AdapterParentLinking
import com.quatavia.databinding.FragmentProfileEditBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.models.LinkingInfo
import com.quatavia.models.LinkingQuestionType
import com.quatavia.models.SpanRange
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.SpanUtil

import io.reactivex.rxjava3.disposables.Disposable

class FragmentLinkingDialog : BaseLinkingListFragment<FragmentProfileEditBinding>() {
    private var adapter: AdapterParentLinking? = null
    private var linkingInfo: LinkingInfo? = null
    /**
     * Kept so detachActions can dispose a verification that is still running.
     */
    private var linkingDisposable: Disposable? = null

    override fun getRecyclerView(): RecyclerView? = binding?.listRecycler

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()

        initToolbar()
    }

    private fun initToolbar() {
        val toolbar = binding?.editToolbar ?: return

        toolbar.txtProfileEditToolbarTitle.text = getToolbarTitle()
        toolbar.btnSave.setText(R.string.default_btn_title_continue)
        // Back does not leave at once: goBack runs only after OK is tapped on the end-linking
        // message.
        toolbar.btnBack.setOnClickListener {
            showEndLinkingDialog(getString(R.string.link_end_message))
        }
        toolbar.btnSave.setOnClickListener {
            onSaveClicked()
        }
    }

    override fun detachActions() {
        // Both subscriptions are disposed before the base class detaches, so a reply that arrives
        // later does not reach this fragment's callbacks.
        clearLinkingDisposable()
        clearRefreshMembersDisposable()

        super.detachActions()
    }

    private fun clearLinkingDisposable() {
        CommonHelper.unsubscribeDisposable(linkingDisposable)
    }

    private fun onSuccessfulVerifyFields(linkingInfo: LinkingInfo) {
        // Questions of any other type take neither branch. On this path the loading panel shown by
        // onSaveClicked is not hidden here.
        if (linkingInfo.questionsType == LinkingQuestionType.MAIN) {
            refreshFamilyMembersAfterSuccess {
                showSuccessEndLinkingDialog(buildSuccessLinkMessage(linkingInfo))
            }
        } else if (linkingInfo.questionsType == LinkingQuestionType.SECONDARY) {
            fragmentsHolder?.openLinkingMobileVerification(linkingInfo)
        }
    }

    private fun buildSuccessLinkMessage(linkingInfo: LinkingInfo): SpannableString {
        val spannableString =
            SpannableString(getString(R.string.link_success_message, linkingInfo.childName))
        context?.let {
            val start = spannableString.indexOf(linkingInfo.childName)

            // Bolds the child name. An index of -1 (not found) or 0 (name at the very start) adds
            // no span. If the formatted text were "Linked Anna" with childName "Anna", start would
            // be 7 and the span would cover 7 to 11.
            if (start > 0) {
                SpanUtil.applyHeavySpans(
                    spannableString,
                    listOf(
                        SpanRange(
                            start,
                            start + linkingInfo.childName.length,
                        )
                    ),
                    context = it
                )
            }
        }

        return spannableString
    }

    private fun onSaveClicked() {
        // Nothing is sent until parseBundle has supplied a LinkingInfo.
        val linkingInfo = linkingInfo ?: return

        fragmentsHolder?.showMainLoadingPanel(this)

        linkingDisposable = activityViewModel
            .verifyLinking(linkingInfo)
            .subscribe { response, error ->
                if (response?.response?.isSuccessful == true) {
                    onSuccessfulVerifyFields(linkingInfo)

                    return@subscribe
                }

                fragmentsHolder?.hideLoadingPanel(this)

                // Answers were rejected; keep any replacement questions sent back
                if (response?.response?.code() == QuataViaConstants.RESPONSE_CODE_DATA_NOT_VALID) {
                    response.newQuestions?.let {
                        this.linkingInfo = it
                    }

                    // The dialog message comes from the LinkingInfo captured at click time, not
                    // from the replacement. Its OK button calls refreshAfterBundle, which rebuilds
                    // the list from the field, so any new questions are used.
                    showDataNotValidDialog(linkingInfo)

                    return@subscribe
                }

                error?.printStackTrace()

                // This local shadows the lambda's error. The text falls back from errorMessage to
                // the parsed error body and then to empty, and the blank check turns empty into
                // the default retry text.
                var error = response?.errorMessage
                    ?: ParserUtil.parseDefaultErrorBody(response?.response?.errorBody()?.string())
                    ?: ""

                if (error.isBlank()) {
                    error = getString(R.string.error_default_retry)
                }

                showErrorDialog(error)
            }
    }

    fun showErrorDialog(message: String) {
        fragmentsHolder?.showSingleButtonDialog(
            message,
            R.string.default_btn_title_ok,
            { _, _ -> },
        )
    }

    private fun showSuccessEndLinkingDialog(success: SpannableString) {
        fragmentsHolder?.showSingleButtonDialog(
            success,
            R.string.default_btn_title_ok,
            { _, _ -> fragmentsHolder?.onMergeComplete() },
        )
    }

    private fun showEndLinkingDialog(error: String) {
        fragmentsHolder?.showSingleButtonDialog(
            error,
            R.string.default_btn_title_ok,
            { _, _ -> goBack() },
        )
    }

    private fun showDataNotValidDialog(linkingInfo: LinkingInfo) {
        val context = context ?: return

        fragmentsHolder?.showOkCancelDialog(
            linkingInfo.getNotValidDataMessage(context),
            R.string.default_btn_title_ok,
            R.string.default_btn_title_no,
            { _, _ -> refreshAfterBundle() },
            { _, _ -> showEndLinkingDialog(getString(R.string.link_end_message)) },
        )
    }

    override fun buildRecreateBundle(): Bundle? {
        // With no LinkingInfo there is nothing to restore, so recreation gets null.
        val linkingInfo = linkingInfo ?: return null

        return buildBundle(linkingInfo)
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)

        // A missing key gives null, and refreshAfterBundle then goes back. A value of another type
        // makes the cast throw ClassCastException.
        linkingInfo = bundle?.getSerializable(KEY_LINKING_INFO) as LinkingInfo?
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        val linkingInfo = linkingInfo

        if (linkingInfo == null) {
            goBack()

            return
        }

        updateInfo(linkingInfo)
    }

    private fun updateInfo(linkingInfo: LinkingInfo) {
        // The first call creates the adapter and attaches it to the list. Later calls only pass
        // the new info to the existing adapter.
        adapter?.let {
            adapter?.update(linkingInfo)
        } ?: run {
            adapter = AdapterParentLinking(
                info = linkingInfo,
            )

            binding?.listRecycler?.adapter = adapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request MOBILE_VERIFICATION closes this screen. Cancelled results
        // and other request codes are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            MOBILE_VERIFICATION -> {
                goBack()
            }
        }
    }

    companion object {
        const val KEY_LINKING_INFO = "LinkingInfo"

        /**
         * Writes under the same key that parseBundle reads, so a bundle built here, as
         * buildRecreateBundle does, restores the same LinkingInfo.
         */
        fun buildBundle(linkingInfo: LinkingInfo) = Bundle().apply {
            putSerializable(
                KEY_LINKING_INFO,
                linkingInfo,
            )
        }

        const val MOBILE_VERIFICATION = 102
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileEditBinding {
        return FragmentProfileEditBinding::inflate
    }
}
