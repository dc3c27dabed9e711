/*
 * Opens a gallery detail screen from a GalleryBundleInfo passed as a serializable intent extra.
 * The base activity calls the overridden hooks: prepareBinding inflates the layout,
 * getFragmentManagerImplementation supplies a FragmentManagerGallery, and
 * foregroundInitAfterOnCreate reads the extra and shows the GalleryDetails fragment, or finishes
 * when the extra is missing. The router, view-update and background hooks do nothing here.
 */
package com.quatavia.show

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityGalleryDetailsBinding
import com.quatavia.display.FragmentDefaultGallery
import com.quatavia.models.GalleryBundleInfo

class ActivityGalleryDetails : BaseFragmentHolderActivity() {

    companion object {
        const val KEY_DATA = "DATA"

        fun buildIntent(activity: Activity, info: GalleryBundleInfo): Intent {
            val intent = Intent(activity, ActivityGalleryDetails::class.java)
            // Assigning flags replaces any earlier ones, so the started activity gets only read
            // URI permission.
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
        return FragmentManagerGallery(supportFragmentManager, listener)
    }

    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {

    }

    override suspend fun backgroundInitAfterOnCreate() {

    }

    override suspend fun foregroundInitAfterOnCreate() {
        // A missing extra closes the activity instead of showing an empty screen.
        val data = parseBundle() ?: run {
            finish()
            return
        }

        // Skips when a fragment is already current, so a repeated call does not replace the screen
        // shown.
        if (holderFragmentManager?.currentFragment == null)
            showGalleryDetails(data)
    }

    private fun showGalleryDetails(data: GalleryBundleInfo) {
        holderFragmentManager?.resetFragment(
            FragmentManagerGallery.GalleryFragments.GalleryDetails,
            FragmentDefaultGallery.buildBundle(data)
        )
    }


    private fun parseBundle(): GalleryBundleInfo? {
        // The safe calls and nullable cast yield null when the intent or extra is absent; an extra
        // of another type makes the cast throw.
        return intent?.extras?.getSerializable(KEY_DATA) as GalleryBundleInfo?
    }
}
