/*
 * Edits the selected member's identity info. After the base class supplies a selected member and
 * service scheme, the fragment loads an editable model, wraps it in a new RecyclerView adapter and
 * saves edits back through the activity view model. Saving validates first. If the email changed,
 * the model waits in pendingInfo until the confirmation dialog's OK listener saves it. Avatar
 * removal and upload use the same view model and refresh family members on success. A members
 * stream, held while the fragment is resumed, supplies the parent member used for the parent name
 * and the parent-details link.
 */
package com.quatavia.profile.fragments

import android.content.DialogInterface
import android.net.Uri
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatavia.R
import com.quatavia.adapter.myidentity.AdapterMyIdentityEdit
import com.quatavia.adapter.myidentity.MyIdentityEventListener
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.UpdateAvatarData
import com.quatavia.utils.FilesUtil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.HttpURLConnection

class FragmentMyIdentityEdit: BaseFragmentWithAvatar(), AdapterMyIdentityEdit.ScrollListener {

    companion object {
        private val LOG_TAG = FragmentMyIdentityEdit::class.java.simpleName
        private const val FILE_REQUEST_CODE = 10001
    }

    var adapter: AdapterMyIdentityEdit? = null
    var newInfoDisposable: Disposable? = null
    var pendingInfo: MyIdentityInfoModel? = null
    private var memberList: List<FamilyMemberModel> = listOf()

    /**
     * OK handler of the email-change dialog. It saves the model stashed by
     * showEmailChangeConfirmationDialog and does nothing if none was stashed.
     */
    private val confirmChangeListener = DialogInterface.OnClickListener { _,_ ->
        pendingInfo?.run {
            save(this)
        }
    }

