/*
 * Lets the user change the display name of one vault item passed in through the fragment
 * arguments. The item enters through buildBundle and parseBundle, and refreshAfterBundle then
 * calls init, which fills the header, image and name field and opens the keyboard. Pressing Done
 * on the keyboard calls updateRequest. An unchanged name only goes back; otherwise a loading panel
 * is shown and the rename request runs through activityViewModel. That ends either in an error
 * dialog or in an ItemRenamed action sent to the shared vault view model, followed by going back.
 */
package com.quatavia.locker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.databinding.FragmentVaultRenameLockerBinding
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.locker.vm.VaultAction
import com.quatavia.locker.vm.ViewModelVault
import com.quatavia.locker.vm.implementation.VaultViewModelFactory
import com.quatavia.locker.vm.implementation.ViewModelVaultImpl
import com.quatavia.models.VaultItemModel
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.utils.ViewsUtils

class FragmentVaultRename : BaseLockerListFragment<FragmentVaultRenameLockerBinding>() {

    companion object {
        private const val BUNDLE_KEY_SELECTION_ITEM = "selectionItem"

        /**
         * Stores the item under the key that parseBundle reads; buildRecreateBundle reuses it so a
         * recreated fragment gets the same item.
         */
        fun buildBundle(selectionItem: VaultItemModel): Bundle {
            return Bundle().apply {
                putSerializable(BUNDLE_KEY_SELECTION_ITEM, selectionItem)
            }
        }
    }

    private var selectedItem: VaultItemModel? = null

    /**
     * Scoped to the activity, so every fragment of that activity that asks for ViewModelVaultImpl
     * this way gets the same instance. It is null when no activity is attached.
     */
    private val vaultModel: ViewModelVault? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val currentActivity = activity ?: return@lazy null
        val sessionManager = LoginSessionInfoManagerImpl.getInstance(currentActivity.application)
        val factory = VaultViewModelFactory(sessionManager)
        ViewModelProvider(currentActivity, factory).get(ViewModelVaultImpl::class.java)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.rename_file)
    }

    override fun parseBundle(arguments: Bundle?) {
        super.parseBundle(arguments)
        // Cleared first so that null arguments, or a bundle without the key, leave no item from an
        // earlier call.
        this.selectedItem = null
        if (arguments != null) {
            this.selectedItem = arguments.getSerializable(BUNDLE_KEY_SELECTION_ITEM) as VaultItemModel?
        }
    }

    override fun buildRecreateBundle(): Bundle? {
        // With no item there is nothing to restore, so null is returned.
        val item = this.selectedItem ?: return null
        return buildBundle(item)
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        this.init()
        // init runs before this check; with no item the screen leaves at once.
        if (this.selectedItem == null) {
            this.goBack()
        }
    }

    private fun init() {
        val viewBinding = this.getBinding() ?: return
        viewBinding.customHeader.ivSetting.visibility = View.GONE
        viewBinding.customHeader.textTitle.text = getString(R.string.rename_file)
        viewBinding.customHeader.ivBack.setOnClickListener {
            val currActivity = activity
            if (currActivity != null) {
                ViewsUtils.hideKeyboard(currActivity)
            }
            this.goBack()
        }

        // Image
        val imageUrl = this.selectedItem?.attachmentFileURL.toString()
        ViewsUtils.loadRemoteImageToImageView(imageUrl, viewBinding.ivVaultImage)

        // Name
        viewBinding.textName.setText(this.selectedItem?.attachmentDisplayFileName ?: "")
        viewBinding.textName.requestFocus()
        val currActivity = activity
        if (currActivity != null) {
            ViewsUtils.showKeyboard(currActivity, viewBinding.textName)
        }
        viewBinding.textName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                this.updateRequest()
            }
            // Returning false leaves the event unconsumed, so the editor's default Done handling
            // still runs after the request starts.
            return@setOnEditorActionListener false
        }

    }

    /**
     * Holds the fragment's monitor, so overlapping calls run one after another.
     */
    @Synchronized
    private fun updateRequest() {

        val viewBinding = this.getBinding() ?: return

        val selectedVaultItem = this.selectedItem ?: return

        val newName = viewBinding.textName.text.toString()
        // The comparison is exact, so "a.pdf " differs from "a.pdf" and is sent as a rename.
        if (newName == selectedVaultItem.attachmentDisplayFileName) {
            // no change required
            this.goBack()
            return
        }

        // Shown before the request starts and hidden again only in onRenameError; on success the
        // screen goes back instead.
        this.getFragmentsHolder()?.showMainLoadingPanel(this)
        this.updateItem(selectedVaultItem, newName)
    }

    private fun updateItem(item: VaultItemModel, newName: String) {
        val disposable = this.activityViewModel.getVaultRename(item, newName)
            .onTerminateDetach()
            .subscribe({ response ->

                val responseCode = response.code
                if (null != responseCode) {
                    // Runs for every non-null code, 201 included, before success is decided below.
                    this.checkResponseResultCode(responseCode)
                }

                // Only 201 means the rename succeeded
                // The rename counts as successful only on code 201; a missing code or any other
                // value, including other 2xx codes, is treated as a failure.
                if (null == responseCode || responseCode != QuataViaConstants.RESPONSE_CODE_CREATED) {
                    this.onRenameError()
                    return@subscribe
                }

                // All good
                this.updateModel(item, newName)

            }, { error ->
                error.printStackTrace()
                this.onRenameError()
                return@subscribe
            })
        // The subscription outlives pause so its result is still handled; it is disposed when
        // the fragment is destroyed.
        this.getFragmentTillDestroyDisposeBag().add(disposable)
    }

    /**
     * The dialog's button adds no action, so the user stays on this screen with the typed name
     * still there and can press Done again.
     */
    private fun onRenameError() {

        this.getFragmentsHolder()?.hideLoadingPanel(this)

        this.getFragmentsHolder()?.showSingleButtonDialog(
            R.string.locker_rename_failed,
            R.string.default_btn_title_ok,
            { _, _ ->

            }
        )
    }

    private fun updateModel(item: VaultItemModel, newName: String) {

        // copy leaves the original item untouched and sends a new one carrying the new name. If
        // vaultModel is null, no action is sent, but the screen still goes back.
        this.vaultModel?.onAction(
            VaultAction.ItemRenamed(
                item = item.copy(attachmentDisplayFileName = newName)
            )
        )

        // Done
        this.goBack()
    }

    override fun getBindingInflater(): ((LayoutInflater, ViewGroup?, Boolean) -> FragmentVaultRenameLockerBinding)? {
        return FragmentVaultRenameLockerBinding::inflate
    }

    /**
     * This screen has no list, so there is no RecyclerView, and updateAdapterItem does nothing.
     */
    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        // Not used
    }

}
