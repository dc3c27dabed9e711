/*
 * Base screen for the approval steps of the login flow. It shows a list in the profile-edit
 * layout, with a toolbar whose Save button calls sendConfirmationClicked. Subclasses supply
 * loadInfo, which runs in the background creation stage and again each time the fragment returns
 * from the back stack. Subclasses keep their load and confirm subscriptions in the two Disposable
 * fields, and detachActions releases both.
 */
package com.quatavia.login.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.databinding.FragmentProfileEditBinding
import com.quatavia.helpers.CommonHelper
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseApprovalFragment : BaseLoginListFragment<FragmentProfileEditBinding>() {

    /**
     * Subscription of the confirmation request; subclasses read it to decide whether a new request
     * may start.
     */
    private var confirmDisposable: Disposable? = null

    private var loadDisposable: Disposable? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileEditBinding {
        return FragmentProfileEditBinding::inflate
    }

    protected fun getLoadDisposable(): Disposable? {
        return loadDisposable
    }

    protected fun setLoadDisposable(value: Disposable?) {
        loadDisposable = value
    }

    /**
     * Releases the load subscription through CommonHelper; a new one is stored with
     * setLoadDisposable.
     */
    protected fun clearLoadDisposable() {
        CommonHelper.unsubscribeDisposable(loadDisposable)
    }

    protected fun getConfirmDisposable(): Disposable? {
        return confirmDisposable
    }

    protected fun setConfirmDisposable(value: Disposable?) {
        confirmDisposable = value
    }

    protected fun clearConfirmDisposable() {
        CommonHelper.unsubscribeDisposable(confirmDisposable)
    }

    override fun getRecyclerView(): RecyclerView? {
        val activeBinding = binding
        return activeBinding?.listRecycler
    }

    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        loadInfo()
    }

    /**
     * Reloads every time the fragment comes back from the back stack, not only when its view is
     * first created.
     */
    override fun onPopBackStack() {
        super.onPopBackStack()
        loadInfo()
    }

    /**
     * Both subscriptions are released before the parent's teardown runs.
     */
    override fun detachActions() {
        clearLoadDisposable()
        clearConfirmDisposable()

        super.detachActions()
    }

    /**
     * The parent's list setup runs first, then the toolbar is configured.
     */
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
    }

    /**
     * Does nothing when the view binding is gone. Otherwise it hides the back button and makes
     * Save the confirm action of the subclass.
     */
    fun initToolbar() {
        val vBinding = binding ?: return
        val toolbar = vBinding.editToolbar

        toolbar.btnBack.visibility = View.GONE
        toolbar.txtProfileEditToolbarTitle.text = getToolbarTitle()
        toolbar.btnSave.setText(R.string.default_btn_title_save)
        toolbar.btnSave.setOnClickListener { sendConfirmationClicked() }
        toolbar.btnSave.setTextColor(Color.BLACK)
    }

    abstract fun loadInfo()

    abstract fun onConfirmError()

    abstract fun sendConfirmationClicked()

    override fun getToolbarTitle(): String {
        return getString(R.string.login_approval_title)
    }

    /**
     * With useOnConfirmError true (the default), pressing OK also runs onConfirmError and so ends
     * the step. Pass false for errors that only need to be acknowledged, as the PDF download does.
     */
    fun showErrorDialog(
        message: String,
        useOnConfirmError: Boolean = true
    ) {
        fragmentsHolder?.run {
            showSingleButtonDialog(message, R.string.default_btn_title_ok) { _, _ ->
                if (useOnConfirmError) {
                    this@BaseApprovalFragment.onConfirmError()
                }
            }
        }
    }

    /**
     * No bundle is built for recreating this fragment.
     */
    override fun buildRecreateBundle(): Bundle? = null
}
