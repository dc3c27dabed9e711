/*
 * Defines what a fragment exposes to its host so the host can route activity and file-picker
 * results, back-press decisions, re-show events and toast or PDF requests. scrollUp and the two
 * after-view-creation hooks have empty default bodies, so implementers override them only when
 * needed.
 */
package com.quatavia.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.quatavia.R
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.PendingAttachment

interface BaseFragmentInterface {
    fun callActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onReshow(bundle: Bundle?)
    fun onPopBackStack()
    fun goBack()
    fun asFragment(): Fragment
    fun clearFragmentsHolder()
    fun detachActions()
    fun isReadyToCloseOnBackPress(): Boolean
    fun isNeedToRemoveOnBackPress(): Boolean
    fun onFileResult(result: BaseFragment.FileResultState, pendingData: PendingAttachment)
    /**
     * Nullable, matching Fragment.getContext, which is null while the fragment is not attached.
     */
    val context: Context?
    fun buildRecreateBundle(): Bundle?
    fun scrollUp() {}
    fun showToast(messageId: Int)
    fun showToast(message: String)
    fun showPdfViewer(uri: Uri, @StringRes title: Int = R.string.open_pdf_file_title)
    fun checkResponseResultCode(resultCode: Int): Boolean
    /**
     * The attachment the file dialog was opened for.
     */
    var dialogWaitingDoc: AttachmentCommentModel?

    fun afterCreateViewBackground() {}
    fun afterCreateViewForeground() {}
}