    override fun onSaveClicked() {
        CommonHelper.hideKeyboard(activity)
        // Without an adapter there is no edited model, so the click is ignored.
        val model = adapter?.info ?: return
        if (validate(model)) {
            // A changed email needs confirmation first, and the save then happens only from
            // confirmChangeListener.
            if (model.contactInfo.isEmailChanged) {
                showEmailChangeConfirmationDialog(model)
            } else {
                save(model)
            }
        }
    }

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()
        // Adds the members stream, which fills memberList for the parent lookups.
        subscribeToMembers()
    }

    override fun getToolbarTitle(): String = getString(R.string.member_menu_my_identity)

    @Suppress("SameParameterValue")
    private fun showEmailChangeConfirmationDialog(info: MyIdentityInfoModel) {
        pendingInfo = info
        fragmentsHolder?.showOkCancelDialog(
            R.string.profile_my_id_email_change_confirmation,
            R.string.profile_my_id_email_change_confirmation_ok,
            R.string.default_btn_title_cancel,
            confirmChangeListener,
            DialogInterface.OnClickListener {_,_ -> /*do nothing*/ }, false)
    }

    /**
     * A blank adapter message means valid. Otherwise the list scrolls the failing position to the
     * top and the message is shown. The method returns false when the adapter or context is null
     * or validation fails.
     */
    private fun validate(info: MyIdentityInfoModel): Boolean {
        adapter?.validate(info, context ?: return false)?.run {
            if (message.isBlank()) {
                return true
            }
            (recycler?.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(this.position, 0)
            showToast(message)
        }
        return false
    }

    override fun onPopBackStack() {
        adapter?.run {
            this.notifyDataSetChanged()
        }
        super.onPopBackStack()
    }

    override fun updateAdapterItem(position: Int) {
        adapter?.updateItem(position)
    }

    override fun getRequestFileCode(): Int {
        return FILE_REQUEST_CODE
    }

    private fun save(info: MyIdentityInfoModel) {
        CommonHelper.hideKeyboard(activity)
        fragmentsHolder?.showMainLoadingPanel(this)
        // Success either logs out, when the server asks for email verification or confirmation, or
        // marks FragmentMyIdentity to update on resume and goes back.
        savingDisposable = activityViewModel.saveMyIdentity(info)
            .subscribe { response, throwable ->
                fragmentsHolder?.hideLoadingPanel(this)
                if (response?.isSuccessful == true) {
                    if (response.body()?.needGoToVerificationPage == true || response.body()?.sendConfirmation == true) {
                        showToast(R.string.profile_need_to_verify_email)
                        logOut()
                    } else {
                        showToast(R.string.profile_edit_save_success)
                        FragmentMyIdentity.shouldUpdateOnResume = true
                        goBack()
                    }
                } else {
                    // With no response at all, HTTP_OK is passed as the code. The failure toast is
                    // shown in every non-success case.
                    checkResponseResultCode(response?.code() ?: HttpURLConnection.HTTP_OK)
                    showToast(R.string.profile_edit_save_fail)
                }
                throwable?.printStackTrace()
            }
    }

    /**
     * Loading the edit model needs both a member and a service scheme, and missing either closes
     * the screen.
     */
    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val member = this.selectedMember
        if (member == null) {
            goBack()
            return
        }
        val scheme = this.selectedServiceId
        if (scheme == null) {
            goBack()
            return
        }
        updateInfo(member, scheme)
    }

    private fun updateInfo(member: FamilyMemberModel, serviceScheme: ServiceSchemeId) {
        fragmentsHolder?.showMainLoadingPanel(this)
        // Disposing the previous request stops an older, slower load from replacing a newer model.
        newInfoDisposable?.dispose()
        newInfoDisposable = activityViewModel.getMyIdentityInfoEdit(member, serviceScheme)
            .subscribe { model, throwable ->
                if (model == null) {
                    if (throwable != null) {
                        Log.w(LOG_TAG, throwable)
                    }
                    onErrorResponse()
                } else {
                    onNewInfo(model)
                }
            }
    }

    private fun onNewInfo(newModel: MyIdentityInfoModel) {
        // parentName comes from the cached member list, so it is null when no parent has arrived
        // from the members stream yet.
        newModel.contactInfo.parentName = getParentName()
        val recycler = this.recycler ?: return
        activity?.let { context ->
            adapter?.run {
                // The old adapter's item decoration is taken off the recycler before a fresh
                // adapter replaces it, so it does not stay attached after a reload.
                recycler.removeItemDecoration(this.itemDecoration)
            }
            adapter = AdapterMyIdentityEdit(newModel, context, myIdentityEventListener, avatarClickListener, this, this, recycler)
            adapter?.redraw()
        }
        // This runs even when activity is null, in which case the previous adapter, or null, is
        // attached again.
        recycler.adapter = adapter
        fragmentsHolder?.hideLoadingPanel(this)
    }

    private fun onErrorResponse() {
        adapter?.clear()
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.error_fail_to_load_data)
        goBack()
    }

    override fun updateAvatar(avatarUriStr: String?) {
        adapter?.updateAvatar(avatarUriStr)
    }

    /**
     * Sends a removal request (flag true, no data, no name) for the selected member and scheme.
     * Nothing is sent if either is missing.
     */
    override fun onRemoveAvatar() {
        val member = this.selectedMember ?: return
        val scheme = this.selectedServiceId ?: return
        fragmentsHolder?.showMainLoadingPanel(this)
        uploadAvatarDisposable = activityViewModel.updateAvatar(
            UpdateAvatarData(true, null, null), member, scheme)
            .subscribe { response, throwable ->
                if (response?.isSuccessful == true) {
                    showToast(R.string.profile_avatar_remove_success)
                    // The adapter receives whatever avatar value the server returned, possibly
                    // null.
                    updateAvatar(response.body()?.avatar)
                    activityViewModel.refreshFamilyMembers()
                }
                throwable?.printStackTrace()
                fragmentsHolder?.hideLoadingPanel(this)
            }
    }

    override fun onLoadAvatar(avaUri: Uri?) {
        if (avaUri == null) {
            return
        }
        val member = this.selectedMember ?: return
        val scheme = this.selectedServiceId ?: return

        // The file is read on the io scheduler. A uri that yields no data fails the chain with "No
        // data", and the subscriber then shows the failure toast.
        uploadAvatarDisposable = Single.just(avaUri)
            .subscribeOn(Schedulers.io())
            .map {
                FilesUtil.dateFromUri(it) ?: throw Throwable("No data")
            }
            .flatMap {
                activityViewModel.updateAvatar(UpdateAvatarData(false, it.data, it.name), member, scheme)
            }
            .subscribe { response, throwable ->
                if (response?.isSuccessful == true) {
                    showToast(R.string.profile_avatar_change_success)
                    updateAvatar(response.body()?.avatar)
                    activityViewModel.refreshFamilyMembers()
                }
                if (throwable != null) {
                    showToast(R.string.profile_avatar_change_fail)
                }
                fragmentsHolder?.hideLoadingPanel(this)
            }
    }

    private fun onNewMembersList(allList: List<FamilyMemberModel>) {
        memberList = allList
    }

    private fun subscribeToMembers() {
        // The subscription lives in fragmentResumePauseDisposeBag. Errors are only printed, so the
        // previous memberList stays in place.
        fragmentResumePauseDisposeBag.add(activityViewModel.getMembersSubscription().subscribe({
            onNewMembersList(it)
        }, {
            it.printStackTrace()
        }))
    }

    private val myIdentityEventListener: MyIdentityEventListener = object : MyIdentityEventListener{
        override fun showParentEvent() {
            val member = getParentMember() ?: return
            val scheme = selectedServiceId ?: return
            fragmentsRouter?.openMyIdentityDetails(member, scheme)
        }
    }

    private fun getParentMember(): FamilyMemberModel? {
        // Returns the first member with isParent set, or null when there is none, including for an
        // empty list.
        return memberList.find {
            it.isParent
        }
    }

    private fun getParentName(): String? {
        return getParentMember()?.fullName
    }

    override fun onDestroy() {
        // Cancels an in-flight load so its callback does not run after the fragment is destroyed.
        newInfoDisposable?.dispose()
        newInfoDisposable = null
        super.onDestroy()
    }

    override fun scrollToPosition(index: Int) {
        // Negative indexes are ignored.
        if (index >= 0) {
            recycler?.scrollToPosition(index)
        }
    }
}
