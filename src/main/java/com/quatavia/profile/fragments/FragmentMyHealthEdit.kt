/*
 * Edits the health information of the selected family member. On refreshAfterBundle it needs both
 * a selected member and a service scheme. It loads the editable model on the IO dispatcher and, on
 * the main thread, builds a fresh AdapterMyHealthEdit on the recycler. A null model toasts an
 * error and leaves the screen. Saving validates through the adapter, shows the loading panel,
 * sends the model through activityViewModel and hides the panel on success or failure. The adapter
 * is the shared state: validation, service selection and attachment updates all go through it, so
 * they do nothing before the first load finishes.
 */
package com.quatavia.profile.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.my_health.AdapterMyHealthEdit
import com.quatavia.base.ToastListener
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.models.ServiceSchemeId
import com.quatavia.singleton.maps.KeyValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentMyHealthEdit : BaseProfileEditFragment(), AdapterMyHealthEdit.ServiceSelectionListener {

    companion object {
        const val REQUEST_FILE_MY_HEALTH = 12345
    }

    var adapter: AdapterMyHealthEdit? = null

    @Synchronized
    override fun onSaveClicked() {
        CommonHelper.hideKeyboard(activity)
        // The adapter is only assigned in onNewInfo, so pressing save before data has loaded
        // returns quietly without validating.
        val info = adapter?.info ?: return
        if (validate(info)) {
            fragmentsHolder?.showMainLoadingPanel(this@FragmentMyHealthEdit)
            save(info)
        }
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.member_menu_my_health)
    }


    private fun validate(info: MyHealthModelEdit): Boolean {
        if (context == null) return false

        // The adapter's result pairs a message with a list position. A blank message means the
        // model is valid. Otherwise that position is scrolled to the top of the list and the
        // message is toasted.
        val info = adapter?.validate(info, context!!) ?: return false
        return if (info.message.isBlank()) {
            true
        } else {
            (recycler?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(info.position, 0)
            showToast(info.message)
            false
        }

    }

    private fun save(info: MyHealthModelEdit) {
        // Only one saving subscription is held at a time, so the earlier one is cleared before the
        // new one is stored.
        clearSavingDisposable()
        savingDisposable = (
                activityViewModel.saveMyHealth(info)
                        .subscribe { response, error ->

                            if (response != null && response.isSuccessful) {
                                showToast(R.string.profile_edit_save_success)
                                FragmentMyHealth.shouldUpdateOnResume = true
                                goBack()
                            } else {
                                // With no response at all, 200 is passed in, so
                                // checkResponseResultCode only sees codes from a response that
                                // actually arrived.
                                checkResponseResultCode(response?.code() ?: 200)
                                showToast(R.string.profile_edit_save_fail)
                            }
                            fragmentsHolder?.hideLoadingPanel(this@FragmentMyHealthEdit)
                            error?.printStackTrace()
                        }
        )
    }

    /**
     * Loading needs both a member and a service scheme; if either is missing the screen closes
     * instead.
     */
    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val member = getSelectedMember()
        if (member == null) {
            goBack()
            return
        }
        val serviceScheme = getSelectedServiceId()
        if (serviceScheme == null) {
            goBack()
            return
        }
        updateInfo(member, serviceScheme)
    }

    private fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        fragmentsHolder?.showMainLoadingPanel(this@FragmentMyHealthEdit)
        // The fetch runs off the main thread and its result is handed back on Main, because
        // onInfoResult touches views and the loading panel.
        fragmentScope.launch(Dispatchers.IO) {
            val newHealthModel = activityViewModel.getHealthInfoForEdit(member, serviceScheme)
            withContext(Dispatchers.Main) {
                onInfoResult(newHealthModel)
            }
        }
    }

    fun onInfoResult(info: MyHealthModelEdit?) {
        if (info == null) {
            onErrorResponse()
        } else {
            onNewInfo(info)
        }
    }

    private fun onNewInfo(newHealthModel: MyHealthModelEdit) {
        fragmentsHolder ?: return
        val recycler = this.recycler ?: return
        if (activity != null) {
            // The previous adapter's decoration is taken off the recycler before a new adapter is
            // built on that same recycler.
            adapter?.removeDecorationItem(recycler)
            adapter = AdapterMyHealthEdit(
                    newHealthModel,
                    activity!!,
                    getSelectedMember()?.shortName ?: "",
                    this as ProfileAttachmentEditListener,
                    this,
                    fragmentsHolder as ToastListener,
                    recycler
            )
            adapter?.redraw()
        }
        // This also runs when activity is null, and then it re-attaches whatever adapter was
        // already held, which may be null.
        recycler.adapter = adapter

        fragmentsHolder?.hideLoadingPanel(this@FragmentMyHealthEdit)
    }

    private fun onErrorResponse() {
        adapter?.clear()
        fragmentsHolder?.hideLoadingPanel(this@FragmentMyHealthEdit)
        showToast(R.string.error_fail_to_load_data)
        goBack()
    }

    override fun showServiceSelectionDialog(values: List<KeyValue>) {
        if (context != null) {
            MaterialDialog(context!!).apply {
                // The tapped index maps back into values; getOrNull passes null rather than
                // throwing if the index is out of range.
                listItems(items = values.map { it.value }) { _, index, _ ->
                    adapter?.onServiceSelected(values.getOrNull(index))
                }

                positiveButton(R.string.default_btn_title_select) { }
            }.show()
        }
    }

    override fun onRemoveDoc() {
        val pendingAttachment = getPendingAttachment()
        pendingAttachment?.apply {
            // The attachment is emptied by resetting its id through copy and dropping its url,
            // then pushed to the adapter at the pending position.
            attachment.id = attachment.id.copy("")
            attachment.url = null
            updateAdapterItem(position, attachment)
        }
    }

    /**
     * Delivers a new or changed attachment to the adapter row; the overload below only refreshes
     * that row.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int, fileItem: AttachmentCommentModel) {
        adapter?.onAttachmentResult(dialogWaitingPosition, fileItem)
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun getRequestFileCode() = REQUEST_FILE_MY_HEALTH

}
