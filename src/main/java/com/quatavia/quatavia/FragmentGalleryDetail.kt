/*
 * Shows a full-screen gallery slider with a caption, a date and an "n/total" counter for the
 * current image, and lets the user share that image. The gallery comes from a serialized string in
 * the arguments bundle; with tag "News" it is replaced by one page fetched from the shared
 * activity view model. Per-page text comes from `position`, which `onPageSelected` keeps current
 * and which `shareImage` reads. Sharing runs from a storage-permission check to a Glide bitmap
 * load, then a PNG file written on an IO thread, then a content URI handed to a share chooser.
 * `detachActions` removes the slider listeners and cancels any pending share.
 */
package com.quatavia.quatavia

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quatavia.R
import com.quatavia.adapter.AdapterGalleryDetail
import com.quatavia.base.BaseFilesUtil
import com.quatavia.base.BaseFragment
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.FragmentsHolder
import com.quatavia.databinding.FragmentGalleryDetailViewBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.GalleryListModel
import com.quatavia.show.ActivityGalleryDetailsQuataViaHolder
import com.quatavia.utils.ImagesSaveUtils
import com.quatavia.utils.ParserUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import kotlin.jvm.functions.Function3

open class FragmentGalleryDetail : BaseFragment<FragmentGalleryDetailViewBinding>() {
    /**
     * These keys must match the literal strings used in `buildBundle`; changing only one side
     * makes `parseBundle` read defaults.
     */
    private val BUNDLE_KEY_SELECTION_ITEM = "selectionItem"
    private val BUNDLE_KEY_POSITION = "position"
    private val BUNDLE_KEY_TAG = "tag"

    /**
     * Obtained from the host activity's ViewModelStore, so it is shared with that activity and its
     * other fragments.
     */
    lateinit var activityViewModel: ViewModelQuataViaImpl
    private var quataViaFragmentHolder: FragmentsHolder? = null

    /**
     * Holds the one share job in progress; each new share cancels the last one first.
     */
    private var shareDisposable: Disposable? = null
    private fun clearShareDisposable() {
        CommonHelper.unsubscribeDisposable(shareDisposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseFragmentHolderActivity, because it is used both as the
        // ViewModelStoreOwner and as the fragments holder.
        if (context !is BaseFragmentHolderActivity) {
            throw RuntimeException(
                context.toString()
                    .toString() + " must be " + ActivityQuataVia::class.java.simpleName
            )
        }
        activityViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
            ViewModelQuataViaImpl::class.java
        )
        quataViaFragmentHolder = context
    }

    override fun getFragmentsHolder(): ActivityGalleryDetailsQuataViaHolder? {
        // Any other holder type yields null, so every loading-panel and permission-request call
        // made through it does nothing.
        return if (quataViaFragmentHolder is ActivityGalleryDetailsQuataViaHolder) {
            quataViaFragmentHolder as ActivityGalleryDetailsQuataViaHolder?
        } else {
            null
        }
    }

    override fun clearFragmentsHolder() {
        quataViaFragmentHolder = null
    }

    override fun detachActions() {
        // Listeners are removed and the share job is cancelled before the base teardown, so no
        // callback reaches this fragment after detach.
        binding?.viewSlider?.clearOnPageChangeListeners()
        binding?.viewSlider?.setOnClickListener(null)

        clearShareDisposable()

        super.detachActions()
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGalleryDetailViewBinding {
        return FragmentGalleryDetailViewBinding::inflate
    }

    /**
     * Index into `items` of the shown page; it comes from the bundle and then follows page swipes.
     */
    var position: Int = 0
    /**
     * `page` and `limit` are only read for the single "News" request, so that path asks for the
     * first 8 images.
     */
    var page: Int = 1
    var limit: Int = 8
    val parserUtil = ParserUtil()
    var items: List<GalleryListModel> = listOf()
    var selectedItem: String = ""
    var tagReceived: String = ""

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)

