/*
 * Shows one member's account details for a service scheme and opens the edit screen on request.
 * updateInfo shows the loading panel and requests the data from the activity view model. A result
 * with data builds a fresh AdapterMyAccDetails; a missing result clears the list and shows an
 * error toast. The companion flag shouldUpdateOnResume is shared state: when it is set, the next
 * onPopBackStack resets it and reloads, or goes back if the member or service id is missing. The
 * adapter gets listeners that open links, PDFs, disclaimer forms and the edit screen.
 */
package com.quatavia.profile.fragments

import android.annotation.SuppressLint
import android.util.Log
import com.quatavia.R
import com.quatavia.adapter.LinkOpenListener
import com.quatavia.adapter.myaccount.AdapterMyAccDetails
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.IPayEventListener
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.models.ServiceAgreementsListener
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.views.TitleSwitchListener

class FragmentMyAccount: BaseProfileDetailsWithEdit() {

    companion object {
        private val LOG_TAG = FragmentMyAccount::class.java.simpleName
        /**
         * Lives in the companion, so every instance shares it. The first onPopBackStack that sees
         * it set clears it.
         */
        var shouldUpdateOnResume = false
    }

    private var adapter: AdapterMyAccDetails? = null

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    /**
     * Failure path for PDF loading: hides the panel and shows the server error toast.
     */
    private fun onErrorOccured() {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.server_error)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        updateToolbarTitle(R.string.member_menu_my_account)
    }

    override fun onEditClicked() {
        // Both the member and the service id must be present, or nothing opens.
        val selectedMember = getSelectedMember() ?: return
        val selectedServiceId = getSelectedServiceId() ?: return
        fragmentsRouter?.openMyAccountEdit(selectedMember, selectedServiceId)
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        if (shouldUpdateOnResume) {
            // Cleared before reloading, so a second pop does not fetch again.
            shouldUpdateOnResume = false
            val selectedMember = getSelectedMember()
            if (selectedMember == null) {
                goBack()
                return
            }
            val selectedServiceId = getSelectedServiceId()
            if (selectedServiceId == null) {
                goBack()
                return
            }
            updateInfo(selectedMember, selectedServiceId)
        }
    }

    override fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        fragmentsHolder?.showMainLoadingPanel(this)
        // The callback gets a response, an exception or both. A response without data has its code
        // passed to checkResponseResultCode, any exception is logged, and the error path then
        // runs.
        fragmentResumePauseDisposeBag.add(
            activityViewModel.getMyAccountInfo(member, serviceScheme).subscribe { response, exc ->
                val data = response?.data
                if (data != null) {
                    onNewInfo(data)
                } else {
                    if (response != null) {
                        checkResponseResultCode(response.code)
                    }
                    if (exc != null) {
                        Log.w(LOG_TAG, exc)
                    }
                    onErrorResponse()
                }
            }
        )
    }

    private fun onNewInfo(newInfo: MyAccountInfoModel) {
        showEditButton()
        // Without a context or fragmentsHolder the adapter is not rebuilt, so the line below
        // reattaches whatever adapter was held before, possibly null.
        if (context != null) {
            fragmentsHolder?.let {
                adapter = AdapterMyAccDetails(
                    newInfo, openLinkListener, iPayEventListener,
                    serviceAgreementsListener, it, titleSwitchListener
                )
            }
        }
        recycler?.adapter = adapter
        fragmentsHolder?.hideLoadingPanel(this)
    }

    private fun onErrorResponse() {
        hideEditButton()
        fragmentsHolder?.hideLoadingPanel(this)
        // Empties the list so earlier details are not left on screen after a failed load.
        adapter?.clear()
        showToast(R.string.error_fail_to_load_data)
    }

    private val openLinkListener = object: LinkOpenListener {
        override fun openLink(link: String) {
            fragmentsHolder?.openLinkInExternalBrowser(link)
        }
    }

    private val serviceAgreementsListener = object: ServiceAgreementsListener {
        @SuppressLint("CheckResult")
        override fun openPdfLink(link: String) {
            val context = context ?: return
            fragmentsHolder?.showMainLoadingPanel(this@FragmentMyAccount)
            // On success, the panel is hidden and the PDF viewer opens with the result. On
            // failure, the error is printed and onErrorOccured runs.
            fragmentResumePauseDisposeBag.add(
                activityViewModel.getPdf(context, link).onTerminateDetach().subscribe(
                    {
                        fragmentsHolder?.hideLoadingPanel(this@FragmentMyAccount)
                        fragmentsHolder?.showPdfViewer(it)
                    },
                    {
                        it.printStackTrace()
                        onErrorOccured()
                    }
                )
            )
        }

        override fun openDisclaimerForm(
            disclaimer: DtoDisclaimerServicesChildren,
            parentId: Long
        ) {
            fragmentsRouter?.openDisclaimerForm(disclaimer, parentId)
        }
    }

    private val iPayEventListener = object: IPayEventListener {
        override fun showIPayAgreement() {
            // The agreement link comes from the view model and opens in an external browser.
            val link = activityViewModel.getIPayAgreementLink()
            fragmentsHolder?.openLinkInExternalBrowser(link)
        }
    }

    private val titleSwitchListener = object: TitleSwitchListener {
        // Switching the title into edit mode acts exactly like the edit button.
        override fun shouldStartEdit() {
            onEditClicked()
        }
    }
}
