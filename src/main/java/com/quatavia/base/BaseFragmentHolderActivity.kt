/*
 * Hosts a changing set of fragments through a BaseFragmentManager and gathers the shared screen
 * services around them: toolbar, dialogs, the loading panel, file viewing, file picking and the
 * pin lock shown on return from the background. Subclasses supply the manager and its router, and
 * onCreatePreparations builds them before onResume makes sure some fragment is on screen. Three
 * flags set by creation, activity results and startActivity are read and cleared together by
 * isComingFromBackground, so the passcode screen appears only after the user really left the app.
 * File picks record a PendingAttachment whose code onActivityResult matches before the result is
 * parsed off the main thread and sent to the current fragment.
 */
package com.quatavia.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quatavia.R
import com.quatavia.filechooser.KotRequest
import com.quatavia.filechooser.KotResult
import com.quatavia.helpers.CommonHelper
import com.quatavia.link_and_merge.ActivityLinking
import com.quatavia.login.ActivityLogin
import com.quatavia.models.FileInfoModel
import com.quatavia.models.HhFileType
import com.quatavia.models.LinkingInfo
import com.quatavia.models.LinkingQuestionType
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.models.MergeInfo
import com.quatavia.models.PendingAttachment
import com.quatavia.passcode.ActivityPasscode
import com.quatavia.show.ActivityShow
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.singleton.UserPinManagerImpl
import com.quatavia.utils.FilesUtil
import com.quatavia.views.ViewLoadingPanel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Abstract: a subclass must return its fragment manager from getFragmentManagerImplementation and
 * wire navigation in initRouter, both called once from initFragmentManager.
 */
