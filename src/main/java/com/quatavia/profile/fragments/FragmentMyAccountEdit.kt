/*
 * Loads the selected family member's editable account data for a service scheme, shows it in a
 * recycler through AdapterMyAccEdit, and saves the edited model back through the activity view
 * model. refreshAfterBundle starts the load in updateInfo, and onNewInfo then builds the adapter,
 * which owns the model the user edits. The save button runs onSaveClicked, then validate, then an
 * email-change confirmation dialog when needed (holding the model in pendingInfo), and finally
 * save. A successful save either stores the new PIN and logs out for email verification, or flags
 * FragmentMyAccount to refresh and goes back. A failed save turns the error body into a toast.
 */
package com.quatavia.profile.fragments

import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.quatavia.R
import com.quatavia.adapter.LinkOpenListener
import com.quatavia.adapter.myaccount.AdapterMyAccEdit
import com.quatavia.databinding.FragmentProfileEditBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.IPayEventListener
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.models.ServiceAgreementsListener
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parseSoAAsCombinedString

import io.reactivex.rxjava3.disposables.Disposable

class FragmentMyAccountEdit : BaseProfileEditFragment() {

    /**
     * Null until onNewInfo runs, so saving and validation do nothing before the data has loaded.
     */
    private var adapter: AdapterMyAccEdit? = null
    /**
     * Set just before the confirmation dialog opens, and read only by confirmChangeListener, so
     * confirming always saves the model from the latest dialog.
     */
    private var pendingInfo: MyAccountInfoModel? = null

    /**
     * Disposed before each reload and in onDestroy, so only the newest load can reach onNewInfo or
     * onErrorResponse.
     */
    private var newInfoDisposable: Disposable? = null

