/*
 * Lists the records of a ConflictInfo passed in the bundle and lets the user resolve them from the
 * toolbar's save button. A save sends the info through activityViewModel.resolveConflicts and
 * shows a loading panel while the request runs. It then shows either a success dialog, whose OK
 * tells the holder the conflicts are resolved, or a failure dialog with the parsed error. The
 * pending request is held in resolveDisposable, which is cleared on detach and after either
 * dialog.
 */
package com.quatavia.quatavia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.link_and_merge.AdapterConflictingRecords
import com.quatavia.databinding.FragmentProfileEditBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.quatavia.BaseQuataViaListFragment
import com.quatavia.models.ConflictInfo
import com.quatavia.utils.ParserUtil

import io.reactivex.rxjava3.disposables.Disposable

class FragmentConflictingRecords : BaseQuataViaListFragment<FragmentProfileEditBinding>() {

    companion object {
        /**
         * Key under which buildBundle stores the info and parseBundle reads it back.
         */
        private const val BUNDLE_KEY_CONFLICT_INFO = "ConflictInfo"

        fun buildBundle(info: ConflictInfo?): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_CONFLICT_INFO, info)
            return bundle
        }
    }

    private var conflictInfo: ConflictInfo? = null


    private var adapter: AdapterConflictingRecords? = null
    override fun getRecyclerView(): RecyclerView? = binding?.listRecycler

    /**
     * Rebuilt from the current conflictInfo, so a recreated fragment gets the same records.
     */
    override fun buildRecreateBundle(): Bundle = buildBundle(conflictInfo)

    private var resolveDisposable: Disposable? = null
    private fun clearResolveDisposable() {
        CommonHelper.unsubscribeDisposable(resolveDisposable)
        resolveDisposable = null
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
    }

    private fun initToolbar() {
        val toolbarBinding = binding?.editToolbar ?: return
        toolbarBinding.apply {
            txtProfileEditToolbarTitle.setText(R.string.conflict_page_title)
            btnBack.visibility = View.GONE
            btnSave.setOnClickListener {
                onSaveClicked()
            }
        }
    }

    override fun detachActions() {
        // Cancels any pending resolve request before the base class detaches.
        clearResolveDisposable()
        super.detachActions()
    }

    /**
     * Synchronized on the fragment instance, so save clicks are handled one at a time; nothing
     * happens while conflictInfo is null.
     */
    @Synchronized
    private fun onSaveClicked() {
        val info = conflictInfo ?: return
        resolveConflicts(info)
    }
    private fun resolveConflicts(info: ConflictInfo) {
        // Returns while an earlier request is still active, so repeated taps send a single
        // request.
        if (!CommonHelper.isDisposed(resolveDisposable)) return
        clearResolveDisposable()
        fragmentsHolder?.showMainLoadingPanel(this@FragmentConflictingRecords)
        resolveDisposable = activityViewModel.resolveConflicts(info).subscribe(
            { response, throwable ->
                fragmentsHolder?.hideLoadingPanel(this@FragmentConflictingRecords)
                // A response with a non-success HTTP code also takes the else branch. When the
                // error body cannot be parsed, or there is no response at all, the generic
                // server_error string is shown.
                if (response != null && response.isSuccessful) {
                    showSuccessResolveDialog()
                } else {
                    throwable?.printStackTrace()
                    val errorString = response?.errorBody()?.string()
                    val parsedError = ParserUtil.parseDefaultErrorBody(errorString) ?: getString(R.string.server_error)
                    showFailDialog(parsedError)
                }
            }
        )
    }

    private fun showSuccessResolveDialog() {
        fragmentsHolder?.showSingleButtonDialog(R.string.conflict_resolve_success, R.string.default_btn_title_ok, { _, _ ->
            fragmentsHolder?.conflictingRecordsResolved()
        })
        // Cleared once the dialog is shown, so a later save can start a new request.
        clearResolveDisposable()
    }

    private fun showFailDialog(message: String) {
        fragmentsHolder?.showSingleButtonDialog(message, R.string.default_btn_title_ok, { _, _ ->

        })
        clearResolveDisposable()
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        // A null bundle leaves conflictInfo null, and refreshAfterBundle then goes back.
        conflictInfo = if (bundle != null) {
            bundle.getSerializable(BUNDLE_KEY_CONFLICT_INFO) as ConflictInfo?
        } else null
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val info = conflictInfo
        if (info == null) {
            goBack()
        } else {
            updateData(info)
        }
    }

    private fun updateData(info: ConflictInfo) {
        val theAdapter = adapter
        // The first load creates the adapter and attaches it to the list; later refreshes reuse it
        // through updateInfo.
        if (theAdapter == null) {
            adapter = AdapterConflictingRecords(info)
            binding?.listRecycler?.adapter = adapter
        } else {
            theAdapter.updateInfo(info)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileEditBinding = FragmentProfileEditBinding::inflate

    override fun isReadyToCloseOnBackPress(): Boolean = false

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        // This does nothing until updateData has created the adapter.
        adapter?.updateItem(dialogWaitingPosition)
    }
}
