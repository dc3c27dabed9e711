/*
 * Shows a selected member's identity details in a list and reloads them after an edit or a
 * mobile-number verification. updateInfo shows a loading panel and asks the activity view model
 * for the data. On success, onNewInfo builds a fresh adapter wired to the verification listener.
 * On failure, onErrorResponse clears the list. The companion flag shouldUpdateOnResume is read and
 * reset when the back stack pops, and a successful mobile-verification result also triggers a
 * reload. Whenever the selected member or service id is missing at reload time, the user is sent
 * back.
 */
package com.quatavia.profile.fragments

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.quatavia.R
import com.quatavia.adapter.myidentity.AdapterMyIdentityDetails
import com.quatavia.adapter.myidentity.VerificationClickListener
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.verification.ActivityVerification

class FragmentMyIdentity : BaseProfileDetailsWithEdit() {

    companion object {
        private val LOG_TAG = FragmentMyHealth::class.java.simpleName
        private const val MOBILE_VERIFICATION = 101
        /**
         * Lives in the companion, so all instances share it; onPopBackStack resets it, so each
         * time it is set to true causes at most one reload.
         */
        var shouldUpdateOnResume = false
    }

    /**
     * Email verification is started without a result, so nothing reloads afterwards; mobile
     * verification uses startActivityForResult with MOBILE_VERIFICATION, which lets
     * onActivityResult reload the data.
     */
    private val verificationListener = object : VerificationClickListener {
        override fun onEmailVerified() {
            context?.let {
                val intent =
                    ActivityVerification.newIntent(
                        it,
                        getActivityViewModel().getEmailVerificationLink(),
                        getActivityViewModel().getUserFirstName()
                    )
                activity?.startActivity(intent)
            }
        }

        override fun onMobileVerified() {
            context?.let {
                val intent =
                    ActivityVerification.newIntent(it, null, null, false, true)
                startActivityForResult(intent, MOBILE_VERIFICATION)
            }

        }
    }

    /**
     * Replaced by a new instance on every successful load and null before the first one, so
     * updateItem, updateAvatar and clear do nothing until data has arrived.
     */
    var adapter: AdapterMyIdentityDetails? = null

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        updateToolbarTitle(R.string.member_menu_my_identity)
    }

    override fun onEditClicked() {
        // Both the member and the service id must be selected; otherwise the click is silently
        // ignored.
        val member = getSelectedMember() ?: return
        val serviceId = getSelectedServiceId() ?: return
        fragmentsRouter?.openMyIdentityEdit(member, serviceId)
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        if (FragmentMyIdentity.shouldUpdateOnResume) {
            // The flag is cleared before the null checks, so a missing member or service id ends
            // in goBack with no later retry.
            FragmentMyIdentity.shouldUpdateOnResume = false
            val member = getSelectedMember()
            if (member == null) {
                goBack()
                return
            }
            val serviceId = getSelectedServiceId()
            if (serviceId == null) {
                goBack()
                return
            }
            updateInfo(member, serviceId)
        }
    }

    override fun onNewMemberInfo(newMemberData: FamilyMemberModel) {
        super.onNewMemberInfo(newMemberData)
        adapter?.updateAvatar(newMemberData)
    }

    override fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        getFragmentsHolder()?.showMainLoadingPanel(this)
        // The subscription goes into the fragment's resume/pause dispose bag rather than being
        // held on its own.
        getFragmentResumePauseDisposeBag().add(
            getActivityViewModel().getMyIdentityInfo(member, serviceScheme)
                .subscribe { response, throwable ->
                    if (response?.data != null) {
                        onNewInfo(response.data!!)
                    } else {
                        // Failure path: a response code without data goes to
                        // checkResponseResultCode, any throwable is logged, and the error UI runs
                        // in both cases.
                        response?.code?.apply { checkResponseResultCode(this) }
                        throwable?.apply { Log.w(LOG_TAG, this) }
                        onErrorResponse()
                    }
                })
    }

    private fun onNewInfo(newMyIdentityInfo: MyIdentityInfoModel) {
        showEditButton()
        val fragmentsHolder = getFragmentsHolder() ?: return
        // Without a context, the previous adapter (possibly null) stays in place and is still set
        // on the recycler below.
        context?.let {
            adapter = AdapterMyIdentityDetails(
                newMyIdentityInfo,
                it,
                this,
                verificationListener,
                fragmentsHolder
            )
        }
        val recycler = recycler
        recycler?.adapter = adapter
        // Reached only when the holder was present at the check above; that early return leaves
        // the loading panel showing.
        getFragmentsHolder()?.hideLoadingPanel(this)
    }

    private fun onErrorResponse() {
        // Hiding the edit button mirrors onNewInfo showing it, so editing is offered only while
        // loaded data is on screen.
        hideEditButton()
        getFragmentsHolder()?.hideLoadingPanel(this)
        adapter?.clear()
        showToast(R.string.error_fail_to_load_data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, such as a cancel, is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == MOBILE_VERIFICATION) {
            val member = getSelectedMember()
            if (member == null) {
                goBack()
                return
            }
            val serviceId = getSelectedServiceId()
            if (serviceId == null) {
                goBack()
                return
            }
            // Reload the identity info on the main thread once the mobile number has been verified
            Handler(Looper.getMainLooper()).post { updateInfo(member, serviceId) }
        }
    }
}
