/*
 * A booking-flow screen that lists the selected child's mandatory fields, starting from one empty
 * immunisation attachment, and submits them before booking confirmation. Once the bundle is
 * parsed, refreshAfterBundle checks that a child, service and settings are selected, or else
 * leaves the screen. It then feeds onNewData, which creates or refreshes the adapter. The bottom
 * button validates through the adapter, requests payment info and calls updateData, which sends
 * the adapter's list through the view model and routes to confirmation on success. The submission
 * is tracked by updateDisposable, which is released on detach, back press, bundle parsing, success
 * and error.
 */
package com.quatavia.bookme.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.bookme.AdapterMandatoryFields
import com.quatavia.databinding.FragmentBmRecyclerWithBottomButtonBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MemberBmRequiredFieldsInfo
import com.quatavia.utils.ParserUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.Response

class FragmentMandatoryFields
    : BaseBookMeListFragment<FragmentBmRecyclerWithBottomButtonBinding>() {

    override fun getBindingInflater()
            : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBmRecyclerWithBottomButtonBinding {
        return FragmentBmRecyclerWithBottomButtonBinding::inflate
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun getRequestFileCode(): Int {
        return FILE_REQUEST_CODE
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerBmWithBb
    }

    private var loadDataDisposable: Disposable? = null

    private var adapter: AdapterMandatoryFields? = null

    fun initToolbar() {
        binding?.editToolbar?.btnBack?.setOnClickListener { goBack() }
        binding?.editToolbar?.txtToolbarTitle?.setText(R.string.bm_title)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
        initActionButton()
    }

    private fun initActionButton() {
        binding?.btnBottomAction?.setText(R.string.bm_mandatory_continue)
        binding?.btnBottomAction?.setOnClickListener { onContinueToCheckout() }
    }

    // Serialised on this fragment instance. Each missing selection ends the tap silently, after
    // validation has already passed.
    @Synchronized
    private fun onContinueToCheckout() {
        if (validate()) {
            val selectedChild = activityViewModel.selectedChild ?: return
            val selectedService = activityViewModel.selectedService ?: return
            // Only a null result matters here; the settings value itself is discarded.
            activityViewModel.getCurrentSelectedSettings() ?: return

            activityViewModel.getPaymentInfo(
                selectedChild,
                selectedService
            )

            // Starts the upload straight after requesting payment info, without waiting for any
            // result from that call.
            updateData(selectedChild)
        }
    }

    private var updateDisposable: Disposable? = null

    private fun clearUploadDisposable() {
        CommonHelper.unsubscribeDisposable(updateDisposable)
        updateDisposable = null
    }

    override fun detachActions() {
        clearUploadDisposable()
        super.detachActions()
    }

    // Cancels a pending upload before the base class decides whether the screen may close.
    override fun isReadyToCloseOnBackPress(): Boolean {
        clearUploadDisposable()
        return super.isReadyToCloseOnBackPress()
    }

    fun updateData(member: FamilyMemberModel) {
        val requiredFieldsList = adapter?.getRequiredFieldsList()
            ?: return

        // While the previous update subscription is still active, the call returns, so repeated
        // taps send one request at a time.
        if (!CommonHelper.isDisposed(updateDisposable))
            return

        fragmentsHolder?.showMainLoadingPanel(this)

        // Results come back on the main thread because the callback shows toasts, hides panels and
        // replaces fragments.
        updateDisposable = activityViewModel.updateMandatoryFields(requiredFieldsList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t: Response<ResponseBody>?, e: Throwable? ->

                if (t?.isSuccessful == true) {
                    // Success marks the member locally, reloads family members and moves on. The
                    // loading panel is left for the next screen.
                    member.hasImmunisation = true
                    activityViewModel.refreshFamilyMembers()
                    fragmentsRouter?.replaceWithConfirmBooking()
                    clearUploadDisposable()
                    return@subscribe
                }

                // This path covers both a thrown error, where t is null, and a non-successful
                // response. Either way the panel is hidden and a toast is shown.
                if (e != null) Log.w(LOG_TAG, "Update mandatory fields", e)

                fragmentsHolder?.hideLoadingPanel(this)

                // Reading the error body consumes it. With no parsable message, an empty string is
                // inserted into the failure text instead.
                val errorMsg = ParserUtil.parseDefaultErrorBody(t?.errorBody()?.string())
                if (errorMsg == null) {
                    onErrorResponse("")
                    return@subscribe
                }

                onErrorResponse(errorMsg)
            }
    }


    fun onErrorResponse(message: String) {
        val text = getString(R.string.bm_update_immunisation_fail, message)
        showToast(text)
        clearUploadDisposable()
    }

    // A null error info from the adapter counts as invalid, while a blank message counts as valid.
    // For example, a message at position 2 scrolls the list to item 2 and shows it as a toast.
    private fun validate(): Boolean {
        val context = context ?: return false
        val adapter = adapter ?: return false
        val errorInfo = adapter.validate(context) ?: return false
        if (errorInfo.message.isNotBlank()) {
            binding?.recyclerBmWithBb?.scrollToPosition(errorInfo.position)
            showToast(errorInfo.message)
            return false
        }
        return true
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        clearUploadDisposable()
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        val selectedChild = activityViewModel.selectedChild
        if (selectedChild == null) {
            goBack()
            return
        }

        activityViewModel.selectedService ?: run {
            goBack()
            return
        }

        activityViewModel.getCurrentSelectedSettings() ?: run {
            goBack()
            return
        }

        // Builds a single entry from the selected child with an empty attachment comment, rather
        // than fetching the list from the view model.
        val fakeData = listOf(
            MemberBmRequiredFieldsInfo(
                member = selectedChild,
                immunisation = AttachmentCommentModel.build("")
            )
        )
        onNewData(fakeData)
    }

    fun loadData() {
        fragmentsHolder?.showMainLoadingPanel(this)
        // Unlike updateData, no observeOn is applied. A null list, as on error, ends the callback,
        // and an empty list toasts and leaves the screen.
        loadDataDisposable = activityViewModel.getRequiredFieldsList()
            .subscribe { t1: List<MemberBmRequiredFieldsInfo>?, t2: Throwable? ->
                t1 ?: return@subscribe
                if (t1.isNotEmpty()) {
                    onNewData(t1)
                } else {
                    onNoData()
                }
            }
    }

    // The first call creates the adapter with this fragment and attaches it to the list. Later
    // calls update the existing adapter in place.
    private fun onNewData(requiredFieldsList: List<MemberBmRequiredFieldsInfo>) {
        val adapter = adapter
        if (adapter == null) {
            this.adapter = AdapterMandatoryFields(
                requiredFieldsList,
                this
            )
            binding?.recyclerBmWithBb?.adapter = this.adapter
        } else {
            adapter.updateData(requiredFieldsList)
        }

        updateActionButtonStyle()
    }

    private fun onNoData() {
        showToast("Child list is empty")
        goBack()
    }

    private fun updateActionButtonStyle() {
        adapter ?: return
        // The button is selected while any file is still missing, because hasAttachedAllFiles is
        // compared against true.
        val selected = adapter?.hasAttachedAllFiles() != true
        binding?.btnBottomAction?.isSelected = selected
    }

    // Called after an attachment dialog finishes, so both the item and the button state reflect
    // the new file.
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
        updateActionButtonStyle()
    }

    companion object {
        private val LOG_TAG = FragmentMandatoryFields::class.java.simpleName

        /**
         * Returned by getRequestFileCode for file-picking requests.
         */
        const val FILE_REQUEST_CODE = 8001
    }
}
