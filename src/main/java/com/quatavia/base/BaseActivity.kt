/*
 * Base activity that subclasses fill in. onCreate sets the content view from prepareBinding, runs
 * onCreatePreparations synchronously, then launches a coroutine that runs
 * backgroundInitAfterOnCreate on Dispatchers.Default and afterwards foregroundInitAfterOnCreate on
 * the main thread. All coroutines share activityScope, whose job is cancelled in onDestroy
 * together with disposal of the Rx defaultBag. The class also offers a single-slot toast helper,
 * AlertDialog builders that are returned unshown for the caller to show, and navigation helpers
 * that start a screen and close this one or the whole task.
 */
package com.quatavia.base

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.quatavia.R
import com.quatavia.educate.ActivityEducate
import com.quatavia.feed_australia.home.ActivityFaHomeKotlin
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.StringHelper
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.login.ActivityLogin
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds the toast last shown through showToastInternal, so each new toast cancels the previous
     * one and at most one of these toasts is visible at a time.
     */
    var currentToast: Toast? = null
    /**
     * The JvmName gives the generated getter a different JVM name, so it does not clash with the
     * explicit getDefaultBag below, which has the same JVM signature.
     */
    @get:JvmName("defaultBagValue")
    protected var defaultBag = CompositeDisposable()
    protected fun getDefaultBag() = defaultBag

    /**
     * Parent job of activityScope; cancelling it in onDestroy cancels every coroutine launched
     * through the scope, including pending init, toast and logout work.
     */
    private val activityJob = Job()
    /**
     * Same JvmName trick as defaultBag. The scope defaults to Dispatchers.Main, so a launch
     * without an explicit dispatcher runs on the UI thread.
     */
    @get:JvmName("activityScopeValue")
    var activityScope = CoroutineScope(Dispatchers.Main + activityJob)
    fun getActivityScope() = activityScope

    companion object {
        /**
         * Request code passed to startActivityForResult by showPdfViewer; subclasses can match it
         * in onActivityResult.
         */
        const val CODE_VIEW_PDF = 999
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root becomes the content view before onCreatePreparations runs, so views are
        // already available there.
        setContentView(prepareBinding(layoutInflater).root)
        onCreatePreparations()
        runAfterOnCreatePreparations()
    }

    // Background init first, then UI init on the main thread
    private fun runAfterOnCreatePreparations(){
        // Foreground init waits for background init to finish; if the activity is destroyed in
        // between, withContext sees the cancelled job and the main-thread step does not start.
        activityScope.launch(Dispatchers.Default){
            backgroundInitAfterOnCreate()
            withContext(Dispatchers.Main){
                foregroundInitAfterOnCreate()
            }
        }
    }

    abstract fun onCreatePreparations()
    abstract suspend fun foregroundInitAfterOnCreate()
    abstract suspend fun backgroundInitAfterOnCreate()
    abstract fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding

    override fun onDestroy() {
        // Coroutines are cancelled and defaultBag is handed to CommonHelper.unsubscribeDisposeBag
        // before super.onDestroy.
        activityJob.cancel()
        CommonHelper.unsubscribeDisposeBag(defaultBag)
        super.onDestroy()
    }

    protected fun hideToastInternal() {
        activityScope.launch(Dispatchers.Default) {
            currentToast?.cancel()
            currentToast = null
        }
    }

    protected fun showToastInternal(message: String, length: Int) {
        // The launch uses the scope's main dispatcher, so callers on any thread can use this.
        // Example: two quick calls cancel the first toast and show only the second.
        activityScope.launch {
            currentToast?.cancel()
            currentToast = Toast.makeText(this@BaseActivity, message, length)
            currentToast?.show()
        }
    }

    protected fun showToastInternal(resId: Int, length: Int) {
        activityScope.launch {
            currentToast?.cancel()
            currentToast = Toast.makeText(this@BaseActivity, resId, length)
            currentToast?.show()
        }
    }

    /**
     * Every buildDialog variant only configures the builder; the caller must call show() or
     * create(). This one has a single positive button.
     */
    protected fun buildDialog(
        messageId: Int,
        okId: Int,
        okListener: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(messageId)
        builder.setPositiveButton(okId, okListener)
        builder.setCancelable(isCancelable)
        return builder
    }

    protected fun buildDialog(
        message: String,
        okId: Int,
        okListener: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(okId, okListener)
        builder.setCancelable(isCancelable)
        return builder
    }

    /**
     * With exactly four arguments, Kotlin picks the overload that needs no defaults, so only calls
     * that pass a title reach this one, which runs the message through
     * StringHelper.getSpannedText.
     */
    protected fun buildDialog(
        message: String,
        okId: Int,
        okListener: DialogInterface.OnClickListener,
        isCancelable: Boolean,
        title: String? = null,
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(StringHelper.getSpannedText(message))
        if(title!=null){
            builder.setTitle(title)
        }
        builder.setPositiveButton(okId, okListener)
        builder.setCancelable(isCancelable)
        return builder
    }

    protected fun buildDialog(
        message: SpannableString,
        okId: Int,
        okListener: DialogInterface.OnClickListener,
        isCancelable: Boolean,
        title: String? = null,
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        if(title!=null){
            builder.setTitle(title)
        }
        builder.setPositiveButton(okId, okListener)
        builder.setCancelable(isCancelable)
        return builder
    }

    protected fun buildDialog(
        messageId: Int,
        okId: Int,
        cancelId: Int,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(messageId)
        builder.setPositiveButton(okId, okListener)
        builder.setNegativeButton(cancelId, cancelListener)
        builder.setCancelable(isCancelable)
        return builder
    }

    /**
     * A null listener is replaced by a no-op listener, so both buttons are still added and
     * clicking one only dismisses the dialog. The title is set only when non-null.
     */
    protected fun buildDialog(
        message: String,
        okId: Int,
        cancelId: Int,
        okListener: DialogInterface.OnClickListener? = null,
        cancelListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean,
        title: String? = null,
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(this)
        if(title!=null){
            builder.setTitle(title)
        }
        builder.setMessage(message)
        builder.setPositiveButton(okId, okListener ?: DialogInterface.OnClickListener { _, _ -> })
        builder.setNegativeButton(cancelId, cancelListener ?: DialogInterface.OnClickListener { _, _ -> })
        builder.setCancelable(isCancelable)
        return builder
    }

    /**
     * Unlike the other builders, isCancelable defaults to true here.
     */
    protected fun buildDialog3Buttons(
        messageId: Int,
        okId: Int,
        cancelId: Int,
        neutralId: Int,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        neutralListener: DialogInterface.OnClickListener,
        isCancelable: Boolean = true
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(messageId)
        builder.setPositiveButton(okId, okListener)
        builder.setNegativeButton(cancelId, cancelListener)
        builder.setNeutralButton(neutralId, neutralListener)
        builder.setCancelable(isCancelable)
        return builder
    }

    protected fun buildDialog3Buttons(
        message: String,
        okId: Int,
        cancelId: Int,
        neutralId: Int,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        neutralListener: DialogInterface.OnClickListener,
        isCancelable: Boolean = true
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(okId, okListener)
        builder.setNegativeButton(cancelId, cancelListener)
        builder.setNeutralButton(neutralId, neutralListener)
        builder.setCancelable(isCancelable)
        return builder
    }

    fun logOut() {
        // logOutPreparations finishes before signOut starts the login screen; both run on
        // Dispatchers.Default inside activityScope.
        activityScope.launch(Dispatchers.Default) {
            logOutPreparations()
            signOut()
        }
    }

    /**
     * Does nothing by default; subclasses override it to run cleanup before sign-out.
     */
    open suspend fun logOutPreparations() {}

    fun openLinkInExternalBrowser(link: String) {
        // Blank links are ignored without feedback. If no installed app resolves the view intent,
        // a long toast is shown instead of starting the activity.
        if (link.isBlank()) return

        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (browserIntent.resolveActivity(packageManager) != null) {
            startActivity(browserIntent)
        } else {
            showToastInternal(R.string.error_fail_to_open_link, Toast.LENGTH_LONG)
        }
    }

    fun gotoLogin() = fireFinishAffinityIntent(
        ActivityLogin.newIntent(
            this,
            isLogout = true
        )
    )

    fun fireFinishAffinityIntent(intent: Intent) {
        // CLEAR_TOP together with finishAffinity closes this activity and the ones below it with
        // the same affinity, so the target is left as the visible screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Same as gotoLogin but also asks ActivityLogin to forget the stored password.
     */
    fun signOut() = fireFinishAffinityIntent(
        ActivityLogin.newIntent(
            this,
            isLogout = true,
            forgotPassword = true
        )
    )

    fun openEducate() {
        // CLEAR_TASK combined with NEW_TASK starts ActivityEducate in a fresh task that replaces
        // the existing stack; finish also ends this activity.
        val intent = Intent(this, ActivityEducate::class.java)
        val startIntent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(startIntent)
        finish()
    }

    fun openQuataVia() {
        startActivity(openQuataViaIntent())
        finish()
    }

    /**
     * Returns the intent without starting it, with the same CLEAR_TASK and NEW_TASK flags as
     * openEducate, so callers can start it themselves.
     */
    fun openQuataViaIntent(): Intent {
        val intent = Intent(this, ActivityQuataVia::class.java)
        val startIntent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return startIntent
    }

    fun openFeedAustralia() {
        val intent = Intent(this, ActivityFaHomeKotlin::class.java)
        val startIntent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(startIntent)
        finish()
    }

    fun showPdfViewer(link: Uri) {
        val target = Intent(Intent.ACTION_VIEW)
        target.setDataAndType(link, "application/pdf")
        // Assigning flags replaces any earlier ones and grants the chosen viewer read access to a
        // content URI. The chooser title is hard-coded.
        target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        val intent: Intent = Intent.createChooser(target, "Open File")
        try {
            // If no activity can handle the chooser, the exception is logged and a long toast is
            // shown instead of crashing.
            startActivityForResult(intent, CODE_VIEW_PDF)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            showToastInternal(R.string.pdf_viewer_error, Toast.LENGTH_LONG)
        }
    }
}
