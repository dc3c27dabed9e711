/*
 * Lists the three fragments the linking activity can show, and each entry exposes its fragment
 * class through ContainerFragment. The router passes an entry to resetFragment, and
 * FragmentManagerLinking builds its map from all entries.
 */
package com.quatavia.link_and_merge

import com.quatavia.base.ContainerFragment
import com.quatavia.link_and_merge.fragments.FragmentLinkingDialog
import com.quatavia.link_and_merge.fragments.FragmentMandatoryPopup
import com.quatavia.link_and_merge.fragments.FragmentMergingDialog

enum class LinkingFragmentsEnum(
    private val fragmentClassInstance: Class<*>
) : ContainerFragment {

    LINKING_DIALOG(FragmentLinkingDialog::class.java),
    MERGE_DIALOG(FragmentMergingDialog::class.java),
    MANDATORY_DIALOG(FragmentMandatoryPopup::class.java)

    ;

    override fun getFragmentClass(): Class<*> {
        return fragmentClassInstance
    }
}
