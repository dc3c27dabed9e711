/*
 * Pairs four fragment classes with bar indexes 0 to 3 and keeps a lookup from index to constant.
 * FragmentManagerFaHome reads these constants both by class name and by index.
 */
package com.quatavia.feed_australia.home

import com.quatavia.base.ContainerFragment
import com.quatavia.feed_australia.home.fragments.FragmentAnalyticsKotlin
import com.quatavia.feed_australia.home.fragments.FragmentEatingHabitsKotlin
import com.quatavia.feed_australia.home.fragments.FragmentMenuKotlin
import com.quatavia.feed_australia.home.fragments.FragmentRecipesKotlin

enum class FaHomeFragmentEnum(private val fragmentClassInstance: Class<*>, val barIndex: Int = -1): ContainerFragment {

    MENU(FragmentMenuKotlin::class.java, 0),
    RECIPES(FragmentRecipesKotlin::class.java, 1),
    EAT_HABITS(FragmentEatingHabitsKotlin::class.java, 2),
    ANALYTICS(FragmentAnalyticsKotlin::class.java, 3);


    override fun getFragmentClass(): Class<*> {
        return fragmentClassInstance
    }

    companion object {

        /**
         * This map is filled by hand in the init block, so a new constant needs its own entry here
         * with a key equal to its barIndex. For example, key 3 gives ANALYTICS and key 7 gives
         * null.
         */
        val indexesMap: HashMap<Int, ContainerFragment> = HashMap()

        init {
            indexesMap[0] = MENU
            indexesMap[1] = RECIPES
            indexesMap[2] = EAT_HABITS
            indexesMap[3] = ANALYTICS
        }

    }
}
