/*
 * Runs the avatar change flow for profile edit screens. A click on the avatar header opens a
 * dialog whose options start a camera or gallery pick, or pass removal to the subclass. The pick
 * result arrives in onActivityResult, is turned into a Uri off the main thread, and is sent to
 * UCrop for a square crop written into the cache directory. The crop result comes back through
 * onActivityResult and is handed to onLoadAvatar. The main loading panel is shown when a pick
 * starts and is hidden on cancel or crop error.
 */
package com.quatavia.profile.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.quatavia.R
import com.quatavia.filechooser.KotRequest
import com.quatavia.filechooser.KotResult
import com.quatavia.helpers.CommonHelper
import com.quatavia.utils.FilesUtil
import com.quatavia.views.ViewProfileAvatarHeader
import com.yalantis.ucrop.UCrop
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

abstract class BaseFragmentWithAvatar : BaseProfileEditFragment() {

    var uploadAvatarDisposable: Disposable? = null
    private var getAvatarImageDisposable: Disposable? = null
    /**
     * The request codes tell camera, gallery and crop results apart in onActivityResult;
     * MAX_AVATAR_SIZE is the pixel cap for both sides of the cropped image.
     */
    private val constants = object {
        val AVATAR_CAMERA_REQUEST_CODE = 20001
        val AVATAR_GALLERY_REQUEST_CODE = 20002
        val MAX_AVATAR_SIZE = 300
    }

    abstract fun updateAvatar(avatarUriStr: String?)
    abstract fun onLoadAvatar(avaUri: Uri?)
    abstract fun onRemoveAvatar()

    /**
     * The loading panel is shown before the picker opens, and onActivityResult hides it on a
     * non-OK result. If the fragment has no activity, the click does nothing.
     */
    private val takePictureListener = DialogInterface.OnClickListener() { _, _ ->
        val activity = activity ?: return@OnClickListener
        fragmentsHolder?.showMainLoadingPanel(this)
        val request = KotRequest.Camera(activity, constants.AVATAR_CAMERA_REQUEST_CODE)
        request.pick()
    }

    private val choosePictureListener = DialogInterface.OnClickListener() { _, _ ->
        val activity = activity ?: return@OnClickListener
        fragmentsHolder?.showMainLoadingPanel(this)
        val request = KotRequest.Gallery(activity, constants.AVATAR_GALLERY_REQUEST_CODE)
        request.pick()
    }

    private val removePictureListener = DialogInterface.OnClickListener() { _, _ ->
        onRemoveAvatar()
    }

    /**
     * The three-button dialog with a remove option is used only when the member already has an
     * avatar; with no selected member the click is ignored.
     */
    val avatarClickListener = object : ViewProfileAvatarHeader.AvatarClickListener {
        override fun onClick() {
            val selectedMember = selectedMember ?: return
            if (selectedMember.hasAvatar()) {
                showReplaceAvatarDialog()
            } else {
                showSelectAvatarDialog()
            }
        }
    }

    private fun showReplaceAvatarDialog() {
        fragmentsHolder?.show3ButtonsDialog(
            R.string.profile_dialog_change_avatar,
            R.string.profile_dialog_change_avatar_take,
            R.string.profile_dialog_change_avatar_choose,
            R.string.profile_dialog_change_avatar_remove,
            takePictureListener,
            choosePictureListener,
            removePictureListener,
            true
        )
    }

    private fun showSelectAvatarDialog() {
        fragmentsHolder?.showOkCancelDialog(
            R.string.profile_dialog_change_avatar,
            R.string.profile_dialog_change_avatar_take,
            R.string.profile_dialog_change_avatar_choose,
            takePictureListener,
            choosePictureListener,
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            constants.AVATAR_GALLERY_REQUEST_CODE,
            constants.AVATAR_CAMERA_REQUEST_CODE -> {
                // Only RESULT_OK goes on to resolve the picked file; any other result just hides
                // the loading panel the pick listeners showed.
                if (resultCode == Activity.RESULT_OK) {
                    onAvatarResult(data)
                } else {
                    fragmentsHolder?.hideLoadingPanel(this)
                }
            }
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Each null check reports the error (toast and hidden loading panel) and then
                    // returns, so a missing intent or crop output never reaches onLoadAvatar.
                    data ?: onCropImageError()
                    data ?: return
                    val resultUri = UCrop.getOutput(data)
                    resultUri ?: onCropImageError()
                    resultUri ?: return
                    onCroppedImageResult(resultUri)
                } else onCropImageError()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onCroppedImageResult(resultUri: Uri) {
        onLoadAvatar(resultUri)
    }

    private fun onCropImageError() {
        showToast(R.string.cancel)
        fragmentsHolder?.hideLoadingPanel(this)
    }

    private fun onAvatarResult(data: Intent?) {
        // The picked files are read from the "extraFileResults" extra; without that extra the pick
        // counts as cancelled. Only the first file in the list is used.
        if (data?.hasExtra("extraFileResults") != true) {
            fragmentsHolder?.hideLoadingPanel(this)
            return
        }
        val list = data.getParcelableArrayListExtra<KotResult>("extraFileResults")
        val result = list?.firstOrNull() ?: return

        // The file location is resolved on the computation scheduler, and a missing location is
        // thrown so it reaches the error handler below.
        getAvatarImageDisposable = Single.just(result)
            .subscribeOn(Schedulers.computation())
            .map {
                FilesUtil.getUriFromKotResult(it) ?: throw NullPointerException("No file location")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe({ resultUri ->
                val activity = activity ?: return@subscribe
                if (resultUri == null) return@subscribe

                // Crop the picked image to a square avatar stored in the cache dir
                val path = resultUri.path ?: return@subscribe
                // The crop output reuses the source file name inside activity.cacheDir, so a later
                // pick with the same name overwrites the earlier output.
                val fileName = File(path).name
                val outFile = File(activity.cacheDir, fileName)
                // A 1:1 ratio with a 300 cap turns, for example, a 1200x900 pick into an image of
                // at most 300x300.
                UCrop.of(resultUri, Uri.fromFile(outFile))
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(constants.MAX_AVATAR_SIZE, constants.MAX_AVATAR_SIZE)
                    .start(activity)
                // The subscription disposes itself once the crop screen has been launched.
                CommonHelper.unsubscribeDisposable(getAvatarImageDisposable)
            }) {
                fragmentsHolder?.hideLoadingPanel(this)
                showToast(R.string.dialog_attach_fail)
                it.printStackTrace()
                CommonHelper.unsubscribeDisposable(getAvatarImageDisposable)
            }
    }
}
