/*
 * Lists the fragments ActivityShow can open. Each constant returns the Fragment class it was built
 * with.
 */
package com.quatavia.show

import androidx.fragment.app.Fragment
import com.quatavia.base.ContainerFragment
import com.quatavia.show.fragments.FragmentPlayVideo

enum class ShowFragmentsEnum(private val fragmentClassInstance: Class<out Fragment>): ContainerFragment {
    PlayVideo(FragmentPlayVideo::class.java),
    ;
    override fun getFragmentClass(): Class<out Fragment> {
        return fragmentClassInstance
    }
}
