/*
 * Shows the user's vault document list, driven by a shared view model. Taps, search typing, picker
 * results and scrolling become VaultAction values sent through onAction. State from the model
 * comes back through onNewState, which logs out, shows the loading panel, or refreshes the adapter
 * and search header. Warnings are observed on the main thread and held until destroy, while state
 * is held in the resume/pause bag; each warning type maps to a dialog or toast. The item menu
 * stores the tapped item in dialogDecisionPendingItem so the dialog listeners can act on it when a
 * button is pressed.
 */
package com.quatavia.locker.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.updateText
import com.quatavia.adapter.locker.AdapterVaultMainList
import com.quatavia.databinding.FragmentLockerListBinding
import com.quatavia.locker.vm.VaultAction
import com.quatavia.locker.vm.VaultLoadError
import com.quatavia.locker.vm.VaultState
import com.quatavia.locker.vm.ViewModelVault
import com.quatavia.locker.vm.implementation.VaultViewModelFactory
import com.quatavia.locker.vm.implementation.ViewModelVaultImpl
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.GroupLabelInfo
import com.quatavia.models.PendingAttachment
import com.quatavia.models.VaultItemModel
import com.quatavia.models.exhaustive
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.utils.UploadFileData
import com.quatavia.utils.ViewsUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FragmentVault : BaseLockerListFragment<FragmentLockerListBinding>(), AdapterVaultMainList.SelectionListener {

    /**
     * Scoped to the activity through ViewModelProvider, so fragments of the same activity share
     * one instance. Kotlin lazy caches its first result, so a null from a missing activity stays
     * null and every vaultModel call then does nothing.
     */
    private val vaultModel: ViewModelVault? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val onwer = activity ?: return@lazy null
        ViewModelProvider(
            onwer,
            VaultViewModelFactory(
                LoginSessionInfoManagerImpl.getInstance(onwer.application)
            )
        ).get(ViewModelVaultImpl::class.java)
    }
    /**
     * Set when the item menu opens and read by the three menu listeners at click time; cleared
     * before an upload and when the file pick is cancelled.
     */
    private var dialogDecisionPendingItem: VaultItemModel? = null
    private var vaultAdapter: AdapterVaultMainList? = null
    var position = 0
    private var selectedItem: VaultItemModel? = null
    override fun getRecyclerView() = binding?.recyclerFragmentWithServiceSelection

    override fun getToolbarTitle() = getString(R.string.locker_vault_title)
    /**
     * Warnings are subscribed before Init is sent, so a warning raised while handling Init can
     * reach onNewWarning.
     */
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        init()
        setUpPageScrollListener()
        vaultModel?.let {
            subscribeToLongLiveObservables(it)
            it.onAction(VaultAction.Init)
        }
    }

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()
        vaultModel?.let {
            subscribeToVaultModelObservables(it)
        }
    }

    private fun subscribeToVaultModelObservables(vaultModel: ViewModelVault) {
        fragmentResumePauseDisposeBag.add(vaultModel.stateSubscription
            .subscribe(::onNewState, Throwable::printStackTrace))
    }

    private fun subscribeToLongLiveObservables(vaultModel: ViewModelVault) {
        fragmentTillDestroyDisposeBag.add(vaultModel.warningsSubscription
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onNewWarning, Throwable::printStackTrace))
    }

    /**
     * Equal states are dropped via ==, so a repeated emission does not redraw the list or header.
     */
    var oldState: VaultState? = null
    private fun onNewState(state: VaultState) {
        if (oldState == state) return
        oldState = state
        // Unauthorized wins over loading; while loading or uploading, the adapter and header are
        // left untouched and keep showing the previous state.
        if (state.unauthorized) logOut()
        else if (state.loading || state.uploadingDocument) fragmentsHolder?.showMainLoadingPanel(this)
        else {
            fragmentsHolder?.hideLoadingPanel(this)
            updateAdapter(state)
            updateViews(state)
        }
    }

    /**
     * Clears any menu selection first so a stale item is not picked up while the image-or-PDF
     * attachment picker is open.
     */
    private fun showUploadDialog() {
        dialogDecisionPendingItem = null
        onAttachmentClicked(
            AttachmentCommentModel.build(""),
            -1,
            ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF
        )
    }

    @Synchronized
    private fun updateAdapter(state: VaultState) {
        if (vaultAdapter == null) {
            val activity = activity ?: return
            getRecyclerView()?.let {
                AdapterVaultMainList(
                    activity,
                    state,
                    this, this, it, activity
                ).apply {
                    it.adapter = this
                    vaultAdapter = this
                }
            }
        } else {
            vaultAdapter?.update(state)
        }
    }

    private fun onNewWarning(warning: VaultLoadError) {
        when (warning) {
            is VaultLoadError.UserDocs -> showFailDialog(getString(R.string.load_fail_vault, warning.message
                    ?: ""))
            is VaultLoadError.UserDocsNextPage -> showToast(getString(R.string.load_fail_vault_next_page, warning.message
                    ?: ""))
            is VaultLoadError.ServiceDocs -> showToast(getString(R.string.load_fail_vault_service_docs, warning.message
                    ?: ""))
            VaultLoadError.RemoveDoc -> removeDocFailed()
            VaultLoadError.AddDoc -> showFailDialog(R.string.locker_add_failed)
            VaultLoadError.AddDocNotSupported -> showFailDialog(R.string.dialog_attach_document_file_type_error_only_image_pdf)
            is VaultLoadError.AddDocNotFound -> showFailDialog(getString(R.string.dialog_attach_fail, warning.message))
        }.exhaustive
    }

    private fun removeDocFailed() {
        showFailDialog(R.string.locker_remove_failed)
    }

    /**
     * Takes ready text; the overload below takes a string resource id. Both give the OK button an
     * empty listener.
     */
    private fun showFailDialog(message: String) {
        fragmentsHolder?.showSingleButtonDialog(message, R.string.default_btn_title_ok, { _: DialogInterface?, _: Int -> })
    }

    private fun showFailDialog(messageId: Int) {
        fragmentsHolder?.showSingleButtonDialog(messageId, R.string.default_btn_title_ok
        ) { _: DialogInterface?, _: Int -> }
    }

    fun init() {
        val header = binding?.customHeader ?: return
        header.textTitle.text = getString(R.string.locker_vault_title)
        header.ivSetting.visibility = View.GONE
        header.ivSearch.visibility = View.VISIBLE
        header.ivUpload.visibility = View.VISIBLE
        header.ivUpload.setOnClickListener { showUploadDialog() }
        // The toggle is chosen from the search field's current visibility, not from state; the
        // model's reply then drives showSearch or hideSearch.
        header.ivSearch.setOnClickListener {
            vaultModel?.onAction(
                    if (header.etSearch.visibility == View.VISIBLE) VaultAction.StopSearching
                    else VaultAction.StartSearching)
        }
        header.ivBack.setOnClickListener { goBack() }
        initFilter()
    }

    private fun updateViews(searchState: VaultState) {
        if (searchState.searching) showSearch(searchState)
        else hideSearch()
    }

    private fun showSearch(searchState: VaultState) {
        val header = binding?.customHeader ?: return
        header.textTitle.visibility = View.GONE
        header.ivBack.visibility = View.GONE
        header.etSearch.visibility = View.VISIBLE
        // Writing only when the text differs keeps the watcher in initFilter from sending the same
        // string back as a new action on every state.
        if (header.etSearch.text.toString() != searchState.searchStringPending)
            header.etSearch.updateText(searchState.searchStringPending)
    }

    private fun hideSearch() {
        val header = binding?.customHeader ?: return
        header.textTitle.visibility = View.VISIBLE
        header.ivBack.visibility = View.VISIBLE
        val activity = this.activity
        // The keyboard is hidden only when the fragment still has an activity.
        if (activity != null) ViewsUtils.hideKeyboard(activity)
        header.etSearch.visibility = View.GONE
    }

    private fun initFilter() {
        binding?.customHeader?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field and trims it rather than using s, so typing "ab " sends "ab";
                // every change sends an action.
                binding?.customHeader?.etSearch?.text?.toString()?.trim()?.run {
                    vaultModel?.onAction(VaultAction.ActionSearchStringUpdated(this))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }


    /**
     * The item is remembered here because the dialog listeners are shared fields that take no
     * item.
     */
    override fun onItemIEditClicked(position: Int, item: VaultItemModel) {
        dialogDecisionPendingItem = item
        fragmentsHolder?.show3ButtonsDialog(R.string.locker_dialog_message,
                R.string.locker_dialog_show, R.string.locker_dialog_edit, R.string.locker_dialog_delete,
                showDocListener, editDocListener, removeDocListener)
    }

    override fun onGroupClicked(group: GroupLabelInfo) {
        vaultModel?.onAction(VaultAction.GroupClicked(group.uniqueId))
    }

    /**
     * Created once; each reads dialogDecisionPendingItem when clicked and does nothing if it is
     * null.
     */
    private val showDocListener = DialogInterface.OnClickListener { _, _ -> dialogDecisionPendingItem?.let { showFile(it.toFileInfo()) } }
    private val editDocListener = DialogInterface.OnClickListener { _, _ -> dialogDecisionPendingItem?.let { fragmentsRouter?.openVaultRename(it) } }
    private val removeDocListener = DialogInterface.OnClickListener { _, _ -> dialogDecisionPendingItem?.let { showApproveRemoveDialog(it) } }

    /**
     * The confirm callback captures item directly, so removal uses this item even if
     * dialogDecisionPendingItem changes meanwhile.
     */
    private fun showApproveRemoveDialog(item: VaultItemModel) {
        fragmentsHolder?.showOkCancelDialog(
            getString(R.string.locker_remove_document_confirm, item.attachmentDisplayFileName),
            R.string.btn_ok, R.string.btn_cancel,
            { _: DialogInterface, _: Int -> removeDocument(item) }, cancelListener) }

    private fun removeDocument(item: VaultItemModel) {
        vaultModel?.onAction(VaultAction.RemoveItem(item))
    }

    private val cancelListener = DialogInterface.OnClickListener { _, _ -> }
    fun loadData() {
        vaultModel?.onAction(VaultAction.ReloadUserData)
    }

    override fun onGetFileResultCancel() {
        dialogDecisionPendingItem = null
    }

    /**
     * pendingData is ignored; only the picked file data goes to the model.
     */
    override fun onGetFileResult(pendingData: PendingAttachment, result: UploadFileData) {
        vaultModel?.onAction(VaultAction.AddNewDocument(result))
    }

    /**
     * The failure goes through the model as FailAddDocument rather than a direct dialog, so the
     * model decides how it is reported.
     */
    override fun onGetFileFail(pendingData: PendingAttachment, message: String) {
        vaultModel?.onAction(VaultAction.FailAddDocument(VaultLoadError.AddDocNotFound(message)))
    }

    /**
     * Returns null, so nothing is saved for recreation.
     */
    override fun buildRecreateBundle(): Bundle? = null

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        vaultAdapter?.updateItem(dialogWaitingPosition)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLockerListBinding {
        return FragmentLockerListBinding::inflate
    }

    private fun setUpPageScrollListener() {
        getRecyclerView()?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reads the layoutManager property in scope, not recyclerView's, and stops if it
                // is null.
                @Suppress("NAME_SHADOWING")
                val layoutManager = layoutManager ?: return
                // The end of the visible range is first visible position plus child count: first
                // 20 with 8 children gives 28, and if lowerThanUserItems(28) is true, LoadMore is
                // sent. This runs on every scroll state change, so it can send LoadMore more than
                // once.
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Ask for the next page once the visible range reaches the end of the user items
                if (vaultAdapter?.lowerThanUserItems(firstVisibleItem + layoutManager.childCount) == true) {
                    vaultModel?.onAction(VaultAction.LoadMore)
                }
            }
        })
    }
}
