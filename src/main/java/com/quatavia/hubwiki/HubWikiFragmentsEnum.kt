/*
 * Lists the three hub wiki screens. Each one hands back its fragment class through
 * ContainerFragment.getFragmentClass.
 */
package com.quatavia.hubwiki

import com.quatavia.base.ContainerFragment

enum class HubWikiFragmentsEnum(private val fragmentClassInstance: Class<*>) : ContainerFragment {
    HOME(FragmentHubwikiHome::class.java),
    ARTICLE_LIST(FragmentHubwikiArticleList::class.java),
    ARTICLE_DETAIL(FragmentHubwikiArticleDetail::class.java);

    override fun getFragmentClass(): Class<*> = fragmentClassInstance
}
