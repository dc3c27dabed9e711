/*
 * Edits or removes one emergency contact, or a second parent, of a family member under a service
 * scheme. buildBundle supplies the member and scheme. parseBundle takes the contact from
 * activityViewModel.selectedContactInfo, and refreshAfterBundle leaves the screen if any of the
 * three is missing. Otherwise updateInfo fetches the relationship model, and onNewInfo builds a
 * fresh AdapterMyWorldEdit around it; that adapter's info is what validate and save later send. A
 * successful save or removal sets FragmentMyWorld.shouldUpdateOnResume before going back, and
 * avatar changes write into the same adapter info.
 */
package com.quatavia.profile.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.quatavia.R
import com.quatavia.adapter.myworld.AdapterMyWorldEdit
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyWorldEditModel
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.MyWorldParticipantParent2
import com.quatavia.models.ServiceSchemeId
import com.quatavia.utils.FilesUtil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.recyclerview.widget.LinearLayoutManager

open class FragmentMyWorldEdit : BaseFragmentWithAvatar() {

    /**
     * The relationship fetch and the contact removal both store their subscription here, and
     * onDestroy disposes whichever one was assigned last.
     */
    var newInfoDisposable: Disposable? = null
    var adapter: AdapterMyWorldEdit? = null
    /**
     * This comes from the activity view model, not the bundle, so it holds whatever contact the
     * view model has when parseBundle runs.
     */
    var selectedContactInfo: MyWorldEmergencyContact? = null

    override fun onSaveClicked() {
        CommonHelper.hideKeyboard(activity)
        // Validation and saving work on the adapter's current model, so nothing happens if no
        // adapter has been built yet.
        adapter?.info?.let {
            if (validate(it))
                save(it)
        }
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    open fun save(info: MyWorldEditModel) {
        fragmentsHolder?.showMainLoadingPanel(this)
        CommonHelper.hideKeyboard(activity)
        clearSavingDisposable()
        savingDisposable =
            activityViewModel.saveMyWorld(info)
                .subscribe(
                    {
                        fragmentsHolder?.hideLoadingPanel(this)
                        if (it.isSuccessful) {
                            FragmentMyWorld.shouldUpdateOnResume = true
                            goBack()
                        } else {
                            // The HTTP status of a failed response goes to checkResponseResultCode
                            // before the failure toast is shown.
                            checkResponseResultCode(it?.code() ?: 200)
                            showToast(R.string.profile_edit_save_fail)
                            return@subscribe
                        }
                    },
                    {
                        fragmentsHolder?.hideLoadingPanel(this)
                        showToast(R.string.profile_edit_save_fail)
                        Log.w(LOG_TAG, it)
                        return@subscribe
                    })
    }

    /**
     * A missing context or adapter counts as invalid. A blank message means valid. Otherwise the
     * list scrolls so the item at validationInfo.position sits at the top with offset 0, and the
     * message is shown.
     */
    private fun validate(info: MyWorldEditModel): Boolean {
        val context = context ?: return false
        val validationInfo = adapter?.validate(info, context) ?: return false
        return if (validationInfo.message.isBlank())
            true
        else {
            (recycler?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                validationInfo.position,
                0
            )
            showToast(validationInfo.message)
            return false
        }
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int, fileItem: AttachmentCommentModel) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun parseBundle(bundle: Bundle?) {
        // Both selections are reset first, so a null bundle or one missing "Member" or
        // "ServiceScheme" leaves them null instead of carrying over earlier values; these keys
        // match buildBundle.
        selectedMember = null
        selectedServiceId = null
        selectedContactInfo = activityViewModel.selectedContactInfo
        bundle?.let {
            selectedMember = it.getSerializable("Member") as FamilyMemberModel?
            selectedServiceId = it.getSerializable("ServiceScheme") as ServiceSchemeId?
        }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        // Each missing selection navigates back and returns, so updateInfo only runs when member,
        // scheme and contact are all present.
        val member =
            selectedMember
                ?: run {
                    goBack()
                    return
                }
        val serviceSchemeId =
            selectedServiceId ?: run {
                goBack()
                return
            }
        val contactInfo =
            selectedContactInfo ?: run {
                goBack()
                return
            }
        updateInfo(member, serviceSchemeId, contactInfo)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        // The edit panel is made visible, the remove label is wired, and the toolbar save button
        // is relabelled as update.
        binding?.editPanelGroup?.visibility = View.VISIBLE
        initButtons()
    }

    private fun getTitleForRemove(info: MyWorldEmergencyContact): String {
        // A MyWorldParticipantParent2 gets the parent-2 title; any other contact gets the
        // emergency-contact title.
        return if (info is MyWorldParticipantParent2) {
            getString(R.string.profile_my_world_remove_contact_title_parent_2)
        } else {
            getString(R.string.profile_my_world_remove_contact_title_ec)
        }
    }

    private fun getNameForRemove(info: MyWorldEmergencyContact): String {
        // For a second parent the generic parent-2 label is used; otherwise the contact's full
        // name fills the confirmation message.
        return if (info is MyWorldParticipantParent2) {
            getString(R.string.profile_my_world_parent_2)
        } else {
            info.identifier.fullName()
        }
    }

    private fun onRemoveClicked() {
        val info =
            selectedContactInfo ?: return
        val message = getString(
            R.string.profile_my_world_remove_contact_confirm,
            getNameForRemove(info)
        )
        // removeContact runs only when the user presses the remove button in this dialog.
        fragmentsHolder?.buildDialogOkCancelMat(
            message,
            R.string.default_btn_title_remove,
            R.string.cancel,
            { _, _ -> removeContact() },
            title = getTitleForRemove(info)
        )
            ?.show()

    }

    private fun initButtons() {
        binding?.lblRemoveContact?.setOnClickListener {
            onRemoveClicked()
        }
        binding?.editToolbar?.btnSave?.setText(R.string.default_btn_title_update)
    }

    private fun removeContact() {
        fragmentsHolder?.showMainLoadingPanel(this)
        val member =
            selectedMember
                ?: run {
                    goBack()
                    return
                }
        val serviceSchemeId =
            selectedServiceId ?: run {
                goBack()
                return
            }
        val contactInfo =
            selectedContactInfo ?: run {
                goBack()
                return
            }
        // The removal is keyed by contactInfo.id. On success the loading panel is left for goBack
        // to dismiss with the screen. A thrown error arrives with t null and falls into the
        // failure branch, where the panel is hidden and a toast is shown.
        newInfoDisposable =
            activityViewModel.removeMyWorld(member, serviceSchemeId, contactInfo.id)
                .subscribe { t, u ->
                    if (t?.isSuccessful == true) {
                        FragmentMyWorld.shouldUpdateOnResume = true
                        goBack()
                    } else {
                        fragmentsHolder?.hideLoadingPanel(this)
                        showToast(R.string.error_fail_to_load_data)
                        return@subscribe
                    }
                }
    }

    open fun updateInfo(
        member: FamilyMemberModel,
        serviceId: ServiceSchemeId,
        contact: MyWorldEmergencyContact
    ) {
        fragmentsHolder?.showMainLoadingPanel(this)
        // In this callback t is the result and u the error. A result whose data is null is handled
        // like an error: it is logged if present, then onErrorResponse hides the panel and leaves.
        newInfoDisposable =
            activityViewModel.getFamilyRelationship(member, serviceId, contact)
                .subscribe { t, u ->
                    if (t?.data != null)
                        onNewInfo(t.data)
                    else {
                        if (u != null)
                            Log.w(LOG_TAG, u)
                        onErrorResponse()
                    }

                    return@subscribe
                }
    }

    /**
     * Every call replaces the adapter instead of updating it. The old adapter's decoration is
     * removed from the recycler first so decorations do not pile up. With no recycler the method
     * returns before hiding the loading panel.
     */
    fun onNewInfo(newModel: MyWorldEditModel, isNewContact: Boolean = false) {
        val rec = recycler ?: return
        activity?.let { activity ->
            adapter?.removeDecorationItem(rec)
            adapter =
                AdapterMyWorldEdit(
                    newModel,
                    avatarClickListener,
                    isNewContact,
                    fragmentsHolder,
                    this,
                    rec,
                    activity
                )
            adapter?.redraw()
        }
        rec.adapter = adapter
        fragmentsHolder?.hideLoadingPanel(this)
    }

    fun onErrorResponse() {
        adapter?.clear()
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.error_fail_to_load_data)
        goBack()
    }

