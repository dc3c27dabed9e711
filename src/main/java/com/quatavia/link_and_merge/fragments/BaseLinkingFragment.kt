/*
 * Uploads a file the user picked and updates that attachment's list item in a linking screen
 * hosted by ActivityLinking. onAttach takes the activity-scoped ViewModelLinkingImpl, the fragment
 * holder and the router from the host. onGetFileResult then shows the loading panel, subscribes to
 * the upload on the main thread, and either fills the attachment from the response body or reports
 * failure through onGetFileFail. The single upload subscription is kept in a field so a new upload
 * or detachActions can dispose of it.
 */
package com.quatavia.link_and_merge.fragments

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.R
import com.quatavia.base.BaseFragment
import com.quatavia.helpers.CommonHelper
import com.quatavia.link_and_merge.ActivityLinking
import com.quatavia.link_and_merge.LinkingRouter
import com.quatavia.link_and_merge.ViewModelLinking
import com.quatavia.link_and_merge.ViewModelLinkingImpl
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.PendingAttachment
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.UploadFileData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseLinkingFragment<VB : ViewBinding> : BaseFragment<VB>() {

    lateinit var activityViewModel: ViewModelLinking
    internal var profileFragmentHolder: LinkingFragmentHolder? = null
    internal var fragmentsRouter: LinkingRouter? = null

    private var uploadFileDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing fast here lets the lines below treat context as ActivityLinking, which also
        // serves as the LinkingFragmentHolder.
        if (context !is ActivityLinking) throw RuntimeException(context.toString() + " must be " + ActivityLinking::class.java.simpleName)
        activityViewModel =
            ViewModelProvider(context)[ViewModelLinkingImpl::class.java]
        profileFragmentHolder = context
        fragmentsRouter = context.fragmentsRouter
    }

    override fun getFragmentsHolder(): LinkingFragmentHolder? {
        return profileFragmentHolder
    }

    override fun clearFragmentsHolder() {
        profileFragmentHolder = null
    }

    override fun detachActions() {
        CommonHelper.unsubscribeDisposable(uploadFileDisposable)
        super.detachActions()
    }

    override fun onGetFileResult(pendingData: PendingAttachment, result: UploadFileData) {
        getFragmentsHolder()?.showMainLoadingPanel(this)
        // Any earlier upload's subscription is released before the field is overwritten, so only
        // the latest upload's result reaches the UI.
        CommonHelper.unsubscribeDisposable(uploadFileDisposable)
        uploadFileDisposable = activityViewModel.uploadAttachment(result)
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe(
                { response ->
                    getFragmentsHolder()?.hideLoadingPanel(this)
                    val body = response.body()
                    // A null body means the call returned no usable payload; the result code is
                    // checked first, then the parsed error text, or "" if none, goes to
                    // onGetFileFail.
                    if (body == null) {
                        checkResponseResultCode(response.code())
                        onGetFileFail(
                            pendingData,
                            ParserUtil.parseDefaultErrorBody(response.errorBody()?.string()) ?: ""
                        )
                    } else {
                        // The server's reply is copied into the same attachment object the adapter
                        // holds, then only that row at pendingData.position is refreshed.
                        pendingData.attachment
                            .fill(body)
                        updateAdapterItem(
                            pendingData.position,
                            pendingData.attachment
                        )
                    }
                },
                { error ->
                    getFragmentsHolder()?.hideLoadingPanel(this)
                    onGetFileFail(pendingData, error.localizedMessage ?: "")
                    error.printStackTrace()
                }
            )
    }

    /**
     * Default hook ignores fileItem and refreshes the row by position only; subclasses override it
     * to use the updated attachment.
     */
    open fun updateAdapterItem(
        dialogWaitingPosition: Int,
        fileItem: AttachmentCommentModel
    ) = updateAdapterItem(dialogWaitingPosition)

    override fun onGetFileFail(pendingData: PendingAttachment, message: String) {
        val error = getString(R.string.dialog_attach_fail, message)
        showToast(error)
    }

    override fun onRemoveDoc() {
        // Drops the uploaded file reference from the pending attachment
        getPendingAttachment()?.also {
            // copy keeps every other field of the id and replaces only its value; clearing url as
            // well leaves the item without an uploaded file before its row is redrawn.
            it.attachment.id = it.attachment.id.copy(value = "")
            it.attachment.url = null
            updateAdapterItem(it.position, it.attachment)
        }
    }
}
