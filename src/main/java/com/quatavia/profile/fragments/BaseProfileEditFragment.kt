/*
 * Base for profile edit screens that share one layout, made of a toolbar and a vertical list, and
 * that upload attachments for the selected member. The toolbar's back button calls goBack, and its
 * save button calls the subclass's onSaveClicked. When a file is picked, onGetFileResult uploads
 * it through the activity view model, fills the pending attachment from the response and refreshes
 * that row. The upload and save subscriptions are both disposed in detachActions.
 */
package com.quatavia.profile.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.databinding.FragmentProfileEditBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.PendingAttachment
import com.quatavia.utils.UploadFileData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseProfileEditFragment : BaseProfileDetailsWithServiceFragment<FragmentProfileEditBinding>(),
    ProfileAttachmentEditListener {
    private var uploadFileDisposable: Disposable? = null
    /**
     * This field is public so that subclasses can store their save request here, where
     * clearSavingDisposable and detachActions can cancel it.
     */
    var savingDisposable: Disposable? = null


    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentProfileEditBinding = FragmentProfileEditBinding::inflate

    abstract fun onSaveClicked()

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        binding?.listRecycler?.setHasFixedSize(false)
        recycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        initToolbar()
    }

    val recycler: RecyclerView?
        get() = binding?.listRecycler

    private fun initToolbar() {
        val binding = binding?.editToolbar ?: return
        binding.txtProfileEditToolbarTitle.setText(getToolbarTitle())
        binding.btnBack.setOnClickListener {
            goBack()
        }
        binding.btnSave.setOnClickListener {
            onSaveClicked()
        }
    }

    fun clearSavingDisposable() {
        CommonHelper.unsubscribeDisposable(savingDisposable)
    }


    override fun detachActions() {
        super.detachActions()
        CommonHelper.unsubscribeDisposable(uploadFileDisposable)
        CommonHelper.unsubscribeDisposable(savingDisposable)
    }


    /**
     * Subclasses may override this to use the uploaded file. By default only the position is
     * passed on to the one-argument overload.
     */
    open fun updateAdapterItem(dialogWaitingPosition: Int, fileItem: AttachmentCommentModel) {
        updateAdapterItem(dialogWaitingPosition)
    }

    override fun onGetFileResult(pendingData: PendingAttachment, result: UploadFileData) {
        // Without both a member and a scheme there is nothing to attach the upload to, so the
        // result is dropped without a message.
        val member = selectedMember ?: return
        val serviceScheme = selectedServiceId ?: return
        getFragmentsHolder()?.showMainLoadingPanel(this)
        // Any upload still running is cancelled, so only the newest result updates the list.
        CommonHelper.unsubscribeDisposable(uploadFileDisposable)
        uploadFileDisposable =
            activityViewModel.uploadAttachment(result, member, serviceScheme).observeOn(
                AndroidSchedulers.mainThread()
            ).onTerminateDetach().subscribe({ response ->
                getFragmentsHolder()?.hideLoadingPanel(this)
                val file = response.body()
                // A null body means the upload did not return a file. The status code is checked
                // first, and then the failure toast is shown.
                if (file == null) {
                    checkResponseResultCode(response.code())
                    showToast(R.string.dialog_attach_fail)
                    return@subscribe
                }
                pendingData.attachment.fill(file)
                updateAdapterItem(pendingData.position, pendingData.attachment)
            }, { e ->
                getFragmentsHolder()?.hideLoadingPanel(this)
                // The failure toast is reused with an empty message rather than the exception
                // text.
                onGetFileFail(pendingData, "")
                e.printStackTrace()
            }
            )
    }

    override fun onGetFileFail(pendingData: PendingAttachment, message: String) {
        val fileNameText = getString(R.string.dialog_attach_fail, message)
        showToast(fileNameText)
    }

}
