/*
 * Opens a gallery detail screen from a parcelable IntentData extra, and asks for storage
 * permissions on behalf of its fragments. The base activity calls the overridden hooks:
 * FragmentManagerGalleryQuataVia handles fragments, and foregroundInitAfterOnCreate reads the
 * extra, finishing when it is absent, then picks the single-item or the detail-view fragment.
 * makeRequest starts the permission prompt under RC_PERMISSIONS, and onRequestPermissionsResult
 * passes a grant to the current fragment through callActivityResult.
 */
package com.quatavia.show

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityGalleryDetailsBinding
import com.quatavia.quatavia.FragmentGalleryDetail
import com.quatavia.quatavia.FragmentGalleryDetailSingle

class ActivityGalleryDetailsQuataVia : BaseFragmentHolderActivity(), ActivityGalleryDetailsQuataViaHolder {

    companion object {
        const val KEY_DATA = "DATA"
        /**
         * Request code matched in onRequestPermissionsResult to recognise the answer to
         * makeRequest.
         */
        const val RC_PERMISSIONS = 40001

        fun buildIntent(activity: Activity, info: IntentData): Intent {
            val intent = Intent(activity, ActivityGalleryDetailsQuataVia::class.java)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(KEY_DATA, info)
            return intent
        }
    }

    var binding: ActivityGalleryDetailsBinding? = null

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        val binding = ActivityGalleryDetailsBinding.inflate(layoutInflater)
        this.binding = binding
        return binding
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {

    }

    override fun getFragmentManagerImplementation(supportFragmentManager: FragmentManager, listener: BaseFragmentManagerImpl.FragmentChangeListener): BaseFragmentManager {
        return FragmentManagerGalleryQuataVia(supportFragmentManager, listener)
    }

    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {

    }

    override suspend fun backgroundInitAfterOnCreate() {

    }

    override suspend fun foregroundInitAfterOnCreate() {
        val data = parseBundle() ?: run {
            finish()
            return
        }

        // Only an empty holder gets a fragment, so an existing one is not replaced.
        if (holderFragmentManager?.currentFragment == null)
            showGalleryDetails(data)
    }

    private fun showGalleryDetails(data: IntentData) {
        // A non-blank itemId, such as "42", opens the single-item fragment with that id and the
        // tag; a blank id falls back to the detail view built from selectedItem and position.
        if (!data.itemId.isBlank())
            holderFragmentManager?.resetFragment(
                FragmentManagerGalleryQuataVia.FragmentsEnum.GALLERY_DETAIL_SINGLE,
                FragmentGalleryDetailSingle.buildBundle(data.itemId, data.tagReceived)
            )
        else
            holderFragmentManager?.resetFragment(
                FragmentManagerGalleryQuataVia.FragmentsEnum.GALLERY_DETAIL_VIEW,
                FragmentGalleryDetail.buildBundle(data.selectedItem, data.position, data.tagReceived)
            )
    }

    private fun parseBundle(): IntentData? {
        // Returns null when the intent, its extras or the DATA entry is missing, which makes
        // foregroundInitAfterOnCreate finish.
        return intent?.extras?.getParcelable(KEY_DATA)
    }

    /**
     * Both storage permissions are requested together; the answer arrives later in
     * onRequestPermissionsResult.
     */
    override fun makeRequest() {
        ActivityCompat.requestPermissions(this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE),
            RC_PERMISSIONS)
    }

    override fun onRequestPermissionsResult (
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray

    ) {
        when (requestCode) {
            RC_PERMISSIONS -> {

                // Only the first result, the one for WRITE_EXTERNAL_STORAGE, is checked; an empty
                // array, as after a cancelled prompt, counts as denied. A grant reaches the
                // current fragment as an activity result with RESULT_FIRST_USER and no data.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission has been granted, pass the result on to the current fragment
                    holderFragmentManager?.currentFragment?.callActivityResult(requestCode, Activity.RESULT_FIRST_USER, null)
                } else {
                    showToast("Permission has been denied")
                }
            }
        }
    }
}