        if (bundle != null) {
            // Missing keys fall back to "" and 0, and an empty selection string later sends the
            // user back.
            selectedItem = bundle.getString(BUNDLE_KEY_SELECTION_ITEM, "")
            position = bundle.getInt(BUNDLE_KEY_POSITION)
            tagReceived = bundle.getString(BUNDLE_KEY_TAG, "")
        }
    }

    override fun buildRecreateBundle(): Bundle? {
        return buildBundle(selectedItem, position, tagReceived)
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        // The passed list is always parsed first, even for "News", so the empty check below also
        // guards that path.
        items = parserUtil.parseGalleryStringToList(selectedItem)
        val itemsValidate: List<GalleryListModel> = items
        val positionValidate = position

        // A position past the end is not rejected here; `setValue` then shows empty text because
        // it reads with `getOrNull`.
        if (itemsValidate.isEmpty() || positionValidate < 0) {
            goBack()
        } else {
            init()

            if (tagReceived == "News") {
                getGalleryImages(page, limit)
            } else {
                onNewData()
            }
        }
    }

    private fun getGalleryImages(page: Int, limit: Int) {
        getFragmentsHolder()?.showMainLoadingPanel(this@FragmentGalleryDetail)
        getFragmentTillDestroyDisposeBag()
            .add(
                activityViewModel.getGalleryImages(page, limit)
                    .onTerminateDetach()
                    .subscribe(
                        { response ->
                            checkResponseResultCode(response.code)
                            // A null `data` becomes an empty list, and the position from the
                            // bundle is kept for the new list.
                            items = response.data ?: listOf()
                            onNewData()
                            getFragmentsHolder()?.hideLoadingPanel(this@FragmentGalleryDetail)
                        },
                        { throwable: Throwable ->
                            showToast(R.string.load_fail_gallery)
                            throwable.printStackTrace()
                            getFragmentsHolder()?.hideLoadingPanel(this@FragmentGalleryDetail)
                        }
                    )
            )
    }

    fun onNewData() {
        setValue()
        setViewpager()
    }

    fun hideShareIcon() {
        this.binding?.imgShare?.visibility = View.GONE
    }

    fun showShareIcon() {
        this.binding?.imgShare?.visibility = View.VISIBLE
    }

    fun init() {
        binding?.imgClose?.setOnClickListener { v: View? -> goBack() }
        binding?.imgShare?.setOnClickListener { v: View? ->
            setupPermissions()
        }
    }

    fun shareBitmap(bitmap: Bitmap, galleryId: Long?) {
        clearShareDisposable()
        // Saving runs on an IO thread and the result is delivered on the main thread.
        shareDisposable = Single.just(bitmap)
            .subscribeOn(Schedulers.io())
            .map { input -> getLocalBitmapUri(input, galleryId)!! }
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe { uri, throwable ->
                getFragmentsHolder()?.hideLoadingPanel(this@FragmentGalleryDetail)

                if (uri == null) {
                    throwable?.printStackTrace()
                    showToast(R.string.error_default_retry)
                } else {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    // The receiving app needs read access to the content URI, and this flag grants
                    // it.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity?.startActivity(Intent.createChooser(shareIntent, "Share Image"))
                }
            }
    }

    private fun shareImage() {
        // `position` follows the slider, so this shares the page that is visible now.
        val item = items.getOrNull(position)
        if (item == null) {
            showToast(R.string.error_default_retry)
            return
        }
        val largeURL = item.large_url
        if (largeURL == null) {
            showToast(R.string.error_default_retry)
            return
        }

        Glide.with(this).asBitmap().load(largeURL).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                shareBitmap(resource, item.galleryId)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Not Use
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)

                getFragmentsHolder()?.hideLoadingPanel(this@FragmentGalleryDetail)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)

                // The loading panel appears when the download starts, and only a failed load or
                // the share callback hides it.
                getFragmentsHolder()?.showMainLoadingPanel(this@FragmentGalleryDetail)
            }
        })
    }

    /*
     * Saves the bitmap as a PNG share file and returns its URI
     * @param bmp
     */
    private fun getLocalBitmapUri(bmp: Bitmap, galleryId: Long?): Uri? {
        // Returns null if the fragment is no longer attached to an activity.
        val application = activity?.application
        if (application == null) {
            return null
        }

        val imagesSaveUtils = ImagesSaveUtils.getInstance(application)
        return try {
            // Runs before every save, and any IOException from it or from saving ends in a null
            // URI.
            imagesSaveUtils.deleteFiles()
            val file =
                imagesSaveUtils.saveBitmapAsPng(bmp, "share_image_${galleryId ?: System.currentTimeMillis()}.png")
            return if (file == null) null else BaseFilesUtil.uriFromFile(file, application)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun setValue() {
        binding?.tvTitle?.text = items.getOrNull(position)?.caption
        binding?.tvUpdatedAt?.text = items.getOrNull(position)?.taken_date
        // For position 0 in an 8-item list this shows "1/8".
        binding?.tvCount?.text = (position + 1).toString() + "/" + items.size
    }

    private fun setupPermissions() {
        // Without a context the tap is ignored and nothing is shown.
        val context = context ?: return
        val permission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, the holder is asked to request it, and sharing
            // resumes through `onActivityResult`.
            getFragmentsHolder()?.makeRequest()
        } else {
            shareImage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Starts a share for any request code and result, without checking whether the permission
        // was granted.
        shareImage()
    }

    private fun setViewpager() {
        val context = context ?: return
        // A new adapter is built from the current `items` each time new data arrives.
        val adapter =
            AdapterGalleryDetail(
                context,
                items,
                object : AdapterGalleryDetail.Listener {
                    override fun onClick() {
                        onImageClicked()
                    }
                })
        binding?.viewSlider?.adapter = adapter
        // Set after the adapter so the slider opens on the bundle's position.
        binding?.viewSlider?.currentItem = position
        binding?.viewSlider?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (isDetachedOrEmpty()) return

                // Stores the swiped-to page so `setValue` and the next share use it.
                this@FragmentGalleryDetail.position = position
                setValue()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun onImageClicked() {
        if (isDetachedOrEmpty()) return

        // The visibility of the top bar alone decides the toggle, and both panels are then hidden
        // or shown together.
        val visible = binding?.constainTop?.visibility == View.VISIBLE
        if (visible) {
            hideWidgets()
        } else {
            showWidgets()
        }
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        // Restores the hidden panels before the base class decides whether back closes the
        // fragment.
        showWidgets()
        return super.isReadyToCloseOnBackPress()
    }

    private fun hideWidgets() {
        binding?.constraintDes?.visibility = View.GONE
        binding?.constainTop?.visibility = View.GONE
    }

    private fun showWidgets() {
        binding?.constraintDes?.visibility = View.VISIBLE
        binding?.constainTop?.visibility = View.VISIBLE
    }

    companion object {
        fun buildBundle(
            selectionItem: String,
            position: Int,
            tag: String
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("selectionItem", selectionItem)
            bundle.putInt("position", position)
            bundle.putString("tag", tag)
            return bundle
        }
    }
}
