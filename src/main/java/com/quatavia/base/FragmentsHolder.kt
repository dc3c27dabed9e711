/*
 * Declares what a hosting activity offers its fragments: toolbar and back-button control, camera
 * and attachment requests, going back, re-login and logout, a loading panel, a family of alert
 * dialogs, and opening links, PDFs, linking or merge dialogs and files. It extends ToastListener,
 * so one holder reference also gives toast calls. Three single-button dialog overloads have
 * default bodies that forward to the fuller overloads with a null title and non-cancelable, so an
 * implementer only writes the full versions.
 */
package com.quatavia.base

import android.content.DialogInterface
import android.net.Uri
import android.text.SpannableString

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.quatavia.models.FileInfoModel
import com.quatavia.models.LinkingInfo
import com.quatavia.models.MergeInfo
import com.quatavia.models.PendingAttachment

interface FragmentsHolder : ToastListener {
    fun setToolbarTitle(resId: Int)
    fun setToolbarTitle(title: String)
    fun updateBackButton(show: Boolean)

    fun requestCameraFile(attachmentInfo: PendingAttachment)
    fun requestAttachmentInfo(attachmentInfo: PendingAttachment)

    fun goBack(toCurrentFragment: BaseFragmentInterface)
    fun reLogin()
    fun logOut()

    /**
     * A null message leaves the panel text to the implementation; the fragment passed here and to
     * hideLoadingPanel identifies who asked.
     */
    fun showMainLoadingPanel(caller: BaseFragmentInterface, message: String? = null)
    fun hideLoadingPanel(whenFinished: BaseFragmentInterface)

    /**
     * Returns the builder instead of showing it, so the caller can adjust it and must call show
     * itself; both listeners may be null, unlike the showOkCancelDialog overloads.
     */
    fun buildDialogOkCancelMat(message: String, okButtonTitle: Int, cancelButtonTitle: Int,
                               okListener: DialogInterface.OnClickListener? = null,
                               cancelListener: DialogInterface.OnClickListener? = null,
                               isCancelable: Boolean = true, title: String? = null,
                               messageTextGravity: Int? = null): AlertDialog.Builder
    /**
     * Accepts styled text; like the other single-button variants it defaults to non-cancelable,
     * while the ok/cancel dialogs default to cancelable.
     */
    fun showSingleButtonDialog(message: SpannableString, okButtonTitle: Int,
                               okListener: DialogInterface.OnClickListener,
                               title: String? = null,
                               isCancelable: Boolean = false)
    fun showSingleButtonDialog(message: String, okButtonTitle: Int,
                               okListener: DialogInterface.OnClickListener, title: String? = null, isCancelable: Boolean = false)
    /**
     * The resource-id variant takes no title, so it cannot set one.
     */
    fun showSingleButtonDialog(@StringRes messageResourceId: Int, okButtonTitle: Int,
                               okListener: DialogInterface.OnClickListener,
                               isCancelable: Boolean = false)
    /**
     * The same dialogs with the listener last, so it can be passed as a trailing lambda.
     */
    fun showSingleButtonDialog(message: String, okButtonTitle: Int, okListener: DialogInterface.OnClickListener) =
        showSingleButtonDialog(message, okButtonTitle, okListener, null, false)
    /**
     * A three-argument call binds to these overloads rather than the defaulted ones, because
     * Kotlin prefers a candidate that needs no default values; both paths end with a null title
     * and non-cancelable.
     */
    fun showSingleButtonDialog(message: SpannableString, okButtonTitle: Int, okListener: DialogInterface.OnClickListener) =
        showSingleButtonDialog(message, okButtonTitle, okListener, null, false)
    fun showSingleButtonDialog(@StringRes messageResourceId: Int, okButtonTitle: Int,
                               okListener: DialogInterface.OnClickListener) =
        showSingleButtonDialog(messageResourceId, okButtonTitle, okListener, false)

    /**
     * All four texts are string resources and every listener is required; the dialog can be
     * dismissed unless isCancelable is false.
     */
    fun show3ButtonsDialog(
        @StringRes messageResourceId: Int,
        @StringRes okButtonTitle: Int,
        @StringRes cancelButtonTitle: Int,
        @StringRes neutralButtonTitle: Int,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        neutralListener: DialogInterface.OnClickListener,
        isCancelable: Boolean = true)

    fun showOkCancelDialog(message: String, okButtonTitle: Int, cancelButtonTitle: Int,
                           okListener: DialogInterface.OnClickListener, cancelListener: DialogInterface.OnClickListener, isCancelable: Boolean = true)
    fun showOkCancelDialog(@StringRes messageResourceId: Int,
                           @StringRes okButtonTitle: Int, @StringRes cancelButtonTitle: Int,
                           okListener: DialogInterface.OnClickListener, cancelListener: DialogInterface.OnClickListener,
                           isCancelable: Boolean = true)
    fun openLinkInExternalBrowser(link : String)
    fun showPdfViewer(link : Uri)
    /**
     * The Boolean is nullable, so it has three states; the parameter is spelled fromPopUp here but
     * fromPopup in openMergeDialog, which matters for named arguments.
     */
    fun openLinkingDialog(linkingInfo: LinkingInfo, fromPopUp: Boolean? = null)
    fun openMergeDialog(mergeInfo : MergeInfo, fromPopup: Boolean? = null)
    fun showFile(file : FileInfoModel)
}
