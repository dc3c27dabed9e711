/*
 * Maps each screen of the feature to the fragment class that a fragment manager creates. The
 * router passes these entries to addFragment and resetFragment.
 */
package com.quatavia.quatavia

import com.quatavia.base.ContainerFragment
import com.quatavia.quatavia.fragments.FragmentConflictingRecords

enum class QuataViaFragmentsEnum(private val fragmentClassInstance: Class<*>) : ContainerFragment {
    NEWS(FragmentNews::class.java),
    NEWS_FEEDS(FragmentNewsFeedsList::class.java),
    NEWS_FEED_DETAIL(FragmentNewsFeedDetail::class.java),
    GALLERY_LIST(FragmentGalleryList::class.java),
    ALERT_DETAIL(FragmentAlertDetail::class.java),
    /**
     * Opened through RouterQuataViaImpl.openConflictingRecords with a bundle built from
     * ConflictInfo.
     */
    CONFLICTING_RECORDS(FragmentConflictingRecords::class.java);

    /**
     * Returns the class given to the constructor, so each entry yields the fragment named in its
     * declaration.
     */
    override fun getFragmentClass(): Class<*> {
        return fragmentClassInstance
    }
}