abstract class BaseFragmentHolderActivity : BaseActivity(),
    FragmentsHolder,
    BaseFragmentManagerImpl.FragmentChangeListener {

    companion object {
        /**
         * Bundle keys written in onSaveInstanceState and read back in onRestoreBundle; the name
         * key holds the container class name used to look the container up again.
         */
        const val ARG_SELECTED_FRAGMENT_NAME = "FragmentName"
        const val ARG_SELECTED_FRAGMENT_BUNDLE = "FragmentBundle"

        const val FILE_PICK_CODE = 78945
        /**
         * Request code passed with every viewer launched by showFile.
         */
        const val FILE_SHOW_CODE = 9999
    }

    /**
     * Starts true so the first onResume after creation is not taken as a return from the
     * background.
     */
    var fromCreate = true

    private var parseFileResultDisposable: Disposable? = null
    private var pendingOptions: PendingAttachment? = null
    /**
     * Set by onActivityResult so the resume that follows a result does not show the pin screen.
     */
    var fromWaitingResult: Boolean = false
    /**
     * Set by both startActivity overloads, so coming back from a screen this activity opened does
     * not count as a return from the background.
     */
    var startedActivity = false

    /**
     * The JvmName renames the property getter so it does not clash on the JVM with the explicit
     * getHolderFragmentManager function below, since both would otherwise compile to the same
     * method signature.
     */
    @get:JvmName("holderFragmentManagerValue")
    protected var holderFragmentManager: BaseFragmentManager? = null
    protected fun getHolderFragmentManager() = holderFragmentManager

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves nothing when there is no current fragment or the manager has no container for its
        // simple class name; otherwise stores the container identifier and the fragment's own
        // recreate bundle.
        holderFragmentManager?.currentFragment?.let { fragment ->

            holderFragmentManager?.getFragmentContainer(fragment::class.java.simpleName)
                ?.let { container ->
                    outState.let {
                        it.putString(ARG_SELECTED_FRAGMENT_NAME, container.className)
                        it.putBundle(ARG_SELECTED_FRAGMENT_BUNDLE, fragment.buildRecreateBundle())
                    }
                }
        }
        super.onSaveInstanceState(outState)
    }

    override fun beforeUpdateHolderView() {
        hideToast()
    }

    /**
     * The manager must exist before any fragment callback arrives, so it is built first; the
     * loading panel view is then looked up by the subclass-overridable id.
     */
    override fun onCreatePreparations() {
        initFragmentManager()
        loadingPanel = findViewById(getLoadingPanelId())
    }

    override fun updateBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
        supportActionBar?.setDisplayShowHomeEnabled(show)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Re-adds the saved fragment before the superclass restores view state.
        onRestoreBundle(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    private fun onRestoreBundle(restoreBundle: Bundle) {
        // Does nothing if the name key is missing or the manager knows no container for it; a
        // missing fragment bundle is passed on as null.
        restoreBundle.getString(ARG_SELECTED_FRAGMENT_NAME)?.let { identifier ->

            holderFragmentManager?.getFragmentContainer(identifier)?.let { container ->
                holderFragmentManager?.addFragment(
                    container,
                    restoreBundle.getBundle(ARG_SELECTED_FRAGMENT_BUNDLE)
                )
            }
        }
    }


    override fun goBack(caller: BaseFragmentInterface) {
        // Only the fragment currently on screen can trigger back navigation; calls from any other
        // fragment are ignored.
        holderFragmentManager?.currentFragment?.let {
            if (it == caller) onBackPressed()
        }
    }

    internal fun initFragmentManager() {

        // The router is set up on the new manager before it is stored in holderFragmentManager and
        // before initFragments runs.
        val fragmentManager =
            getFragmentManagerImplementation(supportFragmentManager, this).also {
                initRouter(it)
            }

        holderFragmentManager = fragmentManager

        fragmentManager.initFragments()
    }

    abstract fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager

    abstract fun initRouter(fragmentManager: BaseFragmentManager)

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun setToolbarTitle(titleRes: Int) {
        supportActionBar?.setTitle(titleRes)
    }


    override fun onResume() {
        super.onResume()
        // The pin check runs first, so a pending lock screen is started before fragments are shown
        // or refreshed.
        if (isComingFromBackground() && shouldShowPassLock()) {
            showPinScreen()
        }
        checkIfFragmentsAreNotDisplayed()
    }

    /**
     * Returns true only when none of the three flags is set, and always clears all three, so each
     * resume decides afresh. Example: after a pick, onActivityResult sets fromWaitingResult, the
     * next onResume gets false and clears it, and a later plain resume gets true.
     */
    @Synchronized
    fun isComingFromBackground() =
        (!fromCreate && !fromWaitingResult && !startedActivity).apply {
            fromCreate = false
            fromWaitingResult = false
            startedActivity = false
        }

    open fun shouldShowPassLock(): Boolean {
        // Locks only when a non-blank pin is stored for the session's parent id; a missing pin
        // gives false.
        val parentId = LoginSessionInfoManagerImpl.getInstance(application).parentId()
        return UserPinManagerImpl.getInstance(application).getPin(parentId)?.isNotBlank() ?: false
    }

    open fun showPinScreen() {
        // Goes through the overridden startActivity, so startedActivity is set and returning from
        // the passcode screen does not start it again.
        startActivity(Intent(this, ActivityPasscode::class.java))
    }

    override fun startActivity(intent: Intent?) {
        startedActivity = true
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        startedActivity = true
        super.startActivity(intent, options)
    }

    private fun checkIfFragmentsAreNotDisplayed() {
        // With no current fragment the root fragment is created; otherwise the current one is told
        // it is visible again through onPopBackStack.
        if (holderFragmentManager?.currentFragment == null) {
            holderFragmentManager?.initRootFragment()
        } else {
            holderFragmentManager?.currentFragment?.onPopBackStack()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Fragment transactions are allowed only between onResumeFragments and onStop;
        // onBackPressed checks this flag.
        holderFragmentManager?.canPerformTransactions = true
    }

    override fun onStop() {
        // Blocks transactions before the state is saved and drops any queued loading panel update.
        holderFragmentManager?.canPerformTransactions = false
        clearLoadingPanelDisposable()
        super.onStop()
    }

    override fun onBackPressed() {
        // Back is ignored while transactions are blocked or the activity is finishing; with no
        // manager at all nothing happens, since neither finish nor moveBack is reached.
        if (holderFragmentManager?.canPerformTransactions == false || isFinishing) return
        // The manager decides whether to close the activity or step back one fragment.
        if (holderFragmentManager?.isReadyToFinish() == true) finish() else holderFragmentManager?.moveBack()
    }

    override fun showMainLoadingPanel(caller: BaseFragmentInterface, message: String?) {
        // As with goBack, only the current fragment may show or hide the panel.
        holderFragmentManager?.currentFragment?.let {
            if (it == caller) showLoadingPanel(message)
        }
    }

    override fun hideLoadingPanel(caller: BaseFragmentInterface) {
        holderFragmentManager?.currentFragment?.let {
            if (it == caller) hideLoadingPanel()
        }
    }

    /**
     * Found in onCreatePreparations; stays null if the layout lacks that id, and panel calls then
     * do nothing.
     */
    private var loadingPanel: ViewLoadingPanel? = null
    open fun getLoadingPanelId() = R.id.holder_loading_panel

    private fun clearLoadingPanelDisposable() {
        CommonHelper.unsubscribeDisposable(loadingPanelDisposable)
        loadingPanelDisposable = null
    }

    /**
     * Cleared by every show and set by hide to its isFromReset value; the hide callback reads it
     * when it runs, not when it was posted.
     */
    private var hidingFromReset = false
    private var loadingPanelDisposable: Disposable? = null
    /**
     * Cancels any queued show or hide, then posts the show to the main thread; a null message is
     * shown as an empty string. Nothing is posted once finishing.
     */
    protected fun showLoadingPanel(message: String? = null) {

        hidingFromReset = false

        clearLoadingPanelDisposable()
        if (isFinishing) return

        loadingPanelDisposable =
            Single.just(message ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe { text, _ ->
                    loadingPanel?.show(text)
                }
    }

    /**
     * Posts the hide to the main thread after cancelling any queued update, so only the most
     * recent show or hide takes effect.
     */
    protected fun hideLoadingPanel(isFromReset: Boolean = false) {

        hidingFromReset = isFromReset

        clearLoadingPanelDisposable()
        if (isFinishing) return

        loadingPanelDisposable =
            Single.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe { _, _ ->
                    // A reset hide is skipped if another show/hide happened in the meantime
                    if (!isFromReset || hidingFromReset) {
                        loadingPanel?.hide()
                    }
                }
    }

    //FILES
    override fun showFile(file: FileInfoModel) {
        // A blank url opens nothing.
        if (file.url.isBlank()) return
        val fileType = file.fileType()

        // Types opened by an external app go to ACTION_VIEW unless the file forces the web view;
        // videos go to ActivityShow and all other files to ActivityDisplayFile.
        if (fileType.isExternalAppOpen && !file.isForceWebView) {
            val openBrowserContentIntent = Intent(Intent.ACTION_VIEW, Uri.parse(file.url))
            startActivityForResult(openBrowserContentIntent, FILE_SHOW_CODE)
        } else {
            if (fileType.isVideoViewType) {
                val videoIntent = Intent(this, ActivityShow::class.java).apply {
                    // Assigning flags replaces any flags already on the intent rather than adding
                    // to them.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtras(ActivityShow.buildBundle(file))
                }
                startActivityForResult(videoIntent, FILE_SHOW_CODE)
            } else {
                val displayFile = Intent(this, ActivityDisplayFile::class.java).apply {
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtras(ActivityDisplayFile.buildBundle(file))
                }
                startActivityForResult(displayFile, FILE_SHOW_CODE)
            }
        }
    }

    override fun showSingleButtonDialog(
        message: String,
        okId: Int,
        okListener: DialogInterface.OnClickListener,
        title: String?,
        isCancelable: Boolean
    ) {
        // Each dialog is built and shown in a coroutine on Dispatchers.Main started from the
        // activity scope.
        getActivityScope().launch(Dispatchers.Main) {

            buildDialog(
                message,
                okId,
                okListener,
                isCancelable,
                title
            ).show()
        }
    }

    override fun showSingleButtonDialog(
        message: SpannableString,
        okId: Int,
        okListener: DialogInterface.OnClickListener,
        title: String?,
        isCancelable: Boolean
    ) {
        getActivityScope().launch(Dispatchers.Main) {

            buildDialog(
                message,
                okId,
                okListener,
                isCancelable,
                title
            ).show()
        }
    }

    override fun showSingleButtonDialog(
        messageId: Int,
        okId: Int,
        okListener: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ) {
        getActivityScope().launch(Dispatchers.Main) {
            buildDialog(
                messageId,
                okId,
                okListener,
                isCancelable
            ).show()
        }
    }

    override fun showOkCancelDialog(
        messageId: Int,
        okId: Int,
        cancelId: Int,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ) {
        getActivityScope().launch(Dispatchers.Main) {
            buildDialog(
                messageId,
                okId,
                cancelId,
                okListener,
                cancelListener,
                isCancelable = isCancelable
            ).show()
        }
    }

    override fun show3ButtonsDialog(
        messageId: Int,
        okId: Int,
        cancelId: Int,
        neutralId: Int,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        neutralListener: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ) {
        getActivityScope().launch(Dispatchers.Main) {
            buildDialog3Buttons(
                messageId,
                okId,
                cancelId,
                neutralId,
                okListener,
                cancelListener,
                neutralListener,
                isCancelable = isCancelable
            ).show()
        }
    }

    override fun buildDialogOkCancelMat(
        message: String,
        okId: Int,
        cancelId: Int,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?,
        isCancelable: Boolean,
        title: String?,
        style: Int?
    ): AlertDialog.Builder {

        // Only builds the dialog and leaves showing it to the caller; a null style falls back to
        // HHMaterialDialogTheme and a null title leaves the title unset.
        return MaterialAlertDialogBuilder(
            this,
            style ?: R.style.HHMaterialDialogTheme
        ).apply {
            title?.let {
                setTitle(it)
            }
        }.setMessage(message)
            .setPositiveButton(okId, okListener)
            .setNegativeButton(cancelId, cancelListener)
    }

    /**
     * String-message variant of the three-button dialog; unlike its resource-id twin it is not an
     * override.
     */
    fun show3ButtonsDialog(
        message: String,
        okId: Int,
        cancelId: Int,
        neutralId: Int,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        neutralListener: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ) {
        getActivityScope().launch(Dispatchers.Main) {
            buildDialog3Buttons(
                message,
                okId,
                cancelId,
                neutralId,
                okListener,
                cancelListener,
                neutralListener,
                isCancelable = isCancelable
            ).show()
        }
    }

    override fun showOkCancelDialog(
        message: String,
        okId: Int,
        cancelId: Int,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ) {
        getActivityScope().launch(Dispatchers.Main) {
            buildDialog(
                message,
                okId,
                cancelId,
                okListener,
                cancelListener,
                isCancelable = isCancelable
            ).show()
        }
    }

    override fun openLinkingDialog(linkingInfo: LinkingInfo, fromPopUp: Boolean?) {
        // With no linking questions an information dialog is shown instead of the linking screen.
        if (linkingInfo.questionsType == LinkingQuestionType.NONE) {
            showSingleButtonDialog(
                R.string.link_not_enough_data,
                R.string.default_btn_title_ok,
                { _, _ -> }
            )
            return
        }
        startActivity(ActivityLinking.linkingInfoIntent(this, linkingInfo, fromPopUp))
    }

    override fun openMergeDialog(mergeInfo: MergeInfo, fromPopUp: Boolean?) {
        startActivity(ActivityLinking.mergeInfoIntent(this, mergeInfo, fromPopUp))
    }

    override fun reLogin() {
        // Starts login with CLEAR_TOP, then finishAffinity closes this activity and the ones below
        // it in the task.
        startActivity(ActivityLogin.reloginIntent(this).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        finishAffinity()
    }

    open fun openMandatoryFields(info: MandatoryFieldsInfoData) {
        // Skipped once finishing; otherwise this activity closes after starting the mandatory
        // fields screen.
        if (isFinishing) return
        startActivity(ActivityLinking.mandatoryInfoIntent(this, info))
        finish()
    }

    override fun showToast(resId: Int, length: Int) {
        showToastInternal(resId, length)
    }

    override fun showToast(message: String, length: Int) {
        showToastInternal(message, length)
    }

    override fun hideToast() {
        hideToastInternal()
    }

    override fun requestAttachmentInfo(attachmentInfo: PendingAttachment) {
        // Stored before the picker opens so onActivityResult can match the reply by its code and
        // apply the allowed options.
        pendingOptions = attachmentInfo

        // Picks one file, limited to the mime types allowed by the attachment options.
        KotRequest.File(this, attachmentInfo.code)
            .isMultiple(false)
            .setMultipleMimeTypes(HhFileType.getMimeTypesListForOptions(attachmentInfo.options))
            .pick()
    }

    override fun requestCameraFile(attachmentInfo: PendingAttachment) {
        pendingOptions = attachmentInfo
        KotRequest.Camera(this, attachmentInfo.code).pick()
    }

    override fun onDestroy() {
        // Both disposables are dropped so no queued callback runs after destroy.
        clearLoadingPanelDisposable()
        clearParseFileResultDisposable()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Set for every result, matched or not, so the following onResume is not treated as a
        // return from the background.
        fromWaitingResult = true

        pendingOptions?.let {
            // Only a result whose request code equals the pending attachment's code is handled as
            // a file result.
            if (requestCode == it.code) {
                onFileResult(data, it, resultCode)
            }
        }
    }

    private fun clearParseFileResultDisposable() {
        CommonHelper.unsubscribeDisposable(parseFileResultDisposable)
    }

    /**
     * The state goes to whichever fragment is current; with none it is dropped.
     */
    private fun onFileResult(pendingAttachment: PendingAttachment, state: BaseFragment.FileResultState) {
        holderFragmentManager?.currentFragment?.onFileResult(state, pendingAttachment)
    }

    private fun onFileResult(intent: Intent?, pendingAttachment: PendingAttachment, resultCode: Int) {
        // Any result code other than RESULT_OK is reported as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            onFileResult(pendingAttachment, BaseFragment.FileResultState.CANCEL)
            return
        }
        // Only the first entry of the picker's result list is used; a missing intent, extra or
        // empty list all end in the not-found error below.
        val result = intent?.getParcelableArrayListExtra<KotResult>("extraFileResults")?.firstOrNull()

        if (result == null) {
            onFileResult(
                pendingAttachment,
                BaseFragment.FileResultState.ERROR(getString(R.string.dialog_attach_document_not_found))
            )
            return
        }

        // Drops an earlier parse still running so only the latest pick reports back.
        clearParseFileResultDisposable()

        // Subscribes on the io scheduler, checks and parses on the computation scheduler, and
        // reports on the main thread.
        parseFileResultDisposable = Single.just(result)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                // A file type not allowed by the options fails as not supported, and a null parse
                // result fails as not found; both reach the error handler below.
                if (!it.hhFileType.isInOptions(pendingAttachment.options)) {
                    throw FilesUtil.FileExceptionNotSupported()
                }

                FilesUtil.parseKotResult(it) ?: throw FilesUtil.FileExceptionNotFound()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe(
                {
                    onFileResult(pendingAttachment, BaseFragment.FileResultState.SUCCESS(it))
                },
                {
                    // Not-supported errors use the message from the attachment options, size
                    // errors show the limit in megabytes, and any other error shows the not-found
                    // message.
                    val text = when (it) {
                        is FilesUtil.FileExceptionNotSupported -> getString(pendingAttachment.options.messageId)
                        is FilesUtil.FileExceptionMaxSizeExtended -> getString(
                            R.string.dialog_attach_document_max_size, it.sizeInMb)
                        else -> getString(R.string.dialog_attach_document_not_found)
                    }
                    onFileResult(pendingAttachment, BaseFragment.FileResultState.ERROR(text))
                }
            )
    }
}
