/*
 * Sets up the fragment manager base for a gallery with a detail view and a single-item detail,
 * both placed in gallery_container. Every FragmentsEnum constant is registered under its
 * getClassName() value. Index and root lookups return null.
 */
package com.quatavia.show

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.quatavia.FragmentGalleryDetail
import com.quatavia.quatavia.FragmentGalleryDetailSingle

class FragmentManagerGalleryQuataVia(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener
) :
    BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        return FragmentsEnum.values().associateBy { it.getClassName() }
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

    sealed class GalleryFragments(private val fragmentClassInstance: Class<out Fragment>) : ContainerFragment{

        override fun getFragmentClass(): Class<out Fragment> {
            return fragmentClassInstance
        }
    }

    /**
     * initFragmentsMap takes its entries from this enum's values(), so adding a constant registers
     * it. If two names were equal, associateBy would keep the later constant.
     */
    enum class FragmentsEnum(private val fragmentClassInstance: Class<out Fragment>) : ContainerFragment{
        GALLERY_DETAIL_VIEW(FragmentGalleryDetail::class.java),
        GALLERY_DETAIL_SINGLE(FragmentGalleryDetailSingle::class.java),
        ;

        override fun getFragmentClass(): Class<out Fragment> {
            return fragmentClassInstance
        }
    }
}
