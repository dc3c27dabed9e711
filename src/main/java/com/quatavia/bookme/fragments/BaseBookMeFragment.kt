/*
 * Base class for BookMe fragments, which must be hosted by ActivityBookMe and get the shared view
 * model, fragment holder and router from it in onAttach. Holder calls go through
 * getFragmentsHolder, so they are skipped once clearFragmentsHolder has run. When a file is picked
 * for an attachment, onGetFileResult uploads it through the view model on the io scheduler. While
 * the upload runs it shows the loading panel, and on success it fills the pending attachment and
 * refreshes its list item.
 */
package com.quatavia.bookme.fragments

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.base.BaseFragment
import com.quatavia.bookme.ActivityBookMe
import com.quatavia.bookme.BookMeRouter
import com.quatavia.bookme.ViewModelBookMe
import com.quatavia.bookme.ViewModelBookMeImpl
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.PendingAttachment
import com.quatavia.utils.UploadFileData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base fragment for all fragments related to BookMe.
 */
abstract class BaseBookMeFragment<VB : ViewBinding> :
    BaseFragment<VB>(),
    ProfileAttachmentEditListener {

    /**
     * Set in onAttach and nulled by clearFragmentsHolder, so it may be null whenever a callback
     * arrives.
     */
    private var profileFragmentHolder: BookMeFragmentHolder? = null

    internal var fragmentsRouter: BookMeRouter? = null

    /**
     * Holds the in-flight upload so that a newer file result can cancel it first.
     */
    private var uploadFileDisposable: Disposable? = null
    lateinit var activityViewModel: ViewModelBookMe

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityBookMe) {
            // Scoped to the activity, so every BookMe fragment in it gets the same
            // ViewModelBookMeImpl and shares selectedChild and selectedService.
            activityViewModel = ViewModelProvider(context).get(ViewModelBookMeImpl::class.java)
            // Throws ClassCastException if the activity does not implement BookMeFragmentHolder.
            profileFragmentHolder = context as BookMeFragmentHolder
            fragmentsRouter = context.fragmentsRouter
        } else throw RuntimeException("$context must be ${ActivityBookMe::class.java.simpleName}")
    }

    override fun getFragmentsHolder(): BookMeFragmentHolder? {
        return profileFragmentHolder
    }

    override fun clearFragmentsHolder() {
        profileFragmentHolder = null
    }

    /**
     * Shows error dialog with specified message. [shouldGoBack] - go back when the dialog button is pressed.
     */
    open fun showErrorDialog(message: String, shouldGoBack: Boolean = true) {
        getFragmentsHolder()?.showSingleButtonDialog(message, R.string.default_btn_title_ok,
            { _, _ -> if (shouldGoBack) goBack() })
    }

    override fun onGetFileResult(pendingData: PendingAttachment, result: UploadFileData) {
        // With no selected child or service, the upload is skipped without any loading panel or
        // message.
        val child = activityViewModel.selectedChild ?: return
        val serviceInfoModel = activityViewModel.selectedService ?: return
        getFragmentsHolder()?.showMainLoadingPanel(this)
        // Disposing the previous upload keeps an older response from overwriting the attachment or
        // hiding the panel later.
        CommonHelper.unsubscribeDisposable(uploadFileDisposable)
        uploadFileDisposable = activityViewModel.uploadAttachment(result, child,
            serviceInfoModel.serviceScheme)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe({ t ->
                getFragmentsHolder()?.hideLoadingPanel(this@BaseBookMeFragment)
                val dtoRef = t.body()
                // A null body counts as failure: the HTTP code goes to checkResponseResultCode
                // before the failure toast.
                if (dtoRef == null) {
                    checkResponseResultCode(t.code())
                    showToast(R.string.dialog_attach_fail)
                } else {
                    // The attachment is filled in place, then only the item at its recorded
                    // position is redrawn.
                    pendingData.attachment.fill(dtoRef)
                    updateAdapterItem(pendingData.position)
                    onFileAttached()
                }
            }, { t ->
                getFragmentsHolder()?.hideLoadingPanel(this@BaseBookMeFragment)
                showToast(R.string.dialog_attach_fail)
                t.printStackTrace()
            })
    }

    override fun onGetFileFail(pendingData: PendingAttachment, message: String) {
        // The failure message is passed as the format argument of the dialog_attach_fail string.
        val mes: String = getString(R.string.dialog_attach_fail, message)
        showToast(mes)
    }
}
