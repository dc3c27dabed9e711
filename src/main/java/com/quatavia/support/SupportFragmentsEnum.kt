/*
 * Lists the support screens, each with its fragment class and bar index. The tab screens use the
 * index constants, so they match the bottom bar positions. SUPPORTDETAIL takes the default -1,
 * which marks a screen with no tab.
 */
package com.quatavia.support

import com.quatavia.base.ContainerFragment
import com.quatavia.support.FragmentManagerSupport.Companion.ANNOUNCEMENTS_INDEX
import com.quatavia.support.FragmentManagerSupport.Companion.FAQ_INDEX
import com.quatavia.support.FragmentManagerSupport.Companion.VIDEOTUTORIAL_INDEX
import com.quatavia.support.fragments.FragmentAnnouncements
import com.quatavia.support.fragments.FragmentFaq
import com.quatavia.support.fragments.FragmentSupportDetail
import com.quatavia.support.fragments.FragmentVideoTutorial

enum class SupportFragmentsEnum(
    private val fragmentClassInstance: Class<*>,
    val barIndex: Int = -1
) : ContainerFragment {

    ANNOUNCEMENTS(FragmentAnnouncements::class.java, ANNOUNCEMENTS_INDEX),
    VIDEOTUTORIAL(FragmentVideoTutorial::class.java, VIDEOTUTORIAL_INDEX),
    FAQ(FragmentFaq::class.java, FAQ_INDEX),

    SUPPORTDETAIL(FragmentSupportDetail::class.java);

    override fun getFragmentClass(): Class<*> {
        return fragmentClassInstance
    }

    override fun barIndex(): Int {
        return barIndex
    }

    companion object {
        /**
         * The reverse index lookup is filled in init with only the three tab screens, so
         * SUPPORTDETAIL cannot be looked up by index.
         */
        val indexesMap = HashMap<Int, ContainerFragment>()

        init {

            indexesMap[ANNOUNCEMENTS_INDEX] = ANNOUNCEMENTS
            indexesMap[VIDEOTUTORIAL_INDEX] = VIDEOTUTORIAL
            indexesMap[FAQ_INDEX] = FAQ
        }
    }

}
