/*
 * Sets up the shared fragment manager base for a gallery with one destination,
 * FragmentDefaultGallery, placed in gallery_container. The map is keyed by getClassName(), so only
 * that name resolves. Index and root lookups return null.
 */
package com.quatavia.show

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.display.FragmentDefaultGallery

class FragmentManagerGallery(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener
) :
    BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        return mapOf(GalleryFragments.GalleryDetails.getClassName() to GalleryFragments.GalleryDetails)
    }

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        return null
    }

    override fun getFragmentContainerId(): Int {
        return R.id.gallery_container
    }

    override fun getRootFragmentClass(): ContainerFragment? {
        return null
    }

    /**
     * This sealed class fixes the set of gallery destinations, and each object passes its Fragment
     * class through the constructor.
     */
    sealed class GalleryFragments(private val fragmentClassInstance: Class<out Fragment>) : ContainerFragment{
        object GalleryDetails: GalleryFragments(FragmentDefaultGallery::class.java)

        override fun getFragmentClass(): Class<out Fragment> {
            return fragmentClassInstance
        }
    }
}