    /**
     * Used for PDF failures: it hides the panel and shows a toast but keeps the user on the
     * screen, unlike onErrorResponse.
     */
    private fun onErrorOccurred() {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.server_error)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileEditBinding {
        return FragmentProfileEditBinding::inflate
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.member_menu_my_account)
    }

    /**
     * A failed validation stops both paths; an email change must be confirmed in a dialog before
     * it is saved.
     */
    override fun onSaveClicked() {
        CommonHelper.hideKeyboard(activity)
        val info = adapter?.info ?: return
        if (validate(info)) {
            if (info.loginInfo.isEmailChanged) {
                showEmailChangeConfirmationDialog(info)
            } else {
                save(info)
            }
        }
    }

    override fun getRequestFileCode(): Int {
        return FILE_REQUEST_CODE
    }

    /**
     * Rebinds one row after a dialog result; does nothing if the adapter has not been built.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    private val openLinkListener: LinkOpenListener = object : LinkOpenListener {
        override fun openLink(link: String) {
            fragmentsHolder?.openLinkInExternalBrowser(link)
        }
    }

    private fun showEmailChangeConfirmationDialog(newInfo: MyAccountInfoModel) {
        pendingInfo = newInfo

        fragmentsHolder?.showOkCancelDialog(
            R.string.profile_my_id_email_change_confirmation,
            R.string.profile_my_id_email_change_confirmation_ok,
            R.string.default_btn_title_cancel,
            confirmChangeListener,
            cancelListener,
            false
        )
    }

    private val iPayEventListener: IPayEventListener = object : IPayEventListener {
        override fun showIPayAgreement() {
            val url = activityViewModel.getIPayAgreementLink()
            fragmentsHolder?.openLinkInExternalBrowser(url)
        }
    }

    private val serviceAgreementsListener = object : ServiceAgreementsListener {
        override fun openDisclaimerForm(disclaimer: DtoDisclaimerServicesChildren, parentId: Long) {
            fragmentsRouter?.openDisclaimerForm(disclaimer, parentId)
        }

        override fun openPdfLink(link: String) {
            // Returning before the loading panel is shown means a detached fragment never leaves
            // the panel visible.
            val context = context ?: return
            fragmentsHolder?.showMainLoadingPanel(this@FragmentMyAccountEdit)

            // onTerminateDetach drops the references between the chain and these callbacks once it
            // ends, and the subscription is held in the fragment's shared dispose bag.
            fragmentResumePauseDisposeBag.add(
                activityViewModel
                    .getPdf(context, link)
                    .onTerminateDetach()
                    .subscribe({ localLink ->
                        fragmentsHolder?.hideLoadingPanel(this@FragmentMyAccountEdit)
                        showPdfViewer(localLink, R.string.open_file_title)
                    }, { e ->
                        e.printStackTrace()
                        onErrorOccurred()
                    })
            )
        }

    }

    private val confirmChangeListener = DialogInterface.OnClickListener { _, _ ->
        pendingInfo?.let {
            save(it)
        }
    }
    /**
     * Cancelling only closes the dialog; nothing is saved, and pendingInfo is replaced by the next
     * save attempt.
     */
    private val cancelListener = DialogInterface.OnClickListener { _, _ -> }

    /**
     * Returns false without a context or adapter. The adapter reports a warning with a message and
     * a row position, and a blank message means valid. For example, a warning at position 3
     * scrolls row 3 to the top (offset 0) and shows its message.
     */
    private fun validate(info: MyAccountInfoModel): Boolean {
        val context = context ?: return false

        CommonHelper.hideKeyboard(activity)
        val warning = adapter?.validate(info, context) ?: return false
        if (warning.message.isBlank()) return true

        val layoutManager = binding?.listRecycler?.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(warning.position, 0)
        showToast(warning.message)

        return false
    }

    private fun save(info: MyAccountInfoModel) {
        CommonHelper.hideKeyboard(activity)
        // Dropping any earlier save subscription stops two overlapping saves from both handling a
        // result.
        clearSavingDisposable()
        fragmentsHolder?.showMainLoadingPanel(this)

        savingDisposable = activityViewModel.saveMyAccount(info)
            .subscribe { response, e ->
                if (response != null && response.isSuccessful) {
                    // The PIN is stored locally, keyed by the member id, only after the server
                    // accepts the change.
                    val changePinInfo = info.changePinInfo
                    if (changePinInfo != null) {
                        val familyMemberId = info.member.id
                        activityViewModel.pinManager.setPin(
                            familyMemberId,
                            changePinInfo.getPinValue()
                        )
                    }

                    // If either flag is true, the user is logged out instead of being returned to
                    // the account screen.
                    if(response.body()?.needGoToVerificationPage == true || response.body()?.sendConfirmation == true) {
                        showToast(R.string.profile_need_to_verify_email)
                        logOut()
                    } else {
                        showToast(R.string.profile_edit_save_success)
                        // Static flag that makes FragmentMyAccount reload its data when it
                        // resumes.
                        FragmentMyAccount.shouldUpdateOnResume = true

                        goBack()
                    }

                } else {
                    // The error text comes from the first of these that works: the combined
                    // messages from parseSoAAsCombinedString joined by newlines, then
                    // parseDefaultErrorBody, then the default string. A parse exception is logged
                    // and the default text is kept.
                    var errorText = getString(R.string.profile_edit_save_fail)
                    val errorJson = response?.errorBody()?.string()
                    if (errorJson != null) {
                        try {
                            val jo = Gson().fromJson(errorJson, JsonElement::class.java)
                            val br = jo.parseSoAAsCombinedString("\n")
                            if (br != null) {
                                errorText = br
                            } else {
                                val bodyText = ParserUtil.parseDefaultErrorBody(errorJson)
                                if (bodyText != null) {
                                    errorText = bodyText
                                }
                            }
                        } catch (e: Exception) {
                            Log.w(LOG_TAG, e)
                        }
                    }
                    // When there is no response, as with a transport error, 200 is passed as the
                    // code.
                    checkResponseResultCode(response?.code() ?: 200)

                    showToast(errorText)
                }
                // Runs for both success and failure, so the panel is always hidden once the save
                // ends.
                fragmentsHolder?.hideLoadingPanel(this)
                e?.printStackTrace()
            }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        // Copying to local vals lets the null checks smart-cast; if either value is missing, the
        // screen closes.
        val selectedMember = selectedMember
        if (selectedMember == null) {
            goBack()
            return
        }

        val selectedServiceId = selectedServiceId
        if (selectedServiceId == null) {
            goBack()
            return
        }
        updateInfo(selectedMember, selectedServiceId)
    }

    private fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        fragmentsHolder?.showMainLoadingPanel(this)

        newInfoDisposable?.dispose()
        newInfoDisposable = activityViewModel.getMyAccountInfoEdit(member, serviceScheme)
            .subscribe { myAccountInfoModel: MyAccountInfoModel?, e: Throwable? ->
                if (myAccountInfoModel == null) {
                    if (e != null) Log.w(LOG_TAG, e)
                    onErrorResponse()
                } else {
                    onNewInfo(myAccountInfoModel)
                }
            }
    }

    private fun onNewInfo(newModel: MyAccountInfoModel) {
        // Disclaimer services are replaced with the view model's current list before the adapter
        // sees the model.
        newModel.serviceAgreement.disclaimerServices = activityViewModel.getCurrentDisclaimersList()
        // A new adapter is built only when a context and holder exist; otherwise the previous
        // adapter, or null, is attached.
        if (context != null) {
            fragmentsHolder?.let { holder ->
                adapter = AdapterMyAccEdit(
                    newModel,
                    openLinkListener,
                    iPayEventListener,
                    holder,
                    serviceAgreementsListener
                )
            }
        }
        binding?.listRecycler?.adapter = adapter

        fragmentsHolder?.hideLoadingPanel(this)
    }

    /**
     * A failed load clears any existing rows and leaves the screen rather than showing stale data.
     */
    private fun onErrorResponse() {
        adapter?.clear()
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.error_fail_to_load_data)
        goBack()
    }

    override fun onDestroy() {
        // Stops a load still in progress from calling back into a destroyed fragment.
        newInfoDisposable?.dispose()
        newInfoDisposable = null
        super.onDestroy()
    }

    companion object {
        /**
         * Returned to the base class by getRequestFileCode.
         */
        private const val FILE_REQUEST_CODE = 10004
        private val LOG_TAG = FragmentMyAccountEdit::class.java.simpleName
    }
}
