/*
 * Shows one gallery item fetched by its id, reusing the parent gallery detail screen with a
 * one-element list. buildBundle packs the id and caller tag, parseBundle reads them back, and
 * refreshAfterBundle either goes back on a blank id or starts the load and then calls init. The
 * load shows the main loading panel and handles the reply on the main thread. A reply with data
 * and a non-blank large_url becomes the parent's items at position 0 before onNewData runs. Stop,
 * detach and back press all dispose the pending load through clearLoadingDisposable.
 */
package com.quatavia.quatavia

import android.os.Bundle
import com.quatavia.R
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.GalleryListModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class FragmentGalleryDetailSingle : FragmentGalleryDetail() {

    companion object{
        private const val BUNDLE_KEY_ITEM_ID = "itemId"
        private const val BUNDLE_KEY_TAG = "tag"

        /**
         * A null tag is stored as null; parseBundle's getString with a "" default turns it into an
         * empty string.
         */
        fun buildBundle(itemId: String, tag: String?) = Bundle().apply {
            putString(BUNDLE_KEY_ITEM_ID, itemId)
            putString(BUNDLE_KEY_TAG, tag)
        }

    }

    private var loadGalleryItemDisposable: Disposable? = null

    var galleryItemId: String = ""
    var callerTag: String = ""

    override fun detachActions() {
        clearLoadingDisposable()
        super.detachActions()
    }

    override fun parseBundle(bundle: Bundle?) {
        // Both fields are reset first, so a null bundle leaves empty strings rather than values
        // from an earlier bundle.
        galleryItemId = ""
        callerTag = ""

        bundle?.let {
            galleryItemId = it.getString(BUNDLE_KEY_ITEM_ID, "")
            callerTag = it.getString(BUNDLE_KEY_TAG, "")
        }
    }

    override fun buildRecreateBundle() = buildBundle(galleryItemId, callerTag)

    override fun onStop() {
        super.onStop()
        clearLoadingDisposable()
    }

    override fun refreshAfterBundle() {
        // A blank id, including one from a missing bundle, navigates back without making any
        // request.
        if (galleryItemId.isBlank()) {
            goBack()
            return
        }

        // The share icon stays hidden until onSuccessResponse shows it.
        hideShareIcon()
        loadGalleryItem(galleryItemId)

        init()
    }

    private fun clearLoadingDisposable() {
        CommonHelper.unsubscribeDisposable(loadGalleryItemDisposable)
        loadGalleryItemDisposable = null
        // When opened from home alerts, the hosting activity is closed as well
        if (callerTag == "HomeAlerts") {
            activity?.finish()
        }
    }

    private fun loadGalleryItem(galleryItemId: String) {
        fragmentsHolder?.showMainLoadingPanel(this@FragmentGalleryDetailSingle)
        loadGalleryItemDisposable =
            activityViewModel.getGalleryImageDetails(galleryItemId).onTerminateDetach().observeOn(AndroidSchedulers.mainThread())
                .subscribe( { result, e ->

                    checkResponseResultCode(result?.code?: 0)

                    // Any reply without data, including a failed call where result is null and e
                    // is set, goes to onErrorResponse, which shows a toast and navigates back.
                    result?.data?.let {
                        onSuccessResponse(it)
                    } ?: kotlin.run{
                        e?.printStackTrace()
                        onErrorResponse()
                    }

                })
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        clearLoadingDisposable()
        return super.isReadyToCloseOnBackPress()
    }

    private fun onErrorResponse() {
        showToast(R.string.hh_gallery_fail_to_load)
        goBack()
    }

    private fun onSuccessResponse(result: GalleryListModel) {
        fragmentsHolder?.hideLoadingPanel(this)
        showShareIcon()

        if (result.large_url.isNullOrBlank()) {
            onErrorResponse()
        } else {
            // The parent's list state is replaced by this single item, and its received tag is
            // cleared.
            items = listOf(result)
            position = 0
            tagReceived = ""
            onNewData()
        }
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {}

}
