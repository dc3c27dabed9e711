/*
 * Serves a fixed list of already-built fragments to a ViewPager2, with the page count equal to the
 * list size.
 */
package com.quatavia.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListPagerAdapter(
    fragment: Fragment,
    val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragment) {


    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
