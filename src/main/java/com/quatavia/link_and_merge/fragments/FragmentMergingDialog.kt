/*
 * Shows one pending merge as a header naming the main child above a list of the children it
 * covers, and lets the user continue with the merge or cancel. The MergeInfo and the
 * ignore-on-cancel flag come in through buildBundle and parseBundle; refreshAfterBundle then fills
 * the MergeInfo with family members on an io thread and binds it to the adapter. Continue sends
 * mergeChildren, refreshes family members and shows a success dialog whose OK reports
 * onMergeComplete to the holder. When ignore-on-cancel is set, back reads Skip: it sends an ignore
 * request, then fetches similar records and loads the next merge into this same screen, or leaves
 * when there is none. Two disposables track the merge or ignore request and the similar-records
 * lookup; each is cleared after its callback and in detachActions.
 */
package com.quatavia.link_and_merge.fragments

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.link_and_merge.AdapterMergeChildren
import com.quatavia.databinding.FragmentMergeDialogBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.MergeInfo
import com.quatavia.models.SpanRange
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.SpanUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FragmentMergingDialog: BaseLinkingListFragment<FragmentMergeDialogBinding>() {

    companion object{
        private const val BUNDLE_KEY_MERGE_INFO = "Merge Info"
        private const val BUNDLE_KEY_SHOULD_IGNORE_ON_CANCEL = "IgnoreOnCancel"

        /**
         * A null shouldIgnoreOnCancel is stored as false, so parseBundle always reads a definite
         * flag.
         */
        fun buildBundle(mergeInfo: MergeInfo?, shouldIgnoreOnCancel: Boolean?): Bundle {
            return Bundle().apply {
                putSerializable(BUNDLE_KEY_MERGE_INFO, mergeInfo)
                putBoolean(BUNDLE_KEY_SHOULD_IGNORE_ON_CANCEL, shouldIgnoreOnCancel ?: false)
            }
        }
    }
    override fun getRecyclerView(): RecyclerView?
        = binding?.recyclerList
    private var mergeInfo: MergeInfo? = null
    private var shouldIgnoreOnCancel = false
    private var adapter: AdapterMergeChildren? = null
    /**
     * Holds the merge or ignore request in flight; mergeChildren treats it as busy until
     * CommonHelper reports it disposed.
     */
    private var mergeDisposable: Disposable? = null
    /**
     * Holds the similar-records lookup that follows a successful ignore.
     */
    private var checkSimilarRecordsDisposable: Disposable? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMergeDialogBinding {
        return FragmentMergeDialogBinding::inflate
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
    }

    /**
     * Both requests are disposed before the base detaches, so neither callback runs on a detached
     * screen.
     */
    override fun detachActions() {
        clearMergeDisposable()
        clearSimilarRecordsDisposable()
        super.detachActions()
    }

    private fun initToolbar(){
        val toolbarBinding = binding?.editToolbar ?: return
        toolbarBinding.txtProfileEditToolbarTitle.setText(R.string.merge_dialog_title)
        toolbarBinding.btnSave.setText(R.string.default_btn_title_continue)
        toolbarBinding.btnBack.setOnClickListener {
            onCancelClicked()
        }
        toolbarBinding.btnSave.setOnClickListener {
            onSaveClicked()
        }

    }

    /**
     * With shouldIgnoreOnCancel the back button acts as Skip and sends an ignore request;
     * otherwise it only leaves the screen.
     */
    @Synchronized
    private fun onCancelClicked(){
        if(shouldIgnoreOnCancel){
            markMergeAsIgnored()
        }
        else{
            goBack()
        }
    }

    /**
     * Rebuilds from the current mergeInfo, which may be a later one loaded by onNewMergeInfo
     * rather than the one first passed in.
     */
    override fun buildRecreateBundle(): Bundle? {
        return buildBundle(mergeInfo, shouldIgnoreOnCancel)
    }

    private fun markMergeAsIgnored(){
        val mergeInfo = mergeInfo
        if(mergeInfo == null){
            goBack()
            return
        }

        getFragmentsHolder()?.showMainLoadingPanel(this)
        // Any earlier request is disposed first, so an ignore replaces a merge still in flight
        // instead of being blocked the way mergeChildren is.
        clearMergeDisposable()
        mergeDisposable = activityViewModel.ignoreMerge(mergeInfo)
            .subscribe { response, t ->
                if (response != null && response.isSuccessful) {

                    // The loading panel stays up here because checkAnotherMerging shows it again
                    // and hides it when its lookup ends.
                    if(shouldIgnoreOnCancel){
                        checkAnotherMerging()
                    }
                    else{
                        goBack()
                    }
                    clearMergeDisposable()
                    return@subscribe
                }
                getFragmentsHolder()?.hideLoadingPanel(this)
                t?.printStackTrace()
                // Failure covers an unsuccessful response and a thrown error with a null response;
                // the parsed server message is shown when non-blank, otherwise the generic retry
                // text.
                var errorBodyToShow = ParserUtil.parseDefaultErrorBody(response?.errorBody()?.string())
                if(errorBodyToShow.isNullOrBlank()){
                    errorBodyToShow = getString(R.string.error_default_retry)
                }
                    showErrorDialog(errorBodyToShow, true)
                clearMergeDisposable()
            }
    }

    // Looks for a further pending merge; leaves the screen when there is none
    private fun checkAnotherMerging(){
        getFragmentsHolder()?.showMainLoadingPanel(this)
        clearSimilarRecordsDisposable()
        // The panel is hidden before branching; non-null data restarts the screen on that
        // MergeInfo, while an error or null data leaves the screen.
        checkSimilarRecordsDisposable = activityViewModel.getSimilarRecords().subscribe { response, t ->
            getFragmentsHolder()?.hideLoadingPanel(this)
            if(response != null){
                response.data?.let {
                    onNewMergeInfo(it)
                    clearSimilarRecordsDisposable()
                    return@subscribe
                }
            }
            goBack()
            t?.printStackTrace()
            clearSimilarRecordsDisposable()
        }
    }

    /**
     * The flag is kept, so back still reads Skip, and updateViews reuses the existing adapter.
     */
    private fun onNewMergeInfo(newInfo: MergeInfo){
        mergeInfo = newInfo
        update(newInfo)
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        // Both fields are reset first, so missing keys or a null bundle leave no value from an
        // earlier merge; refreshAfterBundle then leaves if mergeInfo stayed null.
        mergeInfo = null
        shouldIgnoreOnCancel = false
        bundle?.let{
            mergeInfo = bundle.getSerializable(BUNDLE_KEY_MERGE_INFO) as MergeInfo?
            shouldIgnoreOnCancel = bundle.getBoolean(BUNDLE_KEY_SHOULD_IGNORE_ON_CANCEL, false)
        }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val mergeInfo = mergeInfo
        if(mergeInfo == null)
            goBack()
        else{
            updateBackButtonTitle()
            update(mergeInfo)
        }
    }

    private fun updateBackButtonTitle(){
        if(shouldIgnoreOnCancel){
            binding?.editToolbar?.btnBack?.setText(R.string.default_btn_title_skip)
        }
        else{
            binding?.editToolbar?.btnBack?.setText(R.string.default_btn_title_cancel)
        }
    }

    /**
     * fillChildData mutates info on an io thread before views are bound on the main thread;
     * updateViews runs even if loading fails, since both callback arguments are ignored, and each
     * call adds one subscription to the bag disposed at destroy.
     */
    private fun update(info: MergeInfo){
        fragmentTillDestroyDisposeBag.add(activityViewModel.getFamilyMembersAsSingle()
            .subscribeOn(Schedulers.io())
            .map {
                info.fillChildData(it)
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ ->
                updateViews(info)
            }
        )
    }

    private fun updateViews(info: MergeInfo){
        // Uses the main child's short name when its general data has one, otherwise its name.
        binding?.txtHeader?.text = getString(R.string.merge_dialog_header, info.mainChild.generalData?.shortName ?: info.mainChild.name)
        val adapter = adapter
        // The adapter is created and attached once; later merges only pass their child list to
        // update.
        if(adapter == null){
            this.adapter = AdapterMergeChildren(info.childList)
            getRecyclerView()?.adapter = this.adapter
        }
        else{
            adapter.update(info.childList)
        }
    }

    private fun clearMergeDisposable(){
        CommonHelper.unsubscribeDisposable(mergeDisposable)
        mergeDisposable = null
    }

    private fun clearSimilarRecordsDisposable(){
        CommonHelper.unsubscribeDisposable(checkSimilarRecordsDisposable)
        checkSimilarRecordsDisposable = null
    }

    /**
     * Does nothing without a merge; repeated taps during a request are dropped by mergeChildren.
     */
    @Synchronized
    private fun onSaveClicked(){
        val mergeInfo = mergeInfo
        if(mergeInfo == null)
            return
        mergeChildren(mergeInfo)
    }

    private fun mergeChildren(info: MergeInfo){
        // Returns while the previous merge or ignore request is still live.
        if(!CommonHelper.isDisposed(mergeDisposable))
            return

        getFragmentsHolder()?.showMainLoadingPanel(this)
        mergeDisposable = activityViewModel.mergeChildren(info)
            .subscribe { response, t ->
                if(response != null && response.isSuccessful){
                    // The loading panel is not hidden on success; onSuccessMerge continues to the
                    // refresh and success dialog.
                    onSuccessMerge(info)
                    clearMergeDisposable()
                    return@subscribe
                }
                getFragmentsHolder()?.hideLoadingPanel(this)
                t?.printStackTrace()
                var errorBodyToShow = ParserUtil.parseDefaultErrorBody(response?.errorBody()?.string())
                if(errorBodyToShow.isNullOrBlank()){
                    errorBodyToShow = getString(R.string.error_default_retry)
                }
                    // shouldGoBack defaults to false, so the user stays on the screen and can
                    // press Continue again.
                    showErrorDialog(errorBodyToShow)
                clearMergeDisposable()
            }
    }

    private fun onSuccessMerge(info: MergeInfo){
        // The success dialog is passed as the callback, so it appears only after family members
        // are refreshed.
        refreshFamilyMembersAfterSuccess{
            showEndMergingDialog(info)
        }
    }

    private fun showEndMergingDialog(info: MergeInfo){
        val message = SpannableString(getString(R.string.merge_success_message, info.mainChild.name))
        context?.let{
            // The span covers the name from startIndex to startIndex plus its length, e.g. a
            // 4-letter name found at index 10 gives 10 to 14; it applies only with a context and a
            // start above zero.
            val startIndex = message.indexOf(info.mainChild.name)
            if(startIndex > 0){
                SpanUtil.applyHeavySpans(message, listOf(SpanRange(startIndex, startIndex + info.mainChild.name.length)), it)
            }
        }
        getFragmentsHolder()?.showSingleButtonDialog(message, R.string.default_btn_title_ok){ _, _ ->
            getFragmentsHolder()?.onMergeComplete()
        }
    }

    /**
     * With shouldGoBack the screen leaves once OK is pressed; otherwise the dialog only closes.
     */
    fun showErrorDialog(message: String, shouldGoBack: Boolean = false){
        getFragmentsHolder()?.showSingleButtonDialog(message, R.string.default_btn_title_ok) {_, _ ->
            if (shouldGoBack) {
                goBack()
            }
        }
    }
}