    override fun updateAvatar(avatarUriStr: String?) {
        adapter?.updateAvatar(avatarUriStr)
    }

    override fun onRemoveAvatar() {
        // The avatar is cleared both in the displayed item and in the model that save sends.
        adapter?.updateAvatar(null)
        adapter?.info?.details?.avatar = null
    }

    override fun onLoadAvatar(avaUri: Uri?) {
        val member = selectedMember ?: return
        val identifier = selectedServiceId ?: return
        avaUri ?: return
        // The uri is read here once as a guard, and the upload sends this data. The map step
        // re-reads the uri on the io scheduler and can end the chain with a "No data" error.
        val data = FilesUtil.dateFromUri(avaUri) ?: return
        uploadAvatarDisposable =
            Single.just(avaUri)
                .subscribeOn(Schedulers.io())
                .map {
                    return@map FilesUtil.dateFromUri(it) ?: throw Throwable("No data")
                }.flatMap {
                    return@flatMap activityViewModel.uploadAttachment(data, member, identifier)
                }
                .subscribe { t, u ->
                    if (t?.isSuccessful == true) {
                        showToast(R.string.profile_avatar_change_success)
                        updateAvatar(avaUri.toString())
                        adapter?.info?.details?.avatar = t.body()?.url
                    }
                    if (u != null)
                        onRemoveAvatar()
                    fragmentsHolder?.hideLoadingPanel(this)
                }
    }

    override fun getToolbarTitle(): String =
        context?.getString(R.string.profile_my_world_edit_contact) ?: ""

    /**
     * This code identifies this fragment's file-picking request.
     */
    override fun getRequestFileCode(): Int = FILE_REQUEST_CODE

    override fun onDestroy() {
        newInfoDisposable?.dispose()
        newInfoDisposable = null
        super.onDestroy()
    }

    companion object {
        private val LOG_TAG: String = FragmentMyAccountEdit::class.java.simpleName
        private const val FILE_REQUEST_CODE = 10003
        const val KEY_CONTACT_INFO = "ContactInfo"

        /**
         * Only member and scheme travel in the bundle, under the same keys parseBundle reads; the
         * contact is taken from the activity view model instead.
         */
        fun buildBundle(member: FamilyMemberModel, serviceScheme: ServiceSchemeId): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("Member", member)
            bundle.putSerializable("ServiceScheme", serviceScheme)
            return bundle
        }
    }
}
