/*
 * Shows one disclaimer form in the profile area and lets the user fill it in, export its PDF and
 * save it. The bundle from buildBundle carries only ids. parseBundle turns those ids into a lookup
 * key, finds the matching disclaimer in the activity view model and keeps a clone of it.
 * refreshAfterBundle wires the toolbar and list, onSave validates through the adapter, saveChanges
 * posts the clone with parentId, and onSaveComplete applies the saved conditions to the list entry
 * before leaving.
 */
package com.quatavia.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatavia.R
import com.quatavia.adapter.myaccount.AdapterMyAccDisclaimer
import com.quatavia.databinding.FragmentProfileServiceAgreementDisclaimerBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parseSoAAsString
import io.reactivex.rxjava3.disposables.Disposable

class FragmentDisclaimerForm: BaseProfileFragment<FragmentProfileServiceAgreementDisclaimerBinding>() {

    companion object {
        private const val KEY_PARENT_ID = "parentId"
        private const val KEY_SERVICE_ID = "serviceId"
        private const val KEY_CHILD_ID = "childId"

        /**
         * An absent serviceId or hhChildId is not written, so parseBundle reads it back as 0.
         */
        fun buildBundle(disclaimer: DtoDisclaimerServicesChildren, parentId: Long): Bundle {
            val bundle = Bundle()

            bundle.putLong(KEY_PARENT_ID, parentId)
            disclaimer.serviceId?.let { bundle.putInt(KEY_SERVICE_ID, it) }
            disclaimer.hhChildId?.let { bundle.putLong(KEY_CHILD_ID, it) }

            return bundle
        }
    }

    private var parentId: Long = 0
    private var disclaimer: DtoDisclaimerServicesChildren? = null

    private var savingDisposable: Disposable? = null

    var adapter: AdapterMyAccDisclaimer? = null

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun getBindingInflater(): (
    LayoutInflater,
    ViewGroup?,
    Boolean
    ) -> FragmentProfileServiceAgreementDisclaimerBinding {
        return FragmentProfileServiceAgreementDisclaimerBinding::inflate
    }

    override fun buildRecreateBundle(): Bundle? = null

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)

        // Reset first so a null bundle leaves parentId at 0, which refreshAfterBundle treats as
        // invalid and leaves the screen.
        parentId = 0

        val dto = if (bundle == null) {
            null
        } else {
            parentId = bundle.getLong(KEY_PARENT_ID, 0)

            val targetId = bundle.getInt(KEY_SERVICE_ID, 0)
            val childId = bundle.getLong(KEY_CHILD_ID, 0)
            parentId = bundle.getLong(KEY_PARENT_ID, 0)

            // Used only as a search key for findDisclaimerInList, so only the two ids are set.
            DtoDisclaimerServicesChildren(
                hhChildId = childId,
                serviceId = targetId,
            )
        }

        // A null key or no match leaves disclaimer null, and refreshAfterBundle then goes back.
        disclaimer = getActivityViewModel().findDisclaimerInList(dto)?.clone()
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        val binding = getBinding() ?: return
        val d = disclaimer

        if (d == null) {
            goBack()
            return
        }

        // A parent id of 0 means the bundle was missing or had no parent, and saving needs a real
        // one.
        if (parentId == 0L) {
            goBack()
            return
        }

        binding.detailsToolbar.txtRightButton.text = getString(R.string.save)
        binding.detailsToolbar.txtRightButton.setOnClickListener {
            onSave()
        }

        binding.detailsToolbar.btnBackText.text = getString(R.string.member_menu_my_account)
        binding.detailsToolbar.btnBackText.setOnClickListener {
            goBack()
        }

        binding.btnExport.setOnClickListener { onExport() }

        updateAdapter(d)
    }

    /**
     * The first call creates the adapter and sets up the vertical list; later calls pass the
     * disclaimer to the existing adapter.
     */
    private fun updateAdapter(disclaimer: DtoDisclaimerServicesChildren) {
        val binding = getBinding() ?: return
        val a = adapter

        if (a == null) {
            adapter = AdapterMyAccDisclaimer(disclaimer)

            binding.recyclerDisclaimerForm.setHasFixedSize(false)
            binding.recyclerDisclaimerForm.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.recyclerDisclaimerForm.adapter = adapter
        } else {
            a.updateData(disclaimer)
        }
    }

    private fun onExport() {
        // Does nothing when there is no PDF path, the path does not parse, or the fragment has no
        // context.
        val document = disclaimer?.pdfPath?.parseSoAAsString() ?: return
        val context = context ?: return

        getFragmentsHolder()?.showMainLoadingPanel(this)
        // onTerminateDetach drops the callback references once the stream ends. Success swaps the
        // loading panel for the PDF viewer.
        getFragmentResumePauseDisposeBag().add(
            getActivityViewModel().getPdf(context, document)
                .onTerminateDetach()
                .subscribe(
                    {
                        getFragmentsHolder()?.hideLoadingPanel(this)
                        getFragmentsHolder()?.showPdfViewer(it)
                    },
                    {
                        it.printStackTrace()
                        onErrorOccurred()
                    }
                )
        )
    }

    private fun onSave() {
        val disclaimer = this.disclaimer ?: return
        val a = adapter

        // Saving needs both an adapter and a passing validate; otherwise the list is only redrawn.
        if (a != null && a.validate(disclaimer)) {
            saveChanges(disclaimer)
        } else {
            a?.notifyDataSetChanged()
        }
    }

    /**
     * Cancels any save still in progress before the base class detaches the rest.
     */
    override fun detachActions() {
        clearSavingDisposable()

        super.detachActions()
    }

    private fun clearSavingDisposable() {
        CommonHelper.unsubscribeDisposable(savingDisposable)
    }

    private fun onSaveComplete(dto: DtoDisclaimerServicesChildren) {
        // Looks up the shared list entry by the saved copy's ids and applies its conditions there.
        // If nothing matches, no entry is updated, but the screen still closes.
        val updated = getActivityViewModel().findDisclaimerInList(dto)

        updated?.updateConditions(dto)

        goBack()
    }

    private fun saveChanges(dto: DtoDisclaimerServicesChildren) {
        // Drops any earlier save subscription, so only the latest save reports back.
        clearSavingDisposable()

        getFragmentsHolder()?.showMainLoadingPanel(this)
        savingDisposable = getActivityViewModel().saveMyAccountDisclaimers(dto, parentId)
            .subscribe { response, t ->
                getFragmentsHolder()?.hideLoadingPanel(this)
                // A failed call gives a null response and a non-successful response has an error
                // code; both take this branch. With a null response, checkResponseResultCode gets
                // 200. The toast falls back to the default retry text when the error body yields
                // no message.
                if (response == null || !response.isSuccessful) {
                    val errBody = response?.errorBody()?.string()
                    val errMessage = ParserUtil.parseDefaultErrorBody(errBody)
                        ?: getString(R.string.error_default_retry)
                    checkResponseResultCode(response?.code() ?: 200)
                    showToast(errMessage)
                    t?.printStackTrace()

                    clearSavingDisposable()
                } else {
                    onSaveComplete(dto)

                    clearSavingDisposable()
                }
            }
    }

    /**
     * Reached from export failures; it hides the loading panel that onExport showed.
     */
    private fun onErrorOccurred() {
        getFragmentsHolder()?.hideLoadingPanel(this)
        showToast(R.string.server_error)
    }
}
