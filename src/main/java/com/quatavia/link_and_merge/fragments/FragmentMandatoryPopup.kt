/*
 * Shows the mandatory fields carried in its argument bundle in a list, lets the user fill them
 * through AdapterMandatoryFields, and saves them. parseBundle reads the data, then
 * refreshAfterBundle either goes back when there is none or builds or refreshes the adapter. The
 * toolbar save button validates through the adapter and, if that passes, starts an Rx save through
 * activityViewModel. One Disposable holds that save and is cleared on detach and after failures.
 * The OK button of the success dialog calls fragmentsHolder.onMergeComplete.
 */
package com.quatavia.link_and_merge.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.link_and_merge.AdapterMandatoryFields
import com.quatavia.databinding.FragmentProfileEditBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.utils.ParserUtil

import io.reactivex.rxjava3.disposables.Disposable

class FragmentMandatoryPopup  : BaseLinkingListFragment<FragmentProfileEditBinding>(),
    ProfileAttachmentEditListener {

    companion object {
        private const val BUNDLE_KEY_MANDATORY_FIELDS = "MandatoryFields"
        const val MANDATORY_POPUP_FILE_CODE = 50001

        /**
         * Stores info, which may be null, under the private key; buildRecreateBundle reuses this
         * so a recreated fragment reads the same data back in parseBundle.
         */
        fun buildBundle(info : MandatoryFieldsInfoData?) : Bundle {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_MANDATORY_FIELDS , info)
            return bundle
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileEditBinding
        = FragmentProfileEditBinding::inflate

    override fun getRecyclerView(): RecyclerView? {
        return binding?.listRecycler
    }

    /**
     * Always false; initToolbar also hides the toolbar back button.
     */
    override fun isReadyToCloseOnBackPress(): Boolean {
        return false
    }

    override fun buildRecreateBundle(): Bundle {
        return buildBundle(data)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
    }

    private var data : MandatoryFieldsInfoData? = null
    private var saveDisposable : Disposable? = null

    private var adapter : AdapterMandatoryFields? = null

    private fun initToolbar() {
        val tbInfo = binding?.editToolbar ?: return

        tbInfo.txtProfileEditToolbarTitle.setText( R.string.mandatory_page_title )
        tbInfo.btnBack.visibility = View.GONE
        tbInfo.btnSave.setOnClickListener { onSaveClicked() }
    }

    override fun detachActions() {
        clearSaveDisposable()
        super.detachActions()
    }

    private fun clearSaveDisposable() {
        CommonHelper.unsubscribeDisposable(saveDisposable)
        saveDisposable = null
    }

    @Synchronized
    private fun onSaveClicked() {
        // Does nothing when no data was parsed.
        val info = data ?: return

        // Nothing to fill in, so there is nothing to save
        if(info.membersList.isEmpty()) {
            showSuccessDialog(info)
            return
        }

        if(validate()) {
            saveMandatoryFields(info)
        }
    }

    private fun validate() : Boolean {
        // Returns false while no adapter exists, so a save cannot start before updateData has
        // built one.
        val adpt = adapter ?: return false
        val context = context ?: return false
        val rvInfo = adpt.validate(context)
        // The adapter reports one position and a message, and a blank message means every field
        // passed. For example, a message at position 3 scrolls item 3 to the top (offset 0), shows
        // the message as a toast and blocks the save.
        if(rvInfo.message.isBlank())
            return true

        val layoutManager = getRecyclerView()?.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(rvInfo.position, 0)
        showToast(rvInfo.message)
        return false
    }

    private fun saveMandatoryFields(info : MandatoryFieldsInfoData) {
        fragmentsHolder?.showMainLoadingPanel(this)
        // Disposes any earlier save so the fragment holds at most one subscription.
        clearSaveDisposable()

        saveDisposable = activityViewModel.saveMandatoryFields(info)
            .subscribe { response, _->
                fragmentsHolder?.hideLoadingPanel(this)
                // A null response is handled like an unsuccessful one, because the second
                // subscribe argument is ignored.
                if(response != null && response.isSuccessful) {

                    showSuccessDialog(info)
                    return@subscribe
                }
                // Uses the parsed error body text and falls back to the generic retry string when
                // that text is null or blank.
                var message = ParserUtil.parseDefaultErrorBody(response?.errorBody()?.string()) ?: ""

                if(message.isBlank()) {
                    message = getString(R.string.error_default_retry)
                }

                showFailDialog(message)
                clearSaveDisposable()
            }
    }

    private fun showSuccessDialog(info : MandatoryFieldsInfoData) {
        fragmentsHolder?.showSingleButtonDialog(
            getString(R.string.conflict_resolve_success),
            R.string.default_btn_title_ok ,
            okListener = { _, _ ->
                fragmentsHolder?.onMergeComplete()
            }
        )
    }

    private fun showFailDialog(message : String) {
        fragmentsHolder?.showSingleButtonDialog(
            message,
            R.string.default_btn_title_ok ,
            okListener = { _, _ ->

            }
        )
        clearSaveDisposable()
    }

    override fun parseBundle(b: Bundle?) {
        super.parseBundle(b)

        // Reset first, so a null bundle or a missing key leaves data null, which
        // refreshAfterBundle turns into goBack.
        data = null
        if(b != null) {
            // Cast to the nullable type so a missing entry yields null instead of throwing.
            data  = b.getSerializable(BUNDLE_KEY_MANDATORY_FIELDS) as MandatoryFieldsInfoData?
        }
    }

    override fun getRequestFileCode(): Int {
        return MANDATORY_POPUP_FILE_CODE
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val d = data

        if(d == null) {
            goBack()
            return
        }

        updateData(d)
    }

    private fun updateData(info : MandatoryFieldsInfoData) {
        val adpt = adapter
        // The first call creates the adapter bound to the activity and recycler. Later calls pass
        // the new info to the existing adapter. If the activity or recycler is missing, adapter
        // stays null.
        if(adpt == null) {
            val ctx = activity ?: return
            val rv = getRecyclerView() ?: return
            adapter = AdapterMandatoryFields(info, this, rv, ctx)
            rv.adapter = adapter
        } else {
            adpt.updateInfo(info)
        }

    }

    /**
     * Forwards an attachment result for the given position to the adapter; the overload without a
     * file only asks the adapter to update that row.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int, fileItem : AttachmentCommentModel) {
        adapter?.onAttachmentResult(dialogWaitingPosition, fileItem)
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

}
