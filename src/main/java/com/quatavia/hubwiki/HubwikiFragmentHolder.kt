/*
 * Host callbacks the hub wiki fragments use to open the article list or an article's detail, and
 * to hide or show the top bar.
 */
package com.quatavia.hubwiki

import com.quatavia.base.FragmentsHolder
import com.quatavia.models.WikiModel

interface HubwikiFragmentHolder: FragmentsHolder {
    fun openArticleList(query: String)
    fun openArticleDetail(item: WikiModel)
    fun hideTopBar()
    fun showTopBar()
}
